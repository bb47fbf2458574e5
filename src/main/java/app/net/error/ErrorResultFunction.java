package app.net.error;

import f.a.a.c.i0;
import f.a.a.g.o_2;

/**
 * Every upstream throwable is converted through toApiException before being passed to i0.error.
 */
public class ErrorResultFunction<T> implements o_2<Throwable, i0<T>> {
    @Override
    public i0<T> apply(Throwable throwable) throws Exception {
        //error 最终会到onError 中，onNext，onComplete都不会走
        ApiErrorHandler.ApiException apiException = ApiErrorHandler.toApiException(throwable);
        return i0.error(apiException);
    }
}
