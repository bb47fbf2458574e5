/*
 * Same shape as the splash-ad contract: a loader with no arguments, and a view that takes a
 * SplashEntity or an error string.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.SplashEntity;

public interface SplashContract {

    abstract class SplashPresenter extends BasePresenter<SplashView> {

        public abstract void loadSplash();
    }

    interface SplashView extends MvpView {

        void showSplash(SplashEntity splash);

        void showError(String message);
    }
}
