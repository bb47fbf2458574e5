/*
 * Backs LoginView with its network calls: phone login, quick login from a parameter map, phone
 * plus SMS code login, sending that SMS code, the RSA key, and sign-up. Each method forwards to
 * one Model API with an anonymous ApiCallback and reports to the view only while isViewDetached()
 * is false. The three login paths and signUp all end in onLoginSuccess with data.data. Failures go
 * to showError with msg, except fetchRsaKey, which sends an empty key, and quickLogin's code
 * 10001.
 */
package app.account.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    public void loginByPhone(String loginToken, String loginAuthor) {
        Model.getModel().loginByPhone(loginToken, loginAuthor, new ApiCallback<Data<LoginEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!LoginPresenter.this.isViewDetached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (!LoginPresenter.this.isViewDetached()) {
                    view.onLoginSuccess(data.data);
                }
            }
        });
    }

    public void quickLogin(Map<String, String> map) {
        Model.getModel().quickLogin(map, new ApiCallback<Data<LoginEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!LoginPresenter.this.isViewDetached()) {
                    // error code 10001 is handed to the view separately
                    if (code == 10001) {
                        // onVerificationNeeded takes no arguments, so msg is dropped for code
                        // 10001; every other code falls through to showError below.
                        view.onVerificationNeeded();
                    } else {
                        view.showError(msg);
                    }
                }
            }

            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (!LoginPresenter.this.isViewDetached()) {
                    view.onLoginSuccess(data.data);
                }
            }
        });
    }


    /**
     * Phone + SMS code login; success goes to onLoginSuccess like the other logins.
     */
    public void loginByPhoneAndVerifyCode(String userPhone, String phoneVerifyCode) {
        Model.getModel().loginByPhoneAndVerifyCode(userPhone, phoneVerifyCode, new ApiCallback<Data<LoginEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!LoginPresenter.this.isViewDetached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (!LoginPresenter.this.isViewDetached()) {
                    view.onLoginSuccess(data.data);
                }
            }
        });
    }

    /**
     * Sends the SMS code for loginByPhoneAndVerifyCode to userPhone; uuid identifies the device.
     */
    public void sendCode(String userPhone, String uuid) {
        // code type "3" is the one used for logging in by SMS
        Model.getModel().sendCode(userPhone, uuid, "3", new ApiCallback<Data<String>>() {
            // The call above uses the four-argument sendCode with no token, unlike the register
            // and reset presenters, so no registerToken step is needed before it; failures still
            // reach showError.
            @Override
            public void onFailure(int code, String msg) {
                if (!LoginPresenter.this.isViewDetached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (!LoginPresenter.this.isViewDetached()) {
                    // LoginView.showCode defaults to an empty method, so unless the view overrides
                    // it this reply is ignored and a successful send shows nothing.
                    view.showCode(data.data);
                }
            }
        });
    }

    public void fetchRsaKey() {
        Model.getModel().rsaKeyApi(new ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!LoginPresenter.this.isViewDetached()) {
                    // As in the other presenters, a failed key fetch calls showRsaKey with an
                    // empty string instead of reporting an error message.
                    view.showRsaKey("");
                }
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (!LoginPresenter.this.isViewDetached()) {
                    view.showRsaKey(data.data);
                }
            }
        });
    }


    public void signUp(String userName, String userPassword) {
        Model.getModel().signUpApi(userName, userPassword, new ApiCallback<Data<LoginEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!LoginPresenter.this.isViewDetached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (!LoginPresenter.this.isViewDetached()) {
                    // A newly created account is passed to onLoginSuccess, the same method every
                    // login path uses, so the view treats sign-up like a login.
                    view.onLoginSuccess(data.data);
                }
            }
        });
    }
}
