package com.quadavex.media.ui.qrcode;

import static com.quadavex.media.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Confirming a PC editor's QR login with the signed-in account. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    @Test
    public void scannedCodeLogsEditorInAsThisUser() throws Exception {
        LoginEntity user = signIn("13800000011");
        QRCodeActivity scan = open("pc-login-1");
        click(scan, R.id.btn_confirm);
        waitFor(scan::isFinishing);
        JsonObject done = call("stub/qrLogin?qrCodeInfo=pc-login-1").getAsJsonObject("data");
        assertEquals("brokeNews", done.get("system").getAsString());
        assertEquals(user.getId(), done.get("appUserId").getAsString());

        QRCodeActivity feedback = open("ewspcfeedback-2");
        click(feedback, R.id.btn_confirm);
        waitFor(feedback::isFinishing);
        assertEquals("feedback", call("stub/qrLogin?qrCodeInfo=ewspcfeedback-2").getAsJsonObject("data").get("system").getAsString());
    }

    @Test
    public void confirmNeedsCodeAndValidLogin() throws Exception {
        assertEquals(View.GONE, open(null).btnConfirm.getVisibility());

        QRCodeActivity scan = open("pc-login-3");
        click(scan, R.id.btn_confirm);
        assertEquals(LoginActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());

        LoginEntity stale = signIn("13800000012");
        stale.setToken("expired");
        Cache.getCache().saveLogin(stale);
        click(scan, R.id.btn_confirm);
        waitFor(() -> "请先登录".contentEquals(scan.tvResult.getText()));
        assertTrue(!scan.isFinishing());
    }

    private static QRCodeActivity open(String code) {
        return Robolectric.buildActivity(QRCodeActivity.class,
                new Intent().putExtra(QRCodeActivity.EXTRA_CODE, code)).setup().get();
    }

    /** Signs the phone in by SMS code on the server and stores the login as the app does. */
    private static LoginEntity signIn(String phone) throws Exception {
        call("app/phoneVerifyCode/getPhoneVerifyCode.do?codeIndex=3&deviceId=t&phoneNumber=" + phone);
        JsonObject login = call("app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone
                + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone));
        LoginEntity user = new Gson().fromJson(login.get("data"), LoginEntity.class);
        Cache.getCache().saveLogin(user);
        return user;
    }

    private static void click(QRCodeActivity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject call(String path) throws Exception {
        Request request = new Request.Builder().url(TestServers.content.baseUrl() + path)
                .post(RequestBody.create("", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
