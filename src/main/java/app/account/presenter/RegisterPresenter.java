/*
 * Backs account registration. It fetches a device token and the RSA key, sends a verification code
 * of a caller-chosen type, and creates the account either plainly or, through bindRegisterUser,
 * with an extra SerializableHashMap. Each method passes an anonymous ApiCallback to one Model API,
 * and each callback reaches RegisterView only while isViewDetached() is false. No state is kept
 * between calls. The token that arrives in showToken has to be supplied again by the view as
 * sendCode's token argument. The verifyCode argument of register and bindRegisterUser goes
 * straight into the Model call.
 */
package app.account.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SerializableHashMap;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper.ApiCallback;

/**
 * Presenter for the register screen. Both register and bindRegisterUser report success through
 * onRegisterSuccess, so the view cannot tell from the callback which of them finished.
 */
public class RegisterPresenter extends BasePresenter<LoginContract.RegisterView> {

    public void register(String userName, String userPassword, String verifyCode) {
        Model.getModel().registerApi(userName, userPassword, verifyCode, new ApiCallback<Data<LoginEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    view.onRegisterSuccess(data.data);
                }
            }
        });
    }


    public void fetchRsaKey() {
        Model.getModel().rsaKeyApi(new ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    // Failure is reported as an empty key through showRsaKey, never through
                    // showError, and both code and msg are discarded.
                    view.showRsaKey("");
                }
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    view.showRsaKey(data.data);
                }
            }
        });
    }


    /**
     * The caller chooses the code type here, unlike ForgetPasswordPresenter.sendCode, which always
     * sends "2". token is passed first to sendCode, before userName and uuid.
     */
    public void sendCode(String userName, String uuid, String token, String type) {
        // type is forwarded exactly as given with no check, so a null or unexpected value reaches
        // the Model call unchanged.
        Model.getModel().sendCode(token, userName, uuid, type, new ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    view.showCode(data.data);
                }
            }
        });
    }


    public void bindRegisterUser(String userName, String userPassword, String verifyCode, SerializableHashMap map) {
        // map is forwarded untouched alongside the same three fields that register sends; this
        // presenter neither reads nor alters it.
        Model.getModel().bindRegisterUser(userName, userPassword, verifyCode, map, new ApiCallback<Data<LoginEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Data<LoginEntity> data) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    view.onRegisterSuccess(data.data);
                }
            }
        });
    }

    public void registerToken(String uuid) {
        // This mirrors ForgetPasswordPresenter.registerToken: data.data goes to showToken and the
        // failure msg goes to showError.
        Model.getModel().registerTokenApi(uuid, new ApiCallback<Data<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    view.showError(msg);
                }
            }

            @Override
            public void onSuccess(Data<String> data) {
                if (!RegisterPresenter.this.isViewDetached()) {
                    view.showToken(data.data);
                }
            }
        });
    }
}
