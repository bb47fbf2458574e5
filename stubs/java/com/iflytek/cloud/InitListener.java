/* Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which can't be had here: own code written from the app's calls. */
package com.iflytek.cloud;

/**
 * Told the outcome of creating a speech engine (0 = success).
 */
public interface InitListener {
    void onInit(int code);
}
