/*
 * Handles a notification click passed through JPush. It reads the payload JSON from the intent's
 * data URI or from its JMessageExtra extra. The message id, source code, title, content and extras
 * are shown as text in a bare TextView, and the extras are opened as an article the same way
 * JPushService does. The open is then reported back to JPush. onCreate must create the TextView
 * before parseIntentData runs, because the parsed summary is written into it.
 */
package com.quadavex.media.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.quadavex.media.entity.CollectionEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.ui.activity.MainActivity;
import com.quadavex.media.ui.activity.SplashActivity;

import app.activity.ActivityStack;
import app.util2.JsonUtils;
import app.util3.NewsNavigator;
import app.util3.PriceFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {
    private static final String TAG = "OpenClickActivity";
    private static final String MSG_ID_KEY = "msg_id";
    private static final String ROM_TYPE_KEY = "rom_type";
    private static final String N_TITLE_KEY = "n_title";
    private static final String N_CONTENT_KEY = "n_content";
    private static final String N_EXTRAS_KEY = "n_extras";
    private TextView infoView;

    private void parseIntentData() {
        String extraJson = null;
        // The data URI is tried first; the JMessageExtra string is read only when the URI is
        // missing or empty.
        if (getIntent().getData() != null) {
            extraJson = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(extraJson)) {
            // 没有 data 时从 extras 中读取 JMessageExtra
            if (getIntent().getExtras() != null) {
                Bundle extras = getIntent().getExtras();
                extraJson = extras.getString("JMessageExtra");
            }
        }
        // With no payload the method returns before openEntity, so finish is not reached on this
        // path and the blank view stays open.
        if (TextUtils.isEmpty(extraJson)) {
            return;
        }
        // A JSONException from parsing is swallowed: nothing is opened, nothing is reported and
        // the view stays as it is.
        try {
            JSONObject jsonObject = new JSONObject(extraJson);
            String msgId = jsonObject.optString(MSG_ID_KEY);
            // optInt gives 0 when rom_type is missing, which getPushPlatformName maps to its
            // fallback name "jpush".
            byte richType = (byte) jsonObject.optInt(ROM_TYPE_KEY);
            String nTitle = jsonObject.optString(N_TITLE_KEY);
            String nContent = jsonObject.optString(N_CONTENT_KEY);
            String nExtras = jsonObject.optString(N_EXTRAS_KEY);
            String result = "msgId:" + String.valueOf(msgId) + "\ntitle:" + String.valueOf(nTitle)
                    +"\ncontent:" + String.valueOf(nContent) + "\nextras:" + String.valueOf(nExtras)
                    + "\nplatform:" + getPushPlatformName(richType);
            infoView.setText(result);
            String urlCap = nTitle;
            String ext = nExtras;
            // openEntity calls finish, but finish only schedules the close, so the report call
            // below still runs.
            openEntity(urlCap,ext);
            JPushInterface.reportNotificationOpened(this, msgId, richType);
        } catch (JSONException e) {

        }
    }

    private void openEntity(String url, String newsEntity) {
        //构造跳转参数
        CollectionEntity entity = JsonUtils
                .fromJson(newsEntity, CollectionEntity.class);
        // A null parse opens nothing, but finish still runs for every call.
        if (null != entity) {
            // Same routing as JPushService: open directly when MainActivity is on the stack;
            // otherwise start SplashActivity with the raw extras, the title and the PUSH_TYPE
            // marker.
            if (ActivityStack.containsActivity(MainActivity.class)) {
                List<String> imageList = new ArrayList<>();
                if (!entity.getCoverPicture().isEmpty())
                    imageList.addAll(Arrays.asList(PriceFormatter.base64Decode(entity.getCoverPicture()).split(",")));
                NewsItemEntity bean = new NewsItemEntity();
                bean.setId(entity.getArticleId());
                bean.setArticleUrl(PriceFormatter.base64Decode(entity.getArticleUrl()));
                bean.setArticleTitle(url);
                bean.setArticleCoverPictureList(imageList);
                bean.setContentModelId(entity.getContentModelId());
                bean.setOriginalContent(entity.getOriginalContent());
                bean.setAllowShare(entity.getAllowShare());

                // Passes this activity as the context, while the receiver path passes its own
                // Context to openNewsInContext.
                NewsNavigator.openNewsInActivity(this, bean);
            } else {
                Intent mainIntent = new Intent();
                String temp = "HW";
                Bundle bundle = new Bundle();
                bundle.putString("PUSH_TYPE", temp);
                bundle.putString("entity", newsEntity);
                bundle.putString("title", url);
                mainIntent.putExtras(bundle);
                // NEW_TASK and CLEAR_TOP match the receiver's intent, so both paths launch
                // SplashActivity the same way.
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainIntent.setClass(this, SplashActivity.class);
                startActivity(mainIntent);
            }
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        infoView = new TextView(this);
        setContentView(infoView);
        parseIntentData();
    }

    /**
     * 获取消息来源sdk名称
     */
    private String getPushPlatformName(byte whichPushSDK) {
        // "jpush" is the fallback for any code not listed, including the 0 produced when rom_type
        // is missing.
        String name = "jpush";
        switch (whichPushSDK) {
            case 2:
                name = "huawei";
                break;
            case 8:
                name = "fcm";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 3:
                name = "meizu";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 6:
                name = "asus";
                break;
            default:
                break;
        }
        return name;
    }
}
