/*
 * Callback base whose onError forwards to onFailure, so a caller must override only onSuccess and
 * may pick either failure hook.
 */
package app.api;

/**
 * Result of one analytics post (Ty.push, Sdk.trackEvent, the web-page bridge). The sender reports a
 * failure through onError, which hands it on to onFailure, so a caller may override either one.
 */
public abstract class EventCallback {

    public abstract void onSuccess();

    public void onFailure(String errorCode, String errMsg) {
    }

    public void onError(String errorCode, String errMsg) {
        onFailure(errorCode, errMsg);
    }
}
