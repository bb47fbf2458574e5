/*
 * Loads the intro figure for the splash screen through the same getIntroduceFigure request as
 * AppInitPresenter.loadIntroFigure. Here the SplashEntity goes to the splash ad view, and failures
 * go to its showError method.
 */
package app.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.model.Model;

import app.network.RxHelper;
import app.presenter.contract.SplashAdContract.SplashAdPresenter;

public class SplashPresenter extends SplashAdPresenter {

    @Override
    public void loadSplashAd() {
        Model.getModel().getIntroduceFigure(new RxHelper.ApiCallback<Data<SplashEntity>>() {
            @Override
            public void onSuccess(Data<SplashEntity> data) {
                if (isViewDetached()) {
                    return;
                }
                view.showSplashAd(data.data);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) {
                    return;
                }
                view.showError(message);
            }
        });
    }
}
