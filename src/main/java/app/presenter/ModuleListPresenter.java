/*
 * Serves the OAuth login screen in two ways: it loads the base module list through Model and
 * unbinds the Qwy account through CiamApi. The module load follows the usual ApiCallback path with
 * an int error code. The unbind call is wrapped in an Observable and handed to RxHelper.subscribe,
 * whose ResultCallback reports errors with a String code.
 */
package app.presenter;

import com.cyvelor.sdk.model.OidcToken;
import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.model.Model;

import app.api.CiamApi;
import app.presenter.contract.OauthLoginContract;
import app.network.RxHelper;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

/**
 * loadModules loads the base module list. A failure goes to showModulesError with the server
 * message only.
 */
public class ModuleListPresenter extends OauthLoginContract.OauthLoginPresenter {

    @Override
    public void loadModules() {
        Model.getModel().getAppMyBaseModuleList(new RxHelper.ApiCallback<Data<List<MyModuleEntity>>>() {
            @Override
            public void onError(int code, String msg) {
                if (isViewDetached()) return;
                view.showModulesError(msg);
            }

            @Override
            public void onSuccess(Data<List<MyModuleEntity>> data) {
                if (isViewDetached()) return;
                view.showModules(data.data);
            }
        });
    }



    /**
     * Wraps CiamApi.getInstance().unboundAccount(accessToken) in Observable.create, so the call
     * runs when RxHelper.subscribe subscribes rather than when this method builds the Observable.
     * The returned OidcToken goes to showQwyUnbound, and error messages go to showError.
     */
    public void unbindQwyAccount(String accessToken) {
        Observable<OidcToken> observable =
                Observable.create(new ObservableOnSubscribe<OidcToken>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<OidcToken> emitter) throws Throwable {
                        // Any exception from unboundAccount is printed and passed to the emitter
                        // as an error instead of escaping subscribe.
                        try {
                            emitter.onNext(CiamApi.getInstance().unboundAccount(accessToken));
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                        }
                        emitter.onComplete();
                    }
                });
        RxHelper.subscribe(observable, new RxHelper.ResultCallback<OidcToken>() {
            @Override
            public void onError(String code, String msg) {
                if (isViewDetached()) return;
                view.showError(msg);
            }

            @Override
            public void onSuccess(OidcToken data) {
                if (isViewDetached()) return;
                view.showQwyUnbound(data);
            }
        });
    }

}
