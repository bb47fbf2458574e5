/*
 * Receives JPush callbacks and turns a tapped notification into navigation. Alias, tag, tag-check
 * and mobile-number results are handed to the PushEventHandler singleton before the base
 * receiver's own handling runs. When a notification is opened, its extras JSON is parsed into a
 * CollectionEntity. If MainActivity is already on the ActivityStack, the article opens directly;
 * otherwise SplashActivity starts carrying the raw extras and the title.
 */
package com.quadavex.media.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.SplashActivity;

import app.activity.ActivityStack;
import app.util2.JsonUtils;
import app.push.PushEventHandler;
import app.util3.NewsNavigator;
import app.util3.PriceFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JPushService extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    private void processCustomMessage(Context context, CustomMessage message) {
        String messageBody = "message = " + message.message + " extras = " + message.extra;
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Forwarding first and then calling super keeps the SDK's default handling as well; the
        // tag, tag-check and mobile-number callbacks use the same order.
        PushEventHandler.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushEventHandler.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    @Override
    public void onConnected(Context context, boolean b) {
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushEventHandler.getInstance().handleMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String extra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        // Returns early when the action extra is absent.
        if (null == extra) {
            return;
        }
        if (extra.equals("my_extra1")) {
        } else if (extra.equals("my_extra2")) {
        } else if (extra.equals("my_extra3")) {
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean b, int i) {
        super.onNotificationSettingsCheck(context, b, i);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        // The extras are parsed before the branch, but a null entity only stops the MainActivity
        // path; the other path forwards the raw extras string regardless.
        CollectionEntity entity = JsonUtils.fromJson(message.notificationExtras, CollectionEntity.class);

        if (ActivityStack.containsActivity(MainActivity.class)) {
            if (entity == null) {
                return;
            }
            List<String> imageList = new ArrayList<>();
            // Cover pictures arrive as one base64-encoded string; after decoding it is split on
            // commas, so "a.jpg,b.jpg" becomes two list entries, and an empty field leaves the
            // list empty.
            if (!entity.getCoverPicture().isEmpty())
                imageList.addAll(Arrays.asList(PriceFormatter.base64Decode(entity.getCoverPicture()).split(",")));
            NewsItemEntity bean = new NewsItemEntity();
            bean.setId(entity.getArticleId());
            // The article URL is base64-encoded too, while the title comes from the notification
            // itself rather than the extras.
            bean.setArticleUrl(PriceFormatter.base64Decode(entity.getArticleUrl()));
            bean.setArticleTitle(message.notificationTitle);
            bean.setArticleCoverPictureList(imageList);
            bean.setContentModelId(entity.getContentModelId());
            bean.setOriginalContent(entity.getOriginalContent());
            bean.setAllowShare(entity.getAllowShare());
            NewsNavigator.openNewsInContext(context, bean);
        } else {
            Intent mainIntent = new Intent();
            // Fixed PUSH_TYPE marker, placed in the bundle for SplashActivity together with the
            // extras and the title.
            String temp = "HW";
            Bundle bundle = new Bundle();
            bundle.putString("PUSH_TYPE", temp);
            bundle.putString("entity", message.notificationExtras);
            bundle.putString("title", message.notificationTitle);
            mainIntent.putExtras(bundle);
            mainIntent.setClass(context, SplashActivity.class);
            // NEW_TASK is needed because a receiver's context is not an Activity; CLEAR_TOP
            // removes activities above an existing SplashActivity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        }
    }

    @Override
    public void onRegister(Context context, String s) {
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushEventHandler.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
