/*
 * Registers a new account with CiamApi from the phone-binding screen and reports the outcome to a
 * PhoneBindView. register copies its eleven arguments into one request and runs the blocking call
 * inside an RxJava Observable handed to RxHelper.subscribe. Success maps to showRegisterSuccess
 * and failure to showRegisterError. Neither callback does anything once isViewDetached() is true.
 */
package app.qwy.presenter;

import android.text.TextUtils;

import com.cyvelor.sdk.model.request.QWYAccountRegisterRequest;

import app.api.CiamApi;
import app.mvp.BasePresenter;
import app.media.contract.AccountContract;
import app.network.RxHelper;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class RegisterPresenter extends BasePresenter<AccountContract.PhoneBindView> {

    public void register(String access_token, String site, String userMobile,
                         String tid, String validateCode, String loginPassword, String certType, String certNo,
                         String userName, String certEffDate, String certExpDate) {
        final QWYAccountRegisterRequest qwyAccountRegisterRequest = new QWYAccountRegisterRequest();
        // TextUtils.isEmpty is true for null and for a zero-length string, so in both cases the
        // token setter is never called. Every other field is set even when its argument is null.
        if (!TextUtils.isEmpty(access_token)) {
            qwyAccountRegisterRequest.setAccess_token(access_token);
        }
        qwyAccountRegisterRequest.setSite(site);
        qwyAccountRegisterRequest.setUserMobile(userMobile);
        qwyAccountRegisterRequest.setTid(tid);
        qwyAccountRegisterRequest.setValidateCode(validateCode);
        qwyAccountRegisterRequest.setLoginPassword(loginPassword);
        qwyAccountRegisterRequest.setCertType(certType);
        qwyAccountRegisterRequest.setCertNo(certNo);
        qwyAccountRegisterRequest.setUserName(userName);
        qwyAccountRegisterRequest.setCerteffDate(certEffDate);
        qwyAccountRegisterRequest.setCertexpDate(certExpDate);

        Observable<String> observable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Throwable {

                try {
                    // Nothing from this call is kept. Getting to the next line without an
                    // exception is what counts as success, and the view then receives a fixed
                    // message instead of server data.
                    CiamApi.getInstance().registerQwyAccount(qwyAccountRegisterRequest);
                    emitter.onNext("注册成功");
                } catch (Exception exp) {
                    exp.printStackTrace();
                    emitter.onError(exp);
                }
                // On the success path this completes the stream; after onError the disposed
                // emitter ignores it.
                emitter.onComplete();
            }
        });

        RxHelper.subscribe(observable, new RxHelper.ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (isViewDetached()) {
                    return;
                }
                view.showRegisterSuccess(result);
            }

            @Override
            public void onFail(String code, String msg) {
                if (isViewDetached()) {
                    return;
                }
                // Only the message reaches the view; the failure code is dropped.
                view.showRegisterError(msg);
            }
        });
    }
}
