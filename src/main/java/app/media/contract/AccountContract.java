/*
 * Declares five view interfaces, each extending MvpView, that presenters call back with token,
 * login, phone-binding and library results. Every interface pairs success callbacks with at least
 * one error callback carrying a message string, so an implementing screen must handle both paths.
 */
package app.media.contract;

import com.cyvelor.sdk.model.OidcToken;
import com.cyvelor.sdk.model.QwyTempToken;
import com.quadavex.media.entity.LibraryEntity;

import app.mvp.MvpView;

import java.util.List;

public class AccountContract {
    public interface TokenView extends MvpView {
        void showTokenResult(String token, String id);

        void showTokenError(String msg);

        void showRefreshError(String msg);

        void showAccessToken(OidcToken oidcToken);

        void showRefreshToken(OidcToken oidcToken);

        void showLogoutError(String msg);
    }

    public interface OidcLoginView extends MvpView {
        /**
         * Same parameter order as showCodeSendError: code first, then msg.
         */
        void showLoginError(String code, String msg);

        /**
         * CodeLoginView declares the same showCodeSent(String) signature, so one class can
         * implement both interfaces with a single method body.
         */
        void showCodeSent(String tid);

        void showOidcToken(OidcToken oidcToken);
    }

    public interface PhoneBindView extends MvpView {
        void showRegisterSuccess(String msg);

        void showRegisterError(String msg);
    }

    public interface CodeLoginView extends MvpView {
        void showCodeSendError(String code, String msg);

        void showCodeSent(String tid);
    }

    public interface LibraryLoginView extends MvpView {
        void showServicesError(String msg);
        void showQwyTempToken(QwyTempToken token);

        void showLibraries(List<LibraryEntity> libraryEntities );
    }
}
