/* Stand-in for ShareSDK (cn.sharesdk, MobTech), which can't be had here: own code written from the app's calls. */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Told how an action on a platform (share, fetching the user) ended.
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
