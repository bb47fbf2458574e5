/* Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which can't be had here: own code written from the app's calls. */
package com.iflytek.cloud;

import android.content.Context;

/**
 * The speech SDK's global set-up; createUtility must run before a synthesizer is created.
 */
public class SpeechUtility {

    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /**
     * params is the SDK's "key=value,..." string, e.g. "appid=..."; with no speech service to
     * sign in to, it is not used further.
     */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }

    public static synchronized SpeechUtility getUtility() {
        return utility;
    }
}
