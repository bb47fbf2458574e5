/*
 * Defines a view-only contract, with no presenter, that repeats MainView's navigation and splash
 * callbacks. It adds an AboutEntity display, plus a general message and an error message, both as
 * plain strings.
 */
package app.presenter.contract;

import app.mvp.MvpView;

import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.entity.NavBarEntity;
import com.quadavex.media.entity.SplashEntity;

import java.util.List;

public interface MainSettingsContract {

    interface MainSettingsView extends MvpView {

        void showNavigation(List<NavBarEntity> navBars, List<MyModuleEntity> modules);

        void showSplash(SplashEntity splash);

        void showAbout(AboutEntity about);

        void showMessage(String message);

        void showError(String message);
    }
}
