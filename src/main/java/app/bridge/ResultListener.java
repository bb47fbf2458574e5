/*
 * Callback pair that receives either the response text or an error code with a message.
 */
package app.bridge;

public interface ResultListener {
    void onSuccess(String result);
    void onError(String errorCode,String errMsg);
}
