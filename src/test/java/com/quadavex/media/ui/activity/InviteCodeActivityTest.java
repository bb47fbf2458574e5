package com.quadavex.media.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.fragment.InvitationCodeFragment;
import com.quadavex.media.ui.fragment.InvitedRecordFragment;
import com.quadavex.media.ui.fragment.MyInvitationCodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.storage.KeyValueStore;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The invitation screen's three tabs: enter a code, my code, whom I invited. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {

    static {
        TestServers.start();
    }

    @Test
    public void enteringACodeBindsTheInviter() throws Exception {
        LoginEntity inviter = signIn("13800000061");
        String code = call("app/invitationCode/getMyAppInvitationCode.do?token=" + inviter.getToken())
                .getAsJsonObject("data").get("myInvitationCode").getAsString();
        LoginEntity me = signIn("13800000062");
        InvitationCodeFragment enter = tab(open(), InvitationCodeFragment.class);

        assertTrue(!enter.btnSubmit.isEnabled());
        enter.editCode.setText("   ");
        assertTrue(enter.btnSubmit.isEnabled());
        click(enter.btnSubmit);
        assertEquals("请输入邀请码", toast());
        enter.editCode.setText("NOSUCH");
        click(enter.btnSubmit);
        waitFor(() -> "邀请码不存在".equals(toast()));

        enter.editCode.setText(" " + code.toLowerCase() + " ");
        click(enter.btnSubmit);
        waitFor(() -> "绑定成功".equals(toast()));
        assertTrue(KeyValueStore.getBoolean("isBindInvitationCode", false));
        assertEquals(inviter.getId(), TestServers.content.record("users", Long.parseLong(me.getId())).get("invitedBy").getAsString());
        click(enter.btnSubmit);
        waitFor(() -> "您已经被邀请过了".equals(toast()));
    }

    @Test
    public void myCodeAndWhomIInvited() throws Exception {
        LoginEntity invited = signIn("13800000064");
        LoginEntity me = signIn("13800000063");
        String code = TestServers.content.record("users", Long.parseLong(me.getId())).get("myInvitationCode").getAsString();
        call("app/invitationCode/bindInvitationCode.do?token=" + invited.getToken() + "&invitationCode=" + code);

        InviteCodeActivity screen = open();
        MyInvitationCodeFragment mine = tab(screen, MyInvitationCodeFragment.class);
        waitFor(() -> code.equals(mine.tvMyCode.getText().toString()));
        click(screen.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        InvitedRecordFragment record = tab(screen, InvitedRecordFragment.class);
        waitFor(() -> "1".equals(record.tvTotalNum.getText().toString()));
        View row = record.rvRecord.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("138****0064", ((TextView) row.findViewById(R.id.tv_phone_num)).getText().toString());
        assertEquals("用户0064", ((TextView) row.findViewById(R.id.tv_user)).getText().toString());
    }

    /** The screen as Mine's "yaoqing" module opens it, with its three tabs. */
    private static InviteCodeActivity open() {
        InviteCodeActivity screen = Robolectric.buildActivity(InviteCodeActivity.class,
                new Intent().putExtra("title", "邀请好友")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.tabLayout.getTabCount());
        return screen;
    }

    private static <T extends Fragment> T tab(InviteCodeActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Clicks, then runs the main looper (the click debouncing re-arms there). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static JsonObject call(String path) throws Exception {
        Request request = new Request.Builder().url(TestServers.content.baseUrl() + path)
                .post(RequestBody.create("", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
