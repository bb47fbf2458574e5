/*
 * Declares two presenter and view pairs for login. The first loads module lists and reports an
 * unbound account with its OidcToken. The second handles a redirect Uri with a type string and a
 * cancel action, and its view receives avatar updates, push-flag results and account-cancellation
 * results. Each presenter extends BasePresenter typed on the view declared after it.
 */
package app.presenter.contract;

import android.net.Uri;

import app.mvp.BasePresenter;
import app.mvp.MvpView;

import com.cyvelor.sdk.model.OidcToken;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.MyModuleEntity;

import java.util.List;

public interface OauthLoginContract {

    abstract class OauthLoginPresenter extends BasePresenter<OauthLoginView> {

        public abstract void loadModules();
    }

    interface OauthLoginView extends MvpView {

        /**
         * Receives the OidcToken itself rather than a LoginEntity, for the Qwy-unbound case.
         */
        void showQwyUnbound(OidcToken token);

        void showModules(List<MyModuleEntity> modules);

        void showError(String message);

        void showModulesError(String message);
    }


    abstract class OauthRedirectPresenter extends BasePresenter<OauthRedirectView> {

        public abstract void redirectLogin(Uri uri, String type);

        public abstract void handleCancel();
    }

    interface OauthRedirectView extends MvpView {

        void showAvatarUpdated(LoginEntity entity);

        void showError(String message);

        /**
         * The push-flag and cancel-account results each carry a numeric code, unlike the plain
         * showError.
         */
        void showPushFlagError(int flag, String message);

        void showCancelAccountResult(int code, String message);

        void showPushFlagSaved(int flag, String message);
    }
}
