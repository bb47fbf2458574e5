/* Stand-in for DLNA-Cast (com.android.cast.dlna.dmc), which can't be had here: own code written from the app's calls. */
package com.android.cast.dlna.dmc.control;

import androidx.annotation.NonNull;

/**
 * Result of one action sent to a renderer.
 */
public interface ServiceActionCallback<T> {
    void onSuccess(T result);

    void onFailure(@NonNull String msg);
}
