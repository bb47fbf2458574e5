package app.net.error;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

/**
 * Every upstream throwable is converted through toApiException before being passed to Observable.error.
 */
public class ErrorResultFunction<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        //error 最终会到onError 中，onNext，onComplete都不会走
        ApiErrorHandler.ApiException apiException = ApiErrorHandler.toApiException(throwable);
        return Observable.error(apiException);
    }
}
