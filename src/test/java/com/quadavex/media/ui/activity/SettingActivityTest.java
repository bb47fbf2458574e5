/*
 * Exercises the settings screen and the screens it opens (nickname, about, text size) against the
 * test servers. Results are checked in Cache, KeyValueStore and the server's users table. Tests
 * that change the account sign in with their own phone number through signIn(). click() runs the
 * main looper after each click, so posted work and the debouncer's re-arming finish before the
 * next step, and waitFor covers the steps that wait on the server.
 */
package com.quadavex.media.ui.activity;

import static com.quadavex.media.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.SmartReplyEntity;
import com.quadavex.media.model.Cache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.storage.KeyValueStore;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The settings screen: avatar, nickname, push switch, cache, about, text size. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Uploads, nickname saves, push flags and the version check all go to the servers started
     * here.
     */
    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    @Test
    public void avatarUploadsPickedImage() throws Exception {
        LoginEntity user = signIn("13800000041");
        SettingActivity setting = open();
        // The avatar row starts an image picker for a result; the test answers the picker with a
        // file of its own.
        click(setting.findViewById(R.id.ll_head));
        Intent pick = shadowOf(setting).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("avatar", ".png");
        // The bytes start with the PNG signature 0x89 'P' 'N' 'G', followed by three filler bytes.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        shadowOf(setting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // After the upload, the stored login's userImg is replaced by a URL under the server's
        // /files/ path.
        waitFor(() -> Cache.getCache().getLogin().getUserImg().contains("/files/"));
        String url = Cache.getCache().getLogin().getUserImg();
        // The server's user record holds the same URL as the cached login.
        assertEquals(url, TestServers.content.record("users", Long.parseLong(user.getId())).get("userImg").getAsString());
    }

    @Test
    public void nicknameIsCheckedThenSaved() throws Exception {
        LoginEntity user = signIn("13800000042");
        SettingActivity setting = open();
        click(setting.findViewById(R.id.ll_nick));
        // The nickname screen is built from the intent the settings screen started, which carries
        // the current nickname into etNick.
        Intent next = shadowOf(setting).getNextStartedActivity();
        ChangeNickActivity nick = Robolectric.buildActivity(ChangeNickActivity.class, next).setup().get();
        assertEquals(user.getNickName(), nick.etNick.getText().toString());

        // Clearing the field and saving gives the empty-nickname toast.
        click(nick.findViewById(R.id.iv_clean));
        click(nick.tvRightTextView);
        waitFor(() -> "请输入昵称".equals(toast()));
        // This name is 21 characters, one over the limit of 20 that the next toast states.
        nick.etNick.setText("一二三四五六七八九十一二三四五六七八九十一");
        click(nick.tvRightTextView);
        waitFor(() -> "昵称需为1到20个字".equals(toast()));

        // The name is padded with spaces, and it is saved as "小明", so it is trimmed before the
        // length check and before sending.
        nick.etNick.setText("  小明  ");
        click(nick.tvRightTextView);
        // A valid name opens a confirm dialog; the test waits until its button exists.
        waitFor(() -> nick.findViewById(R.id.tv_confirm) != null);
        click(nick.findViewById(R.id.tv_confirm));
        assertTrue(nick.isFinishing());
        assertEquals("小明", Cache.getCache().getLogin().getNickName());
        assertEquals("小明", TestServers.content.record("users", Long.parseLong(user.getId())).get("nickName").getAsString());
    }

    @Test
    public void pushSwitchSendsInvertedFlag() throws Exception {
        LoginEntity user = signIn("13800000043");
        SettingActivity setting = open();
        // Push messages are on by default.
        assertTrue(setting.switchPush.isChecked());
        // The record is kept and read again below, which relies on the server updating this same
        // object in place.
        JsonObject record = TestServers.content.record("users", Long.parseLong(user.getId()));
        // The flag is sent inverted: switching off stores false under isPushMessage and sends
        // messageFlag 1, and switching back on sends 0.
        setting.switchPush.setChecked(false);
        waitFor(() -> !KeyValueStore.getBoolean("isPushMessage", true));
        assertEquals(1, record.get("messageFlag").getAsInt());
        setting.switchPush.setChecked(true);
        waitFor(() -> record.get("messageFlag").getAsInt() == 0);
        waitFor(() -> KeyValueStore.getBoolean("isPushMessage", false));
    }

    @Test
    public void clearCacheEmptiesCacheDirAndSmartReplies() throws Exception {
        SettingActivity first = open();
        // 2048 bytes are written to the cache dir of a screen that is already open, so a second
        // screen is opened to compute the size afresh.
        Files.write(new File(first.getCacheDir(), "page.bin").toPath(), new byte[2048]);
        Cache.getCache().saveSmartReply(Collections.singletonList(new SmartReplyEntity(1, "你好")));
        SettingActivity setting = open();
        // 2048 bytes divided by 1024 shows as "2.00KB".
        assertEquals("2.00KB", setting.tvCacheSize.getText().toString());
        click(setting.findViewById(R.id.ll_clear_cache));
        // Clearing asks for confirmation first.
        click(setting.findViewById(R.id.tv_confirm));
        assertEquals("0B", setting.tvCacheSize.getText().toString());
        assertFalse(new File(setting.getCacheDir(), "page.bin").exists());
        // Clearing also empties the smart replies saved in Cache, not only the cache dir.
        assertTrue(Cache.getCache().getSmartReply().isEmpty());
    }

    @Test
    public void aboutComparesServerVersion() throws Exception {
        SettingActivity setting = open();
        click(setting.findViewById(R.id.ll_about_us));
        Intent next = shadowOf(setting).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // The installed app has versionCode 0 here; the server offers version 1.
        waitFor(() -> about.tvUpdate.getText().length() > 0);
        // The server's version 1 is above the installed 0, so the update label names the new
        // version.
        assertEquals("发现新版本 1", about.tvUpdate.getText().toString());
        assertEquals("当前版本号 0", about.tvVersion.getText().toString());
    }

    @Test
    public void textSizeChoiceIsStoredAndShown() {
        SettingActivity setting = open();
        // With nothing stored, the text size label reads standard.
        assertEquals("标准", setting.tvTextSize.getText().toString());
        click(setting.findViewById(R.id.ll_font_size));
        Intent next = shadowOf(setting).getNextStartedActivity();
        TextSizeActivity textSize = Robolectric.buildActivity(TextSizeActivity.class, next).setup().get();
        assertTrue(textSize.rbNormal.isChecked());
        // Picking the big size stores 110 under webViewFontSize, against a default of 100.
        click(textSize.rbBig);
        assertEquals(110, KeyValueStore.getIntOrDefault("webViewFontSize", 100));
        // A freshly opened settings screen reads the stored size and labels it big.
        assertEquals("大", open().tvTextSize.getText().toString());
    }

    /** SettingActivity as MineFragment's settings icon opens it. */
    private static SettingActivity open() {
        // Type 1 is the extra the screen gets when opened from the settings icon.
        return Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("type", 1)).setup().get();
    }

    /** Clicks, then runs the main looper (the click debouncing re-arms there). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Null while no toast has been shown yet.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        // The app's toasts use a custom view, so the text is read from tv_toast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Signs the phone in by SMS code on the server and stores the login as the app does. */
    private static LoginEntity signIn(String phone) throws Exception {
        // Asks for a code; the server keeps it for lastSmsCode.
        call("app/phoneVerifyCode/getPhoneVerifyCode.do?codeIndex=3&deviceId=t&phoneNumber=" + phone);
        JsonObject login = call("app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone
                + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone));
        LoginEntity user = new Gson().fromJson(login.get("data"), LoginEntity.class);
        Cache.getCache().saveLogin(user);
        return user;
    }

    /**
     * Every call is a POST with an empty JSON body; the reply is parsed as one JSON object, and
     * the response is closed by try-with-resources.
     */
    private static JsonObject call(String path) throws Exception {
        Request request = new Request.Builder().url(TestServers.content.baseUrl() + path)
                .post(RequestBody.create("", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
