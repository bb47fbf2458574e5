/*
 * Requests the current user's point summary from Model's getUserScore. It shows the result on the
 * attached MyScoreView, or shows the error message if the request fails.
 */
package app.score.presenter;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.score.view.ScoreContract;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.model.Model;

public class MyScorePresenter extends BasePresenter<ScoreContract.MyScoreView> {


    public void loadMyScore() {
        Model.getModel().getUserScore(new RxHelper.ApiCallback<Data<MyIntegralEntity>>() {
            @Override
            public void onError(int statusCode, String errorMessage) {
                view.showMyScoreError(errorMessage);
            }

            @Override
            public void onSuccess(Data<MyIntegralEntity> myIntegralEntityData) {
                // When the view is detached, the success result is dropped instead of reaching
                // showMyScore.
                if(isViewDetached()){
                    return;
                }
                view.showMyScore(myIntegralEntityData.data);
            }
        });
    }
}
