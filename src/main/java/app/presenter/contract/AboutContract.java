/*
 * Pairs an about-screen presenter with its view: the presenter is typed on AboutView, which
 * receives either an AboutEntity or an error message.
 */
package app.presenter.contract;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.quadavex.media.entity.AboutEntity;

public interface AboutContract {

    abstract class AboutPresenter extends BasePresenter<AboutView> {

        public abstract void loadAbout();

    }

    interface AboutView extends MvpView {

        void showAbout(AboutEntity about);

        void showError(String message);
    }
}
