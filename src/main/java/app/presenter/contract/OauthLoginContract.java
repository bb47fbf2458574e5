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

        public abstract void loadOauthLogin();
    }

    interface OauthLoginView extends MvpView {

        /**
         * Receives an OidcToken rather than a LoginEntity. Only the redirect view gets a
         * LoginEntity.
         */
        void showTokenSuccess(OidcToken token);

        void showModules(List<MyModuleEntity> modules);

        void showError(String message);

        void showLoginError(String message);
    }


    abstract class OauthRedirectPresenter extends BasePresenter<OauthRedirectView> {

        public abstract void redirectLogin(Uri uri, String type);

        public abstract void handleCancel();
    }

    interface OauthRedirectView extends MvpView {

        void showLoginSuccess(LoginEntity entity);

        void showError(String message);

        /**
         * Login, SMS and account failures each carry a numeric code, unlike the plain showError.
         */
        void showLoginFailure(int code, String message);

        void showSmsError(int code, String message);

        void showAccountError(int code, String message);
    }
}
