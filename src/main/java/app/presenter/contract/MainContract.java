/*
 * Declares only the main screen's view, with no presenter. It receives navigation bars with module
 * lists, a splash, pop and bubble ads, and global settings, and it has a separate error callback
 * for each of the load, settings, ad and notice requests.
 */
package app.presenter.contract;

import app.mvp.MvpView;

import com.quadavex.media.entity.AdapgeEntity;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.entity.NavBarEntity;
import com.quadavex.media.entity.SplashEntity;

import java.util.List;

public interface MainContract {

    interface MainView extends MvpView {

        void showNavigation(List<NavBarEntity> navBars, List<MyModuleEntity> modules);

        void showSplash(SplashEntity splash);

        void showAds(AdapgeEntity pop, AdapgeEntity bubble);

        void showSettings(GetAllSetEntity settings);

        void showLoadError(String message);

        void showSetError(String message);

        void showAdError(String message);

        void showNoticeError(String message);
    }
}
