/*
 * Singleton that turns push-service results for alias, tag, tag-check and mobile-number operations
 * into log lines. Each handler builds a label from the message's own field, and report chooses
 * info or warning by the error code, adding the sequence number so a result can be matched to the
 * request that carried it.
 */
package app.push;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

/**
 * Receives the outcome of the alias, tag and mobile-number operations that JPushService hears
 * about, and logs each one: what was set and whether it worked (error code 0) or failed.
 */
public final class PushEventHandler {

    private static final String TAG = "PushEventHandler";
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final PushEventHandler instance = new PushEventHandler();

    private PushEventHandler() {
    }

    public static PushEventHandler getInstance() {
        return instance;
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        report("alias " + message.getAlias(), message);
    }

    public void handleTagResult(Context context, JPushMessage message) {
        report("tags " + message.getTags(), message);
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        report("tag " + message.getCheckTag() + " bound=" + message.getTagCheckStateResult(), message);
    }

    public void handleMobileNumberResult(Context context, JPushMessage message) {
        report("mobile number " + message.getMobileNumber(), message);
    }

    private void report(String what, JPushMessage message) {
        // Zero means success; any other code is logged as a failure together with that code.
        if (message.getErrorCode() == 0) {
            Log.i(TAG, what + ": ok (sequence " + message.getSequence() + ")");
        } else {
            Log.w(TAG, what + ": failed with error " + message.getErrorCode() + " (sequence " + message.getSequence() + ")");
        }
    }
}
