/*
 * Requests the user's current point total through Model's getUserScore. It reports the total to
 * the attached UserScoreView via showUserScore, or the failure message via showScoreError. Each
 * callback first checks isViewDetached() and returns without touching the view when it reports
 * true.
 */
package app.score.presenter;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.score.view.ScoreContract;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.MyIntegralEntity;
import com.quadavex.media.model.Model;

public class UserScorePresenter extends BasePresenter<ScoreContract.UserScoreView> {


    public void loadUserScore(){
        Model.getModel().getUserScore(new RxHelper.ApiCallback<Data<MyIntegralEntity>>() {
            @Override
            public void onError(int statusCode, String errorMessage) {
                if(isViewDetached()){
                    return;
                }
                view.showScoreError(errorMessage);
            }

            @Override
            public void onSuccess(Data<MyIntegralEntity> integralEntityData) {
                if(isViewDetached()){
                    return;
                }
                view.showUserScore(integralEntityData.data);
            }
        });
    }
}
