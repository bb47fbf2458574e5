/* Stand-in for ShareSDK (cn.sharesdk, MobTech), which can't be had here: own code written from the app's calls. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * A sharing / sign-in platform (WeChat, QQ, Weibo...). There is no platform client behind this
 * stand-in: share() accepts the content and reports onComplete with it; showUser() reports the
 * account in getDb() when one is authorised there (a token is set), and onError otherwise.
 * Listener calls happen on the main thread.
 */
public abstract class Platform {

    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    /**
     * These action codes are private here, whereas ShareSDK exposes ACTION_USER_INFOR and
     * ACTION_SHARE as public constants of Platform for comparing with the action passed to the
     * listener.
     */
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** True while an account with a token is authorised. */
    public boolean isAuthValid() {
        return !TextUtils.isEmpty(db.getToken());
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * false selects the platform app's single-sign-on authorisation, true the web page; with no
     * platform client to sign in through, the choice has no effect here.
     */
    public void SSOSetting(boolean disable) {
    }

    /**
     * No platform app opens and the user cannot cancel, so this stub never calls onCancel, unlike
     * ShareSDK, which calls it when the user backs out of a share or sign-in.
     */
    public void share(ShareParams params) {
        HashMap<String, Object> result = new HashMap<>(params.values);
        main.post(() -> {
            if (listener != null) {
                listener.onComplete(this, ACTION_SHARE, result);
            }
        });
    }

    /** Fetches the user's profile (account: null for the authorised user). */
    public void showUser(String account) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (isAuthValid() && db.getUserId() != null) {
                HashMap<String, Object> user = new HashMap<>();
                user.put("userID", db.getUserId());
                user.put("nickname", db.getUserName());
                user.put("icon", db.getUserIcon());
                user.put("gender", db.getUserGender());
                listener.onComplete(this, ACTION_USER_INFOR, user);
            } else {
                listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + " has no authorised account"));
            }
        });
    }

    /**
     * What to share: title, text, links, image and the kind of share (SHARE_WEBPAGE,
     * SHARE_IMAGE).
     */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
