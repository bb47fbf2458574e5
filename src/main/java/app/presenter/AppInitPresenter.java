/*
 * Loads four pieces of app start-up data from the shared Model: the app settings, the intro
 * figure, the home navigation and the start-up ads. Each load is a separate request whose callback
 * hands the result to one MainView method. No state is kept between the calls, so they can be made
 * in any order. Every callback returns early when isViewDetached() reports true, so a reply that
 * arrives after the view is gone is dropped.
 */
package app.presenter;

import com.quadavex.media.entity.AdapgeEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.entity.NavBarEntity;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper;
import app.presenter.contract.MainContract.MainView;

import java.util.List;

public class AppInitPresenter extends BasePresenter<MainView> {

    /**
     * Sends the GetAllSetEntity inside the response to showSettings; a failure message goes to
     * showLoadError.
     */
    public void loadAppSettings() {
        Model.getModel().getAppAllSet(new RxHelper.ApiCallback<Data<GetAllSetEntity>>() {
            @Override
            public void onSuccess(Data<GetAllSetEntity> data) {
                if (isViewDetached()) {
                    return;
                }
                view.showSettings(data.data);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) {
                    return;
                }
                view.showLoadError(message);
            }
        });
    }

    /**
     * Uses the same getIntroduceFigure request as SplashPresenter but reports to MainView, with
     * failures going to showAdError.
     */
    public void loadIntroFigure() {
        Model.getModel().getIntroduceFigure(new RxHelper.ApiCallback<Data<SplashEntity>>() {
            @Override
            public void onSuccess(Data<SplashEntity> data) {
                if (isViewDetached()) {
                    return;
                }
                view.showSplash(data.data);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) {
                    return;
                }
                view.showAdError(message);
            }
        });
    }

    public void loadHomeNav() {
        // The Data1 reply carries two lists, and they reach the view in a fixed order: data
        // becomes the navigation bar entries and data1 becomes the module entries.
        Model.getModel().homeNav(new RxHelper.ApiCallback<Data1<List<NavBarEntity>, List<MyModuleEntity>>>() {
            @Override
            public void onSuccess(Data1<List<NavBarEntity>, List<MyModuleEntity>> data) {
                if (isViewDetached()) {
                    return;
                }
                view.showNavigation(data.data, data.data1);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) {
                    return;
                }
                // Navigation failures are reported through showSetError, not through the settings
                // error method used in loadAppSettings.
                view.showSetError(message);
            }
        });
    }

    public void loadStartAd() {
        Model.getModel().getAppStartAdPage(new RxHelper.ApiCallback<Data1<AdapgeEntity,AdapgeEntity>>() {
            @Override
            public void onSuccess(Data1<AdapgeEntity,AdapgeEntity> data) {
                if (isViewDetached()) {
                    return;
                }
                // Both ad entities are passed in the order data then data1, so the view must keep
                // that order in its parameters.
                view.showAds(data.data, data.data1);
            }

            @Override
            public void onError(int type, String message) {
                if (isViewDetached()) {
                    return;
                }
                view.showNoticeError(message);
            }
        });
    }
}
