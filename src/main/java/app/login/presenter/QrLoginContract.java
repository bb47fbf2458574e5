/*
 * Declares the view callbacks for QR-code login: an error and a success method for the login
 * request, and the same pair for the feedback request.
 */
package app.login.presenter;

import com.quadavex.media.entity.Data;

import app.mvp.MvpView;

public interface QrLoginContract {
    interface QrLoginView extends MvpView {
        void onLoginError(int code, String message);

        void onLoginSuccess(Data<Object> objectData);

        void onFeedBackError(int code, String message);

        void onFeedBackSuccess(Data<Object> objectData);
    }
}
