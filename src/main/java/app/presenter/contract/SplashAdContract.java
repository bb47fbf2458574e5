/*
 * Pairs a splash-ad presenter that takes no arguments with a view that receives a SplashEntity or
 * an error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.SplashEntity;

public interface SplashAdContract {

    abstract class SplashAdPresenter extends BasePresenter<SplashAdView> {

        public abstract void loadSplashAd();
    }

    interface SplashAdView extends MvpView {

        void showSplashAd(SplashEntity splash);

        void showError(String message);
    }
}
