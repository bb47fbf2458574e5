package app.account.presenter;

import com.quadavex.media.entity.LoginEntity;

import app.mvp.MvpView;

/**
 * View callbacks for the three account screens. Each presenter casts its view field to one of
 * these.
 */
public interface LoginContract {


    public interface ResetPasswordView  extends MvpView {
        void showToken(String token);

        void showCode(String code);

        /**
         * Gets the reset reply untyped, exactly as the server returned it.
         */
        void onResetPassword(Object object);

        void showRsaKey(String key);

        void showError(String info);
    }

    public interface RegisterView extends MvpView {

        void showToken(String token);

        void onRegisterSuccess(LoginEntity loginEntity);

        void showCode(String code);

        void showRsaKey(String key);

        void showError(String info);
    }

    public interface LoginView extends MvpView {
        void onLoginSuccess(LoginEntity loginEntity);

        /**
         * Called instead of showError when a quick login fails with code 10001.
         */
        void onVerificationNeeded();

        void showRsaKey(String key);

        void showError(String info);

        /**
         * The SMS code for a phone login was sent; code is the server's reply. Only the login
         * screen sends codes, so other users of this view need not implement it.
         */
        default void showCode(String code) {
        }
    }
}
