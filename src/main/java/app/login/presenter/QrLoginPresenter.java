/*
 * Sends a scanned QR code to the model either to log in or to send login feedback, and routes each
 * asynchronous result to the matching pair of QrLoginView callbacks. Every callback first checks
 * isViewDetached, so a response that arrives after the view is gone is dropped instead of reaching
 * view.
 */
package app.login.presenter;

import com.quadavex.media.entity.Data;
import com.quadavex.media.model.Model;

import app.mvp.BasePresenter;
import app.network.RxHelper;

public class QrLoginPresenter extends BasePresenter<QrLoginContract.QrLoginView> {

    public void loginByQrCode(String qrCode) {
        Model.getModel().loginByQrCode(qrCode, new RxHelper.ApiCallback<Data<Object>>() {
            @Override
            public void onError(int state, String message) {
                if(isViewDetached()) {
                    return;
                }
                view.onLoginError(state, message);
            }

            @Override
            public void onSuccess(Data<Object> objectData) {
                if(isViewDetached()) {
                    return;
                }
                view.onLoginSuccess(objectData);
            }
        });
    }
    public void feedBackQrCode(String qrCode) {
        // Same shape as loginByQrCode, but calls feedBackLoginByQrCode and reports through the
        // onFeedBack callbacks instead.
        Model.getModel().feedBackLoginByQrCode(qrCode, new RxHelper.ApiCallback<Data<Object>>() {
            @Override
            public void onError(int state, String message) {
                if(isViewDetached()) {
                    return;
                }
                view.onFeedBackError(state, message);
            }

            @Override
            public void onSuccess(Data<Object> objectData) {
                if(isViewDetached()) {
                    return;
                }

                view.onFeedBackSuccess(objectData);
            }
        });
    }
}
