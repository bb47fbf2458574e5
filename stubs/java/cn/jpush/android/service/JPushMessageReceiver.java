/* Stand-in for JPush (cn.jpush), which can't be had here: own code written from the app's calls. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receives what the push service broadcasts and hands it to the matching callback; a subclass
 * overrides the callbacks it needs. Broadcasts carry the JPush action names and extras
 * (cn.jpush.android.intent.REGISTRATION, .MESSAGE_RECEIVED, .NOTIFICATION_RECEIVED,
 * .NOTIFICATION_OPENED, .NOTIFICATION_DISMISSED, .NOTIFICATION_CLICK_ACTION, .CONNECTION).
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    private static final String ACTION_PREFIX = "cn.jpush.android.intent.";
    private static final String EXTRA_PREFIX = "cn.jpush.android.";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null || !action.startsWith(ACTION_PREFIX)) {
            return;
        }
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        switch (action.substring(ACTION_PREFIX.length())) {
            case "REGISTRATION":
                onRegister(context, extras.getString(EXTRA_PREFIX + "REGISTRATION_ID"));
                break;
            case "CONNECTION":
                onConnected(context, extras.getBoolean(EXTRA_PREFIX + "CONNECTION_CHANGE"));
                break;
            case "MESSAGE_RECEIVED": {
                CustomMessage message = new CustomMessage();
                message.messageId = extras.getString(EXTRA_PREFIX + "MSG_ID");
                message.title = extras.getString(EXTRA_PREFIX + "TITLE");
                message.message = extras.getString(EXTRA_PREFIX + "MESSAGE");
                message.extra = extras.getString(EXTRA_PREFIX + "EXTRA");
                onMessage(context, message);
                break;
            }
            case "NOTIFICATION_RECEIVED":
                onNotifyMessageArrived(context, notification(extras));
                break;
            case "NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, notification(extras));
                break;
            case "NOTIFICATION_DISMISSED":
                onNotifyMessageDismiss(context, notification(extras));
                break;
            case "NOTIFICATION_CLICK_ACTION":
                onMultiActionClicked(context, intent);
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Bundle extras) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = extras.getString(EXTRA_PREFIX + "MSG_ID");
        message.notificationTitle = extras.getString(EXTRA_PREFIX + "NOTIFICATION_CONTENT_TITLE");
        message.notificationContent = extras.getString(EXTRA_PREFIX + "ALERT");
        message.notificationExtras = extras.getString(EXTRA_PREFIX + "EXTRA");
        return message;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    /**
     * This stub's onReceive never calls onCommandResult or any callback below it, whereas JPush
     * calls them when a command, a notification-settings check or a tag, alias or mobile-number
     * operation finishes.
     */
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
