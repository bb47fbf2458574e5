/*
 * Checks the settings screen's two account actions, signing out and deleting the account, against
 * the test servers. signIn() asks for an SMS code and logs in over plain HTTP, then saves the
 * login in Cache as the app does. open() builds SettingActivity with type 1, and confirm() clicks
 * an entry and then the confirm button of the dialog it opens. Each test uses its own phone number
 * and checks both Cache and the server's users table.
 */
package com.quadavex.media.ui.activity;

import static com.quadavex.media.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Signing out and deleting the account from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityAccountTest {

    /**
     * Starts the servers that signIn and the delete request talk to.
     */
    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    @Test
    public void signOutClearsLogin() throws Exception {
        signIn("13800000021");
        SettingActivity setting = open();
        // The sign-out button shows only while a login is stored.
        assertEquals(View.VISIBLE, setting.btnSignOut.getVisibility());
        // Sign-out needs no network: the login is gone as soon as confirm() has run the main
        // looper.
        confirm(setting, R.id.btn_sign_out);
        assertNull(Cache.getCache().getLogin());
        assertTrue(setting.isFinishing());

        // A fresh screen built after sign-out hides both the sign-out button and the delete entry.
        SettingActivity signedOut = open();
        assertEquals(View.GONE, signedOut.btnSignOut.getVisibility());
        assertEquals(View.GONE, signedOut.llCancelUs.getVisibility());
    }

    @Test
    public void deleteAccountRemovesItOnServer() throws Exception {
        LoginEntity user = signIn("13800000022");
        SettingActivity setting = open();
        confirm(setting, R.id.ll_cancel_us);
        // Deletion waits for the server's reply, so the test waits until the screen finishes.
        waitFor(setting::isFinishing);
        assertNull(Cache.getCache().getLogin());
        // The user's record is looked up by the id parsed from the login, and it is gone.
        assertNull(TestServers.content.record("users", Long.parseLong(user.getId())));
    }

    @Test
    public void deleteAccountRefusedKeepsLogin() throws Exception {
        LoginEntity user = signIn("13800000023");
        // Swapping in a token the server does not accept makes it refuse the delete request.
        user.setToken("expired");
        Cache.getCache().saveLogin(user);
        SettingActivity setting = open();
        confirm(setting, R.id.ll_cancel_us);
        // The refusal toast is read from tv_toast in the toast's custom view, once a toast exists.
        waitFor(() -> ShadowToast.getLatestToast() != null && "请先登录".contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText()));
        assertFalse(setting.isFinishing());
        // A refused deletion leaves the login in Cache and the user on the server.
        assertNotNull(Cache.getCache().getLogin());
        assertNotNull(TestServers.content.record("users", Long.parseLong(user.getId())));
    }

    /** SettingActivity as MineFragment's settings icon opens it. */
    private static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("type", 1)).setup().get();
    }

    /** Clicks id, then confirms the dialog it opens. */
    private static void confirm(SettingActivity screen, int id) {
        // Running the main looper after the click lets the dialog appear, so tv_confirm can be
        // found on the screen.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_confirm).performClick();
        // A second idle runs the work that confirming posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the phone in by SMS code on the server and stores the login as the app does. */
    private static LoginEntity signIn(String phone) throws Exception {
        // The code request carries codeIndex=3 and deviceId=t; the server keeps the code, which
        // lastSmsCode returns.
        call("app/phoneVerifyCode/getPhoneVerifyCode.do?codeIndex=3&deviceId=t&phoneNumber=" + phone);
        JsonObject login = call("app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone
                + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone));
        LoginEntity user = new Gson().fromJson(login.get("data"), LoginEntity.class);
        Cache.getCache().saveLogin(user);
        return user;
    }

    private static JsonObject call(String path) throws Exception {
        // Every call is a POST with an empty JSON body, and its reply is parsed as one JSON
        // object; try-with-resources closes the response.
        Request request = new Request.Builder().url(TestServers.content.baseUrl() + path)
                .post(RequestBody.create("", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
