/*
 * Drives the login screen, and the register and reset-password screens it opens, through
 * Robolectric against a local test server started once for the class. Each test builds an
 * activity, types into EditTexts by view id and clicks with the main looper idled. It then waits
 * for asynchronous replies and checks toasts, the activity result and the login held in Cache.
 * Helpers post JSON straight to the server to register users or check passwords, and read back the
 * SMS codes the server records through TestServers.content. Screens must have loaded their rsaKey
 * and token fields before a submit, so openLogin and fillCodeForm wait for them by reflection.
 */
package com.quadavex.media.ui.login;

import static com.quadavex.media.TestScreens.waitFor;
import static com.quadavex.media.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.model.Cache;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Log in (password, SMS code, one-click, WeChat + phone binding), register and reset password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Starts the shared test servers once, before any test in the class, so every
     * TestServers.content.baseUrl() call reaches a running server.
     */
    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    /**
     * Sets a fixed ANDROID_ID before every test, so any device id the screens read from secure
     * settings is the same known value.
     */
    @Before
    public void setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device-1");
    }

    @Test
    public void passwordLoginStoresUserAndReturnsOk() throws Exception {
        // The account must exist on the server first, or the password login has nothing to match.
        registerUser("13800000001", "secret1");
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        // The login request is asynchronous, and finishing the activity is the sign that it came
        // back successful.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("13800000001", Cache.getCache().getLogin().getUserPhone());
        assertFalse(Cache.getCache().getLogin().getToken().isEmpty());
    }

    @Test
    public void loginRulesAndRefusals() throws Exception {
        // The checks run in order: empty phone, then empty password, each answered at once. A
        // wrong password is only refused after a server round trip, hence the waitFor.
        registerUser("13800000002", "secret1");
        LoginActivity login = openLogin();
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_phone, "13800000002");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.et_password, "wrong-pass");
        click(login, R.id.btn_login);
        waitFor(() -> "账号或密码错误".equals(toast()));
        // With no carrier token offered yet, one-click login is refused immediately.
        click(login, R.id.btn_one_click);
        assertEquals("无法获取本机号码，请使用其他方式登录", toast());
        // QQ login ends in the authorisation-failure toast. After all these refusals the screen
        // must still be open and no login cached.
        click(login, R.id.iv_qq);
        waitFor(() -> "授权失败".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(Cache.getCache().getLogin());

        // The carrier's token for this phone logs in with one click.
        CarrierAuth.offer(call("stub/carrierToken?phone=13800000002", null).get("data").getAsString(), "cm");
        click(login, R.id.btn_one_click);
        waitFor(login::isFinishing);
        assertEquals("13800000002", Cache.getCache().getLogin().getUserPhone());
    }

    @Test
    public void smsCodeLogin() throws Exception {
        LoginActivity login = openLogin();
        // After switching mode, submitting with only a phone asks for the code, so the code field
        // is what this mode checks.
        click(login, R.id.tv_switch_mode);
        type(login, R.id.et_phone, "13800000003");
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        click(login, R.id.tv_send_code);
        // Sending the code is asynchronous. The server records the last code per phone, and the
        // test reads it back in place of a real SMS.
        waitFor(() -> TestServers.content.lastSmsCode("13800000003") != null);
        type(login, R.id.et_code, TestServers.content.lastSmsCode("13800000003"));
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("13800000003", Cache.getCache().getLogin().getUserPhone());
    }

    @Test
    public void wechatLoginBindsPhoneWhenServerAsks() throws Exception {
        // Seeds the WeChat platform's stored user id, token and nickname for the screen to log in
        // with.
        ShareSDK.getPlatform(Wechat.NAME).getDb().put("userID", "wx-union-1");
        ShareSDK.getPlatform(Wechat.NAME).getDb().put("token", "wx-token");
        ShareSDK.getPlatform(Wechat.NAME).getDb().put("nickname", "微信用户");
        LoginActivity login = openLogin();
        click(login, R.id.iv_wechat);
        // An unbound WeChat identity makes the login screen start RegisterActivity for a result.
        // The test builds that activity from the captured intent, since Robolectric does not
        // launch it.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent bindIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        RegisterActivity bind = Robolectric.buildActivity(RegisterActivity.class, bindIntent).setup().get();
        assertEquals("绑定手机号", bind.tvTitle.getText().toString());
        // Binding a phone needs no password, so an empty one is typed.
        fillCodeForm(bind, "13800000004", "");
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("13800000004", Cache.getCache().getLogin().getUserPhone());
        // Handing RESULT_OK back to the login screen must finish it with RESULT_OK as well.
        shadowOf(login).receiveResult(bindIntent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Now bound: the next WeChat login goes straight through.
        Cache.getCache().clearLogin();
        LoginActivity again = openLogin();
        click(again, R.id.iv_wechat);
        waitFor(again::isFinishing);
        assertEquals("13800000004", Cache.getCache().getLogin().getUserPhone());
    }

    @Test
    public void registerFromLoginScreen() throws Exception {
        LoginActivity login = openLogin();
        // The register screen is started for a result, so its intent comes from the
        // started-for-result queue.
        click(login, R.id.tv_register);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivityForResult().intent).setup().get();
        type(register, R.id.et_phone, "13800000005");
        type(register, R.id.et_password, "secret1");
        click(register, R.id.btn_submit);
        assertEquals("请输入验证码", toast());
        // A made-up code is typed without requesting one. Once rsaKey has loaded, the server
        // rejects it with a toast starting with the code wording, before the real flow runs.
        type(register, R.id.et_code, "000000");
        waitFor(() -> hasField(register, "rsaKey"));
        click(register, R.id.btn_submit);
        waitFor(() -> toast().startsWith("验证码"));
        fillCodeForm(register, "13800000005", "secret1");
        waitFor(register::isFinishing);
        assertEquals("13800000005", Cache.getCache().getLogin().getUserPhone());
        // A code of 0 in the reply means success; the reset test shows 1 for a wrong password.
        assertEquals(0, login("13800000005", "secret1").get("code").getAsInt());
    }

    @Test
    public void resetPasswordFromLoginScreen() throws Exception {
        registerUser("13800000006", "secret1");
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget);
        ForgetPasswordActivity reset = Robolectric.buildActivity(ForgetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // An unregistered number comes first, and asking for a code for it must be refused with
        // the not-registered toast.
        type(reset, R.id.et_phone, "13800000099");
        waitFor(() -> hasField(reset, "token"));
        click(reset, R.id.tv_send_code);
        waitFor(() -> "该手机号未注册".equals(toast()));
        fillCodeForm(reset, "13800000006", "newpass2");
        waitFor(reset::isFinishing);
        // After the reset, the new password logs in with code 0 and the old one is refused with
        // code 1.
        assertEquals(0, login("13800000006", "newpass2").get("code").getAsInt());
        assertEquals(1, login("13800000006", "secret1").get("code").getAsInt());
    }

    /** Fills phone and password, asks for the SMS code, types it in and submits. */
    private static void fillCodeForm(Activity screen, String phone, String password) throws Exception {
        // Waits until both token and rsaKey have loaded, so the code request and the submit run on
        // a fully prepared screen.
        waitFor(() -> hasField(screen, "token") && hasField(screen, "rsaKey"));
        type(screen, R.id.et_phone, phone);
        type(screen, R.id.et_password, password);
        click(screen, R.id.tv_send_code);
        waitFor(() -> TestServers.content.lastSmsCode(phone) != null);
        type(screen, R.id.et_code, TestServers.content.lastSmsCode(phone));
        click(screen, R.id.btn_submit);
    }

    /**
     * Builds and starts the login screen, then waits until its asynchronously fetched rsaKey field
     * is non-null.
     */
    private static LoginActivity openLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> hasField(login, "rsaKey"));
        return login;
    }

    /**
     * Reads a private field by reflection and reports whether it is non-null. A missing field
     * fails the test with an AssertionError rather than returning false.
     */
    private static boolean hasField(Object screen, String name) {
        try {
            java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Idling before the click runs callbacks already queued. Idling after runs what the click
     * posted, so a toast shown by a local check can be asserted right away.
     */
    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Registers a user without the UI: it requests a code with codeIndex 1, then posts phone,
     * password and the recorded code. Any reply code but 0 fails the test.
     */
    private static void registerUser(String phone, String password) throws Exception {
        call("app/phoneVerifyCode/getPhoneVerifyCode.do?codeIndex=1&deviceId=t&phoneNumber=" + phone, null);
        JsonObject body = new JsonObject();
        body.addProperty("userPhone", phone);
        body.addProperty("userPassword", password);
        body.addProperty("phoneVerifyCode", TestServers.content.lastSmsCode(phone));
        assertEquals(0, call("app/user/registeredUser.do", body.toString()).get("code").getAsInt());
    }

    /**
     * Returns the whole reply so callers can compare its code field.
     */
    private static JsonObject login(String phone, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("userPhone", phone);
        body.addProperty("userPassword", password);
        return call("app/user/loginByUser.do", body.toString());
    }

    /**
     * Posts the JSON, or an empty body when json is null, and parses the reply as an object. The
     * response is closed by try-with-resources.
     */
    private static JsonObject call(String path, String json) throws Exception {
        Request request = new Request.Builder().url(TestServers.content.baseUrl() + path)
                .post(RequestBody.create(json == null ? "" : json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertNotNull(response.body());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
