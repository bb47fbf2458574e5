/*
 * Two subscribe paths connect Retrofit Observables to callbacks. The ApiCallback path checks each
 * reply that is a BaseEntity and turns a non-zero code into a ServerException; ErrorResultFunction
 * then maps every error to an ApiException, whose int code and message reach onError on the main
 * thread. The ResultCallback path skips that check and gives string codes: a ServiceException
 * keeps its own code, and any other error goes through ApiErrorHandler.toApiException.
 */
package app.network;

import com.quadavex.media.entity.BaseEntity;

import java.io.File;

import app.error.ServiceException;
import app.net.error.ApiErrorHandler;
import app.net.error.ErrorResultFunction;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and hands its outcome to a callback on the main thread.
 * A reply whose code is not SUCCESS, and every failure on the way, reach the callback's onError
 * with the code and message that ApiErrorHandler gives them.
 */
public class RxHelper {

    /** The code of a reply that the server accepted. */
    public static final int SUCCESS = 0;

    public static <T> void subscribe(Observable<T> observable, ApiCallback<T> callback) {
        // subscribeOn moves the request to io, and map and onErrorResumeNext run there too; only
        // the callbacks move to the main thread.
        observable.subscribeOn(Schedulers.io())
                .map(RxHelper::checkReply)
                .onErrorResumeNext(new ErrorResultFunction<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> {
                    // Relies on ErrorResultFunction having replaced every upstream error with an
                    // ApiException.
                    ApiErrorHandler.ApiException e = (ApiErrorHandler.ApiException) throwable;
                    callback.onError(e.code, e.message);
                });
    }

    public static <T> void subscribe(Observable<T> observable, ResultCallback<T> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> {
                    if (throwable instanceof ServiceException) {
                        // ServiceException codes are already strings and pass through as they are.
                        callback.onError(((ServiceException) throwable).code, throwable.getMessage());
                    } else {
                        ApiErrorHandler.ApiException e = ApiErrorHandler.toApiException(throwable);
                        // Any other error gets an int code from ApiErrorHandler, sent on as text.
                        callback.onError(String.valueOf(e.code), e.message);
                    }
                });
    }

    private static <T> T checkReply(T reply) {
        // Replies that are not a BaseEntity pass untouched; a reply with code 0 passes, while code
        // 5 with msg "x" becomes a ServerException carrying 5 and "x", which the error path
        // reports.
        if (reply instanceof BaseEntity && ((BaseEntity) reply).code != SUCCESS) {
            ApiErrorHandler.ServerException e = new ApiErrorHandler.ServerException();
            e.code = ((BaseEntity) reply).code;
            e.message = ((BaseEntity) reply).msg;
            throw e;
        }
        return reply;
    }

    /** Callback of the content backend. Callers override onError or onFailure, whichever they use. */
    public abstract static class ApiCallback<T> {
        public abstract void onSuccess(T data);

        public void onError(int code, String msg) {
            // A subclass that overrides onError replaces this forwarding, and onFailure is then no
            // longer called.
            onFailure(code, msg);
        }

        public void onFailure(int code, String msg) {
        }
    }

    /** Callback of the account centre, whose error codes are strings. */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public void onError(String code, String msg) {
            onFail(code, msg);
        }

        public void onFail(String code, String msg) {
        }
    }

    /** Callback of a file download. */
    public abstract static class FileCallback {
        public abstract void onSuccess(File file);

        public void onFailure(String msg) {
            // The forwarding runs the other way here: onFailure hands on to onError.
            onError(msg);
        }

        public void onError(String msg) {
        }
    }
}
