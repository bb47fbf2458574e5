/*
 * Drives the password-reset flow through four Model APIs: a token for a device uuid, the RSA key,
 * a verification code sent for a user name, and the reset itself. Each method hands an anonymous
 * ApiCallback to Model.getModel(). That callback sends either the failure msg or the success
 * data.data to one ResetPasswordView method, and it skips the view whenever isViewDetached() is
 * true. The presenter keeps no fields, so the view must hold the token it gets from showToken and
 * pass it back into sendCode.
 */
package app.account.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;

public class ForgetPasswordPresenter extends BasePresenter<LoginContract.ResetPasswordView> {



    public void registerToken(String uuid) {
        Model.getModel().registerTokenApi(uuid, new ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!ForgetPasswordPresenter.this.isViewDetached()) {
                    // The server's numeric code is dropped and only msg reaches the view, as in
                    // the other showError branches of this class.
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (!ForgetPasswordPresenter.this.isViewDetached()) {
                    view.showToken(data.data);
                }
            }
        });
    }


    public void resetPassword(String userName, String userPassword, String verifyCode) {
        Model.getModel().resetPassApi(userName, userPassword, verifyCode, new ApiCallback<Data<Object>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!ForgetPasswordPresenter.this.isViewDetached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Data<Object> data) {
                if (!ForgetPasswordPresenter.this.isViewDetached()) {
                    // The reset reply is typed Data<Object>, so its payload goes to
                    // onResetPassword without any conversion.
                    view.onResetPassword(data.data);
                }
            }
        });
    }


    public void fetchRsaKey() {
        Model.getModel().rsaKeyApi(new ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!ForgetPasswordPresenter.this.isViewDetached()) {
                    // A failed key request does not reach showError: showRsaKey is called with an
                    // empty string, and both code and msg are discarded.
                    view.showRsaKey("");
                }
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (!ForgetPasswordPresenter.this.isViewDetached()) {
                    view.showRsaKey(data.data);
                }
            }
        });
    }


    /**
     * token becomes sendCode's first argument, ahead of userName and uuid. That order differs from
     * this method's own parameters.
     */
    public void sendCode(String userName, String uuid, String token) {
        // code type "2" is the one used for resetting a password
        Model.getModel().sendCode(token, userName, uuid, "2", new ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!ForgetPasswordPresenter.this.isViewDetached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (!ForgetPasswordPresenter.this.isViewDetached()) {
                    view.showCode(data.data);
                }
            }
        });
    }
}
