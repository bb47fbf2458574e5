/*
 * Drives the OIDC login screen through three CiamApi calls: requesting an SMS code, logging in
 * with a password, and logging in with an SMS code. Each method builds its request on the caller's
 * thread and wraps the blocking CiamApi call in an RxJava Observable. It then passes that
 * Observable to RxHelper.subscribe with a callback that forwards the result to the view. A
 * successful password or SMS login delivers an OidcToken through showOidcToken. Every callback
 * returns early once isViewDetached() is true.
 */
package app.qwy.presenter;

import com.cyvelor.sdk.model.OidcToken;
import com.cyvelor.sdk.model.request.QWYLoginRequest;
import com.cyvelor.sdk.model.request.QWYSmsLoginRequest;
import com.cyvelor.sdk.model.request.TidResponse;

import app.api.CiamApi;
import app.mvp.BasePresenter;
import app.media.contract.AccountContract;
import app.network.RxHelper;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class LoginPresenter extends BasePresenter<AccountContract.OidcLoginView> {

    /**
     * Requests an SMS code. The returned tid reaches the view through showCodeSent, and failures
     * go through showLoginError.
     */
    public void fetchTid(String access_token, String defaultPolicy) {

        Observable<TidResponse> observable = Observable.create(new ObservableOnSubscribe<TidResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<TidResponse> emitter) throws Throwable {
                try {
                    // Both arguments go to sendQwySms unchanged. Any exception it throws is
                    // caught, logged and sent as onError.
                    emitter.onNext(CiamApi.getInstance().sendQwySms(access_token, defaultPolicy));
                } catch (Exception exp) {
                    exp.printStackTrace();
                    emitter.onError(exp);
                }
                // This still runs after onError, but the emitter ignores it then, because onError
                // has already disposed it.
                emitter.onComplete();
            }
        });

        RxHelper.subscribe(observable, new RxHelper.ResultCallback<TidResponse>() {
            @Override
            public void onSuccess(TidResponse result) {
                if (isViewDetached()) {
                    return;
                }
                // A response with a null tid is passed on as null; nothing checks it here.
                String tid = result.getTid();
                view.showCodeSent(tid);
            }

            @Override
            public void onFail(String code, String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showLoginError(code, msg);
            }
        });
    }

    public void login(String access_token, String site, String userName, String loginPassword) {
        // The request is filled before the Observable is created, and the subscribe body captures
        // this one instance, so every subscription sends the same field values.
        final QWYLoginRequest qwyLoginRequest = new QWYLoginRequest();
        qwyLoginRequest.setAccess_token(access_token);
        qwyLoginRequest.setSite(site);
        qwyLoginRequest.setUserName(userName);
        qwyLoginRequest.setLoginPassword(loginPassword);

        Observable<OidcToken> observable = Observable.create(new ObservableOnSubscribe<OidcToken>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<OidcToken> emitter) throws Throwable {
                try {
                    // Exceptions from loginPasswordQwy become onError. A null token from it is
                    // turned into an error by the RxJava 3 emitter instead of reaching onSuccess.
                    emitter.onNext(CiamApi.getInstance().loginPasswordQwy(qwyLoginRequest));
                } catch (Exception exp) {
                    exp.printStackTrace();
                    emitter.onError(exp);
                }
                emitter.onComplete();
            }
        });

        RxHelper.subscribe(observable, new RxHelper.ResultCallback<OidcToken>() {
            @Override
            public void onSuccess(OidcToken result) {
                if (isViewDetached()) {
                    return;
                }
                // smsLogin delivers its token the same way, so the view cannot tell from this call
                // which login method was used.
                view.showOidcToken(result);
            }

            @Override
            public void onFail(String code, String msg) {
                if (isViewDetached()) {
                    return;
                }
                // Both login paths report failures the same way: the code and message go to
                // showLoginError.
                view.showLoginError(code, msg);
            }
        });
    }

    /**
     * In this class the only source of a tid is fetchTid, which gives it to the view through
     * showCodeSent. Here it is sent together with the user's code, which is stored as msgCode.
     */
    public void smsLogin(String access_token, String site, String userMobile, String tid, String validateCode) {
        final QWYSmsLoginRequest qwySmsLoginRequest = new QWYSmsLoginRequest();
        qwySmsLoginRequest.setAccess_token(access_token);
        qwySmsLoginRequest.setSite(site);
        qwySmsLoginRequest.setTid(tid);
        qwySmsLoginRequest.setUserMobile(userMobile);
        qwySmsLoginRequest.setMsgCode(validateCode);

        Observable<OidcToken> observable = Observable.create(new ObservableOnSubscribe<OidcToken>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<OidcToken> emitter) throws Throwable {
                try {
                    emitter.onNext(CiamApi.getInstance().loginSmsQwy(qwySmsLoginRequest));
                } catch (Exception exp) {
                    exp.printStackTrace();
                    emitter.onError(exp);
                }
                emitter.onComplete();
            }
        });

        RxHelper.subscribe(observable, new RxHelper.ResultCallback<OidcToken>() {
            @Override
            public void onSuccess(OidcToken result) {
                if (isViewDetached()) {
                    return;
                }
                view.showOidcToken(result);
            }

            @Override
            public void onFail(String code, String msg) {
                if (isViewDetached()) {
                    return;
                }
                view.showLoginError(code, msg);
            }
        });
    }
}
