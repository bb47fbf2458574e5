/*
 * Outcome callback for RetryRequest: a status code and message on failure, or the wrapped response
 * on success.
 */
package app.http;

public interface ResultCallback {
     void onError(int responseCode, String msg);
     void onSuccess(HttpResponse response);
}
