/*
 * Loads the currently enabled online survey and submits a user's answers to a survey. Both
 * requests go through the shared Model, and each reports back to the live tab view.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.SurveryTitleEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.LiveContract.LiveTabPresenter;

public class SurveyPresenter extends LiveTabPresenter {

    @Override
    public void submitSurvey(int onlineSurveyId, String questionAnswerUser) {
        Model.getModel().addOnlineSurveyRecord(onlineSurveyId, questionAnswerUser, new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onError(int i, String msg) {
                if (isViewDetached()) return;
                // Both failure and success call showSubmitResult with only a message string, so
                // the view cannot tell the outcome from this call alone.
                view.showSubmitResult(msg);
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (isViewDetached()) return;
                view.showSubmitResult(data.msg);
            }
        });
    }

    @Override
    public void loadSurvey() {
        // This fetches the currently enabled survey and hands its title entity to the view.
        // Failures go to showSurveyLoadError.
        Model.getModel().getEnableOnlineSurvey(new RxHelper.ApiCallback<Data<SurveryTitleEntity>>() {
            @Override
            public void onError(int i, String msg) {
                if (isViewDetached()) return;
                view.showSurveyLoadError(msg);
            }

            @Override
            public void onSuccess(Data<SurveryTitleEntity> data) {
                if (isViewDetached()) return;
                view.showSurveyTitle(data.data);
            }
        });
    }
}
