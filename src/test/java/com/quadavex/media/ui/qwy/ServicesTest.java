/*
 * Drives the service tab, the QWY login and registration screens, and binding in the Mine screen
 * under Robolectric, against two local backends started once per class: content for the app and
 * accounts for QWY. Tests set up users directly: signIn logs the app in over HTTP and stores it in
 * Cache, and qwyAccount registers a QWY account through CiamApi. Screens are then built, clicked
 * and checked through started Intents, result Intents and toasts. waitFor and toast come from
 * TestScreens; click here only performs the click and idles the main looper.
 */
package com.quadavex.media.ui.qwy;

import static com.quadavex.media.TestScreens.waitFor;
import static com.quadavex.media.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvelor.sdk.model.AppClient;
import com.cyvelor.sdk.model.OidcToken;
import com.cyvelor.sdk.model.request.QWYAccountRegisterRequest;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.activity.MineActivity;
import com.quadavex.media.ui.activity.WebServerViewActivity;
import com.quadavex.media.ui.fragment.MineFragment;
import com.quadavex.media.ui.qwy.activity.GdQWYDetailActivity;
import com.quadavex.media.ui.qwy.activity.GdQWYLoginActivity;
import com.quadavex.media.ui.qwy.activity.GdQWYRegisterCodeActivity;
import com.quadavex.media.ui.qwy.fragment.ServeFragment;
import com.quadavex.media.ui.qwy.fragment.ServeItemFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.api.CiamApi;
import app.util3.RsaUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The service tab and the government-service (QWY) account. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /** Before the first test's app reads the servers' addresses. */
    @BeforeClass
    public static void servers() {
        TestServers.start();
    }

    @Test
    public void serviceTabListsTypesAndOpensServices() throws Exception {
        // A plain FragmentActivity hosts the tab, which is added and committed synchronously.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServeFragment tab = ServeFragment.newInstance("服务", false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The tab count comes from the server, so reaching three means the types are loaded.
        waitFor(() -> tab.mTabLayout.getTabCount() == 3);
        assertEquals("生活服务", ((TextView) tab.mTabLayout.getTabAt(1).getCustomView()).getText().toString());

        // Type 1 with its sub-type 11: each type's name heads its services.
        ServeItemFragment gov = page(tab, 0);
        // Type 1 and its sub-type 11 together give five rows, each type's name row heading its
        // services.
        waitFor(() -> gov.mRecyclerView.getAdapter().getItemCount() == 5);
        assertEquals("政务服务", text(gov.mRecyclerView, 0, R.id.tv_name));
        assertEquals("办事指南", text(gov.mRecyclerView, 1, R.id.txt_icon));
        click(row(gov.mRecyclerView, 1));
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebServerViewActivity.class.getName(), web.getComponent().getClassName());
        WebServerViewActivity page = Robolectric.buildActivity(WebServerViewActivity.class, web).setup().get();
        // The web screen loads the service's address, built from the content backend's base URL.
        assertEquals(TestServers.content.baseUrl() + "h5/page/download", shadowOf(page.mWebView).getLastLoadedUrl());
        // Without an address the web screen closes.
        assertTrue(Robolectric.buildActivity(WebServerViewActivity.class).setup().get().isFinishing());

        // An app that isn't installed goes to its store page.
        ServeItemFragment life = page(tab, 1);
        waitFor(() -> life.mRecyclerView.getAdapter().getItemCount() == 3);
        click(row(life.mRecyclerView, 2));
        // The store page for an app that isn't installed is identified by its package in the query
        // string.
        assertTrue(shadowOf(host).getNextStartedActivity().getDataString().endsWith("id=com.example.citybus"));
    }

    @Test
    public void qwyServiceNeedsQwyLoginThenOpensWithTemporaryToken() throws Exception {
        // Both logins are needed: the app login for the service tab and a registered QWY account
        // to log in with.
        signIn("13800000161");
        qwyAccount("13900000161", "秦一", "pw161");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ServeFragment tab = ServeFragment.newInstance("服务", false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(() -> tab.mTabLayout.getTabCount() == 3);
        ServeItemFragment qwy = page(tab, 2);
        waitFor(() -> qwy.mRecyclerView.getAdapter().getItemCount() == 2);
        // Without a QWY login, tapping the QWY service opens the QWY login screen instead.
        click(row(qwy.mRecyclerView, 1));
        Intent toLogin = shadowOf(host).getNextStartedActivity();
        assertEquals(GdQWYLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Login by SMS code (the screen opens in code mode).
        GdQWYLoginActivity login = Robolectric.buildActivity(GdQWYLoginActivity.class, toLogin).setup().get();
        login.etUserName.setText("13900000161");
        click(login.tvSendCode);
        waitFor(() -> "验证码发送成功".equals(toast()));
        // In code mode the password field takes the SMS code that the accounts backend last sent.
        login.etUserPassword.setText(TestServers.accounts.lastSmsCode("13900000161"));
        click(login.btnSign);
        waitFor(login::isFinishing);
        Intent result = shadowOf(login).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Delivers the login result back to the host, as the system would after the login screen
        // finishes.
        shadowOf(host).receiveResult(toLogin, Activity.RESULT_OK, result);
        // The token is validated and exchanged for a temporary one, which opens the service.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(row(qwy.mRecyclerView, 1));
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GdQWYDetailActivity.class.getName(), detail.getComponent().getClassName());
        String temp = detail.getStringExtra("qwyToken");
        // The service gets the exchanged temporary token, so it must differ from the token the
        // login returned.
        assertFalse(temp.equals(result.getStringExtra("qwyToken")));
        // The temporary token is placed in the accessLink parameter of the service address.
        assertEquals(TestServers.content.baseUrl() + "h5/page/download?from=qwy&accessLink=" + temp + "&handleWay=6",
                detail.getStringExtra("url"));
        GdQWYDetailActivity service = Robolectric.buildActivity(GdQWYDetailActivity.class, detail).setup().get();
        assertEquals(detail.getStringExtra("url"), shadowOf(service.mWebView).getLastLoadedUrl());
    }

    @Test
    public void loginByPasswordAndItsChecks() throws Exception {
        qwyAccount("13900000162", "秦二", "pw162");
        GdQWYLoginActivity login = Robolectric.buildActivity(GdQWYLoginActivity.class).setup().get();
        // Code mode: a code must have been requested first.
        login.etUserName.setText("13900000162");
        // A code typed before any code was requested is rejected locally.
        login.etUserPassword.setText("123456");
        click(login.btnSign);
        assertEquals("请输入正确的验证码", toast());

        // Switching to password mode flips the label to the other mode, hides the send-code view,
        // makes the field a masked text password field and clears it.
        click(login.tvChangeLogin);
        assertEquals("手机验证码登录", login.tvChangeLogin.getText().toString());
        assertEquals(View.GONE, login.tvSendCode.getVisibility());
        // The field is now a masked text password field.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, login.etUserPassword.getInputType());
        assertTrue(login.etUserPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals("", login.etUserPassword.getText().toString());
        // The sign-in button stays disabled while the field is empty.
        assertFalse(login.btnSign.isEnabled());
        // A seven-digit phone number enables the button but fails the phone check on click.
        login.etUserName.setText("1390000");
        login.etUserPassword.setText("pw162");
        assertTrue(login.btnSign.isEnabled());
        click(login.btnSign);
        assertEquals("请输入正确的手机号", toast());
        login.etUserName.setText("13900000162");
        login.etUserPassword.setText("");
        click(login.btnSign);
        assertEquals("请输入密码", toast());
        login.etUserPassword.setText("wrong");
        click(login.btnSign);
        // A wrong password reaches the server and comes back as an error toast; the screen stays
        // open.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertFalse(login.isFinishing());

        login.etUserPassword.setText("pw162");
        click(login.btnSign);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String qwyToken = shadowOf(login).getResultIntent().getStringExtra("qwyToken");
        // A successful login also stores the QWY token in Cache, identical to the one in the
        // result Intent.
        assertEquals(qwyToken, Cache.getCache().getQWYInfo().getAccess_token());
    }

    @Test
    public void registerFromTheLoginScreen() throws Exception {
        GdQWYLoginActivity login = Robolectric.buildActivity(GdQWYLoginActivity.class).setup().get();
        // The register link closes the login screen and opens the code registration screen.
        click(login.findViewById(R.id.tv_qwy_register));
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(GdQWYRegisterCodeActivity.class.getName(), next.getComponent().getClassName());
        GdQWYRegisterCodeActivity register = Robolectric.buildActivity(GdQWYRegisterCodeActivity.class, next).setup().get();

        register.etPhone.setText("13900000163");
        // The code is filled before any code was sent, so the local code check fails first.
        register.etCode.setText("000000");
        register.etPassword.setText("pw163");
        click(register.btnRegister);
        assertEquals("请输入正确的验证码", toast());
        click(register.tvSendCode);
        waitFor(() -> "验证码发送成功".equals(toast()));
        click(register.btnRegister);
        // Once a code was sent, the next check wants both the name and the ID number.
        assertEquals("请输入姓名和身份证号", toast());
        register.etName.setText("秦三");
        register.etCertNo.setText("610102199001010013");
        click(register.btnRegister);
        // All fields pass the local checks, but the fixed code doesn't match the sent one, so the
        // server rejects it.
        waitFor(() -> "验证码错误".equals(toast()));

        click(register.tvSendCode);
        waitFor(() -> "验证码发送成功".equals(toast()));
        register.etCode.setText(TestServers.accounts.lastSmsCode("13900000163"));
        click(register.btnRegister);
        waitFor(register::isFinishing);
        assertEquals("注册成功", toast());
        // After registering, the screen goes back to the QWY login screen.
        assertEquals(GdQWYLoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The new account signs in with its phone number and password.
        OidcToken token = CiamApi.getInstance().loginPasswordQwy(passwordLogin("13900000163", "pw163"));
        // The username claim is read from the id token, checked with the accounts backend's public
        // key.
        assertEquals("秦三", RsaUtils.parseJwtUser(token.getId_token(), TestServers.accounts.jwkPublicKey()).getQwyUsername());
        // Its id token verifies; the same token with other claims under the old signature does not.
        assertTrue(token.verifyIdToken());
        // Replaces only the middle payload part with new claims and keeps the first part and the
        // original signature, so verification must fail.
        String[] parts = token.getId_token().split("\\.");
        token.setId_token(parts[0] + "." + java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(
                "{\"qwyUsername\":\"秦四\",\"exp\":4102444800}".getBytes(java.nio.charset.StandardCharsets.UTF_8)) + "." + parts[2]);
        assertFalse(token.verifyIdToken());
    }

    @Test
    public void bindAndUnbindFromMine() throws Exception {
        signIn("13800000164");
        qwyAccount("13900000164", "秦四", "pw164");
        MineActivity host = Robolectric.buildActivity(MineActivity.class).setup().get();
        MineFragment mine = (MineFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The Mine list loads twelve rows; row 1 is the QWY binding row.
        waitFor(() -> mine.contentRecyclerView.getAdapter().getItemCount() == 12);
        assertEquals("去绑定", text(mine.contentRecyclerView, 1, R.id.tv_right));
        click(row(mine.contentRecyclerView, 1));
        Intent toLogin = shadowOf(host).getNextStartedActivity();
        assertEquals(GdQWYLoginActivity.class.getName(), toLogin.getComponent().getClassName());

        GdQWYLoginActivity login = Robolectric.buildActivity(GdQWYLoginActivity.class, toLogin).setup().get();
        // Binding uses password mode, so the mode is switched before filling the fields.
        click(login.tvChangeLogin);
        login.etUserName.setText("13900000164");
        login.etUserPassword.setText("pw164");
        click(login.btnSign);
        waitFor(login::isFinishing);

        // A fresh MineActivity reads the stored QWY login and shows the bound state.
        MineActivity again = Robolectric.buildActivity(MineActivity.class).setup().get();
        MineFragment bound = (MineFragment) again.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> bound.contentRecyclerView.getAdapter().getItemCount() == 12
                && "解除绑定".equals(text(bound.contentRecyclerView, 1, R.id.tv_right)));
        assertEquals("绑定秦务员(秦四)", text(bound.contentRecyclerView, 1, R.id.tv_name));
        click(row(bound.contentRecyclerView, 1));
        // Unbinding asks for confirmation; the confirm view is looked up in the activity's views.
        click(again.findViewById(R.id.tv_confirm));
        waitFor(() -> "去绑定".equals(text(bound.contentRecyclerView, 1, R.id.tv_right)));
    }

    private static ServeItemFragment page(ServeFragment tab, int i) {
        // Switching pages without animation and idling lets ViewPager2 create that page's
        // fragment.
        tab.mViewPager2.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags each page's fragment as "f" plus its item id, so the fragment
        // is looked up by that tag.
        return (ServeItemFragment) tab.getChildFragmentManager().findFragmentByTag("f" + tab.mViewPager2.getAdapter().getItemId(i));
    }

    private static View row(RecyclerView list, int position) {
        // A 4000 px tall layout lets every row of these short lists bind without scrolling.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Clicks, then runs the main looper (the click debouncing re-arms there). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers a QWY account at the account centre, its password encoded as the screens send it. */
    private static void qwyAccount(String phone, String name, String password) {
        QWYAccountRegisterRequest request = new QWYAccountRegisterRequest();
        // The register SMS returns a tid that ties the code to this registration request.
        request.setTid(CiamApi.getInstance().sendQwySms(phone, "register").getTid());
        request.setUserMobile(phone);
        request.setValidateCode(TestServers.accounts.lastSmsCode(phone));
        request.setUserName(name);
        // The password is base64-encoded with RsaUtils, the same encoding the screens send.
        request.setLoginPassword(RsaUtils.base64Encode(password));
        CiamApi.getInstance().registerQwyAccount(request);
    }

    private static com.cyvelor.sdk.model.request.QWYLoginRequest passwordLogin(String phone, String password) {
        // Builds the password login request in the same form as the screens, for direct CiamApi
        // calls.
        com.cyvelor.sdk.model.request.QWYLoginRequest request = new com.cyvelor.sdk.model.request.QWYLoginRequest();
        request.setUserName(phone);
        request.setLoginPassword(RsaUtils.base64Encode(password));
        return request;
    }

    /** Signs the phone in to the app by SMS code on the content backend, as the app stores it. */
    private static void signIn(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = TestServers.content.baseUrl();
        // The code request is a GET, closed at once, since only the code stored on the backend
        // matters.
        http.newCall(new Request.Builder().url(base + "app/phoneVerifyCode/getPhoneVerifyCode.do?phoneNumber=" + phone).build()).execute().close();
        String url = base + "app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone);
        // The login itself is a POST with an empty body; its data field holds the login entity.
        String reply = http.newCall(new Request.Builder().url(url).post(RequestBody.create(new byte[0])).build()).execute().body().string();
        // Storing the parsed login in Cache is what the screens read to treat the app as logged
        // in.
        Cache.getCache().saveLogin(new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), LoginEntity.class));
    }
}
