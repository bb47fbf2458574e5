package app.media.contract;

import com.cyvelor.sdk.model.OidcToken;
import com.cyvelor.sdk.model.QwyTempToken;
import com.quadavex.media.entity.LibraryEntity;

import app.mvp.MvpView;

import java.util.List;

/**
 * Groups the view callbacks for the login and token flows. Most views pair a result method with an
 * error method that carries a message.
 */
public class AccountContract {
    public interface TokenView extends MvpView {
        void showTokenResult(String token, String id);

        void showTokenError(String msg);

        void showRefreshError(String msg);

        /**
         * Access and refresh results arrive as an OidcToken, unlike the two strings passed to
         * showTokenResult.
         */
        void showAccessToken(OidcToken oidcToken);

        void showRefreshToken(OidcToken oidcToken);

        void showLogoutError(String msg);
    }

    public interface OidcLoginView extends MvpView {
        /**
         * Same parameter order as showCodeLoginResult: sk first, then phone.
         */
        void showOidcResult(String sk, String phone);

        void showOidcError(String msg);

        void showOidcToken(OidcToken oidcToken);
    }

    public interface PhoneBindView extends MvpView {
        void showBindSuccess(String phone);

        void showBindError(String msg);
    }

    public interface CodeLoginView extends MvpView {
        void showCodeLoginResult(String sk, String phone);

        void showCodeError(String msg);
    }

    public interface LibraryLoginView extends MvpView {
        void showTempToken(String token);
        void showQwyTempToken(QwyTempToken token);

        void showLibraries(List<LibraryEntity> libraryEntities );
    }
}
