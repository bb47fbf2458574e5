/*
 * Serves a MainSettingsView with three independent loads: the about-us entity, the guide figure
 * shown as a splash, and the home navigation. Each method starts its own asynchronous Model call,
 * so the callers may run them in any order and they may finish in any order. Every callback
 * returns early when the view has detached.
 */
package app.presenter;

import com.quadavex.media.entity.AboutEntity;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.Data1;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.entity.NavBarEntity;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.presenter.contract.MainSettingsContract.MainSettingsView;
import app.network.RxHelper.ApiCallback;

import java.util.List;

public class HomePresenter2 extends BasePresenter<MainSettingsView> {

    public void loadAboutUs() {
        Model.getModel().getAboutUs(new ApiCallback<Data<AboutEntity>>() {
            @Override
            public void onError(int code,String error) {
                if (isViewDetached()) return;
                // About-us errors go to showMessage, while navigation errors go to showError, so
                // the view handles the two failures differently.
                view.showMessage(error);
            }

            @Override
            public void onSuccess(Data<AboutEntity> result) {
                if (isViewDetached()) return;
                view.showAbout(result.data);
            }
        });
    }

    public void loadGuideFigure() {
        Model.getModel().getGuideFigure(new ApiCallback<Data<SplashEntity>>() {
            @Override
            public void onError(int code,String error) {
                if (isViewDetached()) return;
            }

            @Override
            public void onSuccess(Data<SplashEntity> result) {
                if (isViewDetached()) return;
                // The SplashEntity is passed on as received; the view decides how to show it.
                view.showSplash(result.data);
            }
        });
    }

    public void loadHomeNav() {
        Model.getModel().homeNav(new ApiCallback<Data1<List<NavBarEntity>, List<MyModuleEntity>>>(){
            @Override
            public void onError(int code, String error) {
                if (isViewDetached()) return;
                view.showError(error);
            }

            @Override
            public void onSuccess(Data1<List<NavBarEntity>, List<MyModuleEntity>> data) {
                if (isViewDetached()) return;
                // data is the navigation bar list and data1 the module list, delivered together in
                // one call.
                view.showNavigation(data.data,data.data1);
            }
        });
    }
}
