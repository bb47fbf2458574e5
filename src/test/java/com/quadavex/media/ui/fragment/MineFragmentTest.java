/*
 * Exercises the personal page inside MineActivity with a user signed in through the test server's
 * SMS-code login. The login result is stored in the shared Cache as the app stores it. Each test
 * signs in before opening the screen, so the page reads that cached login when it is created. The
 * sign-out test then opens a fresh screen to see the state after the login is cleared. Rows are
 * reached by scrolling and running the looper, and every click runs the looper afterwards so
 * started activities are recorded before they are read.
 */
package com.quadavex.media.ui.fragment;

import static com.quadavex.media.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.activity.ActivityDetailsActivity;
import com.quadavex.media.ui.activity.CollectionActivity;
import com.quadavex.media.ui.activity.ContributeActivity;
import com.quadavex.media.ui.activity.FeedBackActivity;
import com.quadavex.media.ui.activity.HotListActivity;
import com.quadavex.media.ui.activity.MineActivity;
import com.quadavex.media.ui.activity.PoliticalSituationActivity;
import com.quadavex.media.ui.activity.SettingActivity;
import com.quadavex.media.ui.activity.SmartReplyActivity;
import com.quadavex.media.ui.activity.SurveyActivity;
import com.quadavex.media.ui.chief.activity.MyChiefActivity;
import com.quadavex.media.ui.qwy.activity.GdQWYLoginActivity;
import com.quadavex.media.ui.scoreMall.activity.ScoreRulesActivity;
import com.quadavex.media.ui.scoreMall.activity.ScoreSignInActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** My page (MineFragment, here in its standalone host MineActivity): header, modules, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    @Test
    public void myPageShowsProfileAndOpensModules() throws Exception {
        signIn("13800000051");
        MineActivity host = open();
        MineFragment mine = (MineFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Sixteen modules from the server: the first four in the grid, the rest in the list.
        waitFor(() -> mine.contentRecyclerView.getAdapter().getItemCount() == 12);
        assertEquals(4, mine.topRecyclerView.getAdapter().getItemCount());
        assertEquals("用户0051", mine.tvName.getText().toString());
        assertEquals("138****0051", mine.tvPhoneNum.getText().toString());
        assertEquals("我的收藏", text(mine.topRecyclerView, 0, R.id.tv_name));
        // Row 1 of the list is the service-account module, whose right-hand label shows the
        // unbound state for this user.
        assertEquals("去绑定", text(mine.contentRecyclerView, 1, R.id.tv_right));

        click(row(mine.topRecyclerView, 0));
        assertEquals(CollectionActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        click(row(mine.contentRecyclerView, 0));
        assertEquals(FeedBackActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Not bound to the service account yet: its login opens over my page, which stays.
        click(row(mine.contentRecyclerView, 1));
        assertEquals(GdQWYLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(host.isFinishing());
        click(mine.tvName);
        Intent settings = shadowOf(host).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, settings.getIntExtra("type", -1));
    }

    /** The screens reached by their module code: each module in the list opens its own; the event module opens its event. */
    @Test
    public void moduleCodesOpenTheirScreens() throws Exception {
        signIn("13800000053");
        MineActivity host = open();
        MineFragment mine = (MineFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> mine.contentRecyclerView.getAdapter().getItemCount() == 12);
        // One screen for each list row from 3 to 11, in list order, so 3 + 8 reaches the last of
        // the twelve rows.
        Class<?>[] screens = {ScoreSignInActivity.class, ScoreRulesActivity.class, SmartReplyActivity.class, ContributeActivity.class,
                HotListActivity.class, PoliticalSituationActivity.class, MyChiefActivity.class, SurveyActivity.class, ActivityDetailsActivity.class};
        // Kept after the loop: the last intent is the event module's, and it is reused below to
        // build the event screen.
        Intent opened = null;
        for (int i = 0; i < screens.length; i++) {
            click(row(mine.contentRecyclerView, 3 + i));
            opened = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }
        ActivityDetailsActivity event = Robolectric.buildActivity(ActivityDetailsActivity.class, opened).setup().get();
        // The event screen loads by the intent's extras, and the address appears once the server
        // has answered.
        waitFor(() -> "市体育中心".equals(event.tvAddress.getText().toString()));
    }

    @Test
    public void signOutWithoutAppSettingsClearsLogin() throws Exception {
        signIn("13800000052");
        // This path needs no cached app settings, so that is confirmed before signing out.
        assertNull(Cache.getCache().getAPPAllSet());
        MineActivity host = open();
        click(host.findViewById(R.id.btn_sign_out));
        // The confirm button is in the view tree of the host. Confirming clears the cached login
        // and finishes the host.
        click(host.findViewById(R.id.tv_confirm));
        assertNull(Cache.getCache().getLogin());
        assertTrue(host.isFinishing());

        // A new host reads the now-empty login cache, so it shows the signed-out state.
        MineActivity signedOut = open();
        MineFragment mine = (MineFragment) signedOut.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("未登录", mine.tvName.getText().toString());
        assertEquals(View.GONE, mine.btnLoginOut.getVisibility());
        // Signed out, the avatar opens nothing.
        click(mine.ivHerd);
        // Null means no activity was started.
        assertNull(shadowOf(signedOut).getNextStartedActivity());
    }

    /** MineActivity with its page added and laid out (a frame runs). */
    private static MineActivity open() {
        MineActivity host = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Lets 100 ms of posted work and a frame run, so the fragment's views are bound before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return host;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first so a holder exists for the position. findViewHolderForAdapterPosition
        // gives null for a row that is not laid out, and the next line would then throw.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    /** Signs the phone in by SMS code on the server and stores the login as the app does. */
    private static LoginEntity signIn(String phone) throws Exception {
        // The test server records the code it sends for the number, and lastSmsCode reads it back
        // for the login call.
        call("app/phoneVerifyCode/getPhoneVerifyCode.do?codeIndex=3&deviceId=t&phoneNumber=" + phone);
        JsonObject login = call("app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone
                + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone));
        // Only the data member of the answer is mapped to LoginEntity, and that object is what the
        // cache keeps.
        LoginEntity user = new Gson().fromJson(login.get("data"), LoginEntity.class);
        Cache.getCache().saveLogin(user);
        return user;
    }

    private static JsonObject call(String path) throws Exception {
        // Every call is a POST with an empty JSON body; all parameters travel in the query string.
        Request request = new Request.Builder().url(TestServers.content.baseUrl() + path)
                .post(RequestBody.create("", MediaType.get("application/json"))).build();
        // try-with-resources closes the response; a body that is not a JSON object makes
        // getAsJsonObject throw.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
