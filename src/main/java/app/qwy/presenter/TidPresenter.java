/*
 * Requests an SMS verification code for a code-login screen. fetchTid wraps the blocking CiamApi
 * sendQwySms call in an RxJava Observable and hands it to RxHelper.subscribe. The request matches
 * LoginPresenter.fetchTid; only the view contract and its error callback differ. Callbacks stop
 * early once isViewDetached() is true.
 */
package app.qwy.presenter;

import com.cyvelor.sdk.model.request.TidResponse;

import app.api.CiamApi;
import app.mvp.BasePresenter;
import app.media.contract.AccountContract;
import app.network.RxHelper;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public class TidPresenter extends BasePresenter<AccountContract.CodeLoginView> {

    public void fetchTid(String access_token, String defaultPolicy) {

        Observable<TidResponse> observable = Observable.create(new ObservableOnSubscribe<TidResponse>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<TidResponse> emitter) throws Throwable {
                try {
                    // Both arguments go to sendQwySms unchanged. A thrown exception is logged and
                    // emitted as onError, and a null response becomes an error from the emitter
                    // instead of a success.
                    emitter.onNext(CiamApi.getInstance().sendQwySms(access_token, defaultPolicy));
                } catch (Exception exp) {
                    exp.printStackTrace();
                    emitter.onError(exp);
                }
                emitter.onComplete();
            }
        });

        RxHelper.subscribe(observable, new RxHelper.ResultCallback<TidResponse>() {
            @Override
            public void onSuccess(TidResponse result) {
                if (isViewDetached()) {
                    return;
                }
                // The tid from the response goes to the view through showCodeSent, and failures
                // go through showCodeSendError.
                String tid = result.getTid();
                view.showCodeSent(tid);
            }

            @Override
            public void onFail(String code, String msg) {
                if (isViewDetached()) {
                    return;
                }
                // Both the code and the message are forwarded, unlike RegisterPresenter, which
                // passes only the message.
                view.showCodeSendError(code, msg);
            }
        });
    }

}
