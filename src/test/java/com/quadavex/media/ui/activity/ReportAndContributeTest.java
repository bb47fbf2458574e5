/*
 * Drives the contribution and report screens under Robolectric against the shared test servers,
 * then checks what the server stored. Each test either signs in with login(), which goes through
 * the server's SMS-code endpoints and saves the login in Cache, or clears the login to reach the
 * refused paths. The test then fills the screen, clicks its menu button and uses waitFor to wait
 * for the toast the screen shows. stored() then scans the server's records for the row the
 * submission created. Clicks are debounced, so click() loops the main thread after each one, and
 * enableClicks switches the debouncer back on before every test.
 */
package com.quadavex.media.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;

import app.util3.NewsNavigator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Submitting a contribution (ContributeActivity, ContributePresenter), and reporting an article
 * with a type, text and a picture (ReportActivity, ReportPresenter).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAndContributeTest {

    /**
     * Starts the servers once for the class; every test and helper below reaches them through
     * TestServers.content.
     */
    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    /** ButterKnife's click debouncer stays off if a test ended before its re-enabling post ran. */
    @Before
    public void enableClicks() throws Exception {
        // The flag is set by reflection with a null target, which only works because the field is
        // static; without it, the first click of a test could be swallowed by a debouncer left off
        // by the previous test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void submitsContribution() throws Exception {
        // Each test signs in with its own phone number, so its user and records do not mix with
        // those of other tests.
        login("13900000381");
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the fields are filled.
        ContributeActivity screen = Robolectric.buildActivity(ContributeActivity.class).setup().get();
        fill(screen, "社区运动会", "周六上午在中心广场举行。");
        // The menu view acts as the submit button of both screens.
        click(screen.findViewById(R.id.menu));
        // Submission goes over the network, so the test loops the main thread until the success
        // toast appears, for up to 30 s.
        waitFor(() -> "投稿成功，请等待审核".equals(toast()));
        assertTrue(screen.isFinishing());
        // The publication is found by its title, which is unique to this test, among record ids 1
        // to 99.
        JsonObject stored = stored("publications", "title", "社区运动会");
        assertEquals("周六上午在中心广场举行。", stored.get("publicationContent").getAsString());
        assertEquals("13900000381", stored.get("publicationUserPhone").getAsString());
    }

    @Test
    public void contributionWithEmptyFieldsOrSignedOut() throws Exception {
        // With no stored login, the request reaches the server unsigned, which leads to the
        // refusal checked at the end.
        Cache.getCache().clearLogin();
        ContributeActivity screen = Robolectric.buildActivity(ContributeActivity.class).setup().get();
        click(screen.findViewById(R.id.menu));
        // The toast is read straight after the click, with no waiting, so the empty-title check
        // happens on the screen before any request.
        assertEquals("请输入标题", toast());
        // Content made of a single space counts as empty: the next toast asks for content.
        fill(screen, "标题", " ");
        click(screen.findViewById(R.id.menu));
        assertEquals("请输入内容", toast());
        // Signed out, the server refuses it and the form stays.
        fill(screen, "标题", "内容");
        click(screen.findViewById(R.id.menu));
        // This refusal comes back from the server, so it needs waitFor, unlike the two local
        // checks above.
        waitFor(() -> "请先登录".equals(toast()));
        // A refused submission leaves the form open with its text.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void reportsAnArticle() throws Exception {
        // The returned login keeps the token that the expected verifyToken is computed from below.
        LoginEntity login = login("13900000391");
        // As the share menu's report entry opens it.
        NewsNavigator.startActivityWithLogin(RuntimeEnvironment.getApplication(), ReportActivity.class, article(1001));
        // A signed-in user gets ReportActivity itself; the shadow application records that intent,
        // and building the screen from it carries the "id" extra 1001.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // types() returns only once the four report types have loaded and the list has child
        // views.
        RecyclerView types = types(screen);
        // The second row, at index 1, is the type whose id the server later stores as 2.
        View row = types.getChildAt(1);
        assertEquals("低俗内容", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // No type picked yet.
        click(screen.findViewById(R.id.menu));
        // The missing-type check is local: the toast is there at once, with no waiting.
        assertEquals("请选择举报类型", toast());
        click(row);
        // After the click, the selected row's check mark is drawn from R.drawable.ic_on.
        ImageView check = types.getChildAt(1).findViewById(R.id.img_check);
        assertEquals(R.drawable.ic_on, shadowOf(check.getDrawable()).getCreatedFromResId());
        ((EditText) screen.findViewById(R.id.et_content)).setText("标题党");
        // A picture from the picker is uploaded at once.
        click(screen.findViewById(R.id.iv_report_picture));
        // The picture button starts a picker for a result; the test takes that intent so it can
        // answer it.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A three-byte temporary file stands as the picked image and is deleted when the JVM
        // exits.
        File picture = File.createTempFile("report", ".png");
        picture.deleteOnExit();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Delivering RESULT_OK with the file's Uri starts the upload.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The test waits until the latest dialog is no longer showing before submitting, so the
        // upload step has settled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(screen.findViewById(R.id.menu));
        waitFor(() -> "举报成功，我们会尽快处理".equals(toast()));
        assertTrue(screen.isFinishing());
        // The report is found by its text, which is unique to this test.
        JsonObject stored = stored("reports", "reportContent", "标题党");
        assertEquals(1001, stored.get("articleId").getAsInt());
        // Row index 1 was picked, so the stored type id is 2.
        assertEquals(2, stored.get("reportTypeId").getAsInt());
        // The picture is stored as a URL under the server's /files/ path rather than as local file
        // data.
        assertTrue(stored.get("reportPicture").getAsString().contains("/files/"));
        // The token proves the signed-in user: md5 of "<token>##<article id>".
        byte[] md5 = MessageDigest.getInstance("MD5").digest((login.getToken() + "##1001").getBytes("UTF-8"));
        // The %032x format pads to 32 hex digits because BigInteger drops leading zeros; a digest
        // starting with byte 0x0f prints as "0f…" and not "f…".
        assertEquals(String.format("%032x", new BigInteger(1, md5)), stored.get("verifyToken").getAsString());
    }

    @Test
    public void reportSignedOut() throws Exception {
        // Clearing the login makes startActivityWithLogin take its signed-out branch.
        Cache.getCache().clearLogin();
        // The share menu sends a signed-out reader to the login screen.
        NewsNavigator.startActivityWithLogin(RuntimeEnvironment.getApplication(), ReportActivity.class, article(1001));
        // The next started activity is LoginActivity in place of the report screen.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Signed out while the screen is open: nothing is sent.
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class).putExtras(article(1001))).setup().get();
        // A type is picked first, so the type check passes and the login check is the one that
        // stops the report.
        click(types(screen).getChildAt(0));
        click(screen.findViewById(R.id.menu));
        // The toast is read with no waiting, so the refusal happens on the screen itself.
        assertEquals("请先登录", toast());
        assertFalse(screen.isFinishing());
    }

    /**
     * The extras carry only the article id under "id", the key the report screen reads.
     */
    private static Bundle article(int id) {
        Bundle extras = new Bundle();
        extras.putInt("id", id);
        return extras;
    }

    /** The report type list once loaded, laid out. */
    private static RecyclerView types(ReportActivity screen) throws InterruptedException {
        RecyclerView types = screen.findViewById(R.id.recyclerView);
        // The report types come from the server, so the test waits until the adapter holds all
        // four.
        waitFor(() -> types.getAdapter().getItemCount() == 4);
        // A RecyclerView creates no child views until it is measured and laid out; exact sizes of
        // 1000 by 2000 give it room for all four rows, so getChildAt returns them.
        types.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1000, 2000);
        return types;
    }

    private static void fill(ContributeActivity screen, String title, String content) {
        ((EditText) screen.findViewById(R.id.et_title)).setText(title);
        ((EditText) screen.findViewById(R.id.et_content)).setText(content);
    }

    /**
     * Returns the first record, among ids 1 to 99 in order, whose field equals value; ids with no
     * record are skipped, and an AssertionError is thrown if nothing matches.
     */
    private static JsonObject stored(String table, String field, String value) {
        for (long id = 1; id < 100; id++) {
            JsonObject e = TestServers.content.record(table, id);
            if (e != null && value.equals(e.get(field).getAsString())) {
                return e;
            }
        }
        throw new AssertionError("not stored: " + value);
    }

    /** The text of the last toast (the app's toasts have their own view). */
    private static String toast() {
        // Returns null while no toast has been shown; otherwise it reads tv_toast from the toast's
        // custom view, since its text is not a plain toast message.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Clicks, then lets the click debouncer reset. */
    private static void click(View view) throws InterruptedException {
        // The click runs synchronously; the wait afterwards only lets the main thread run what the
        // click posted.
        view.performClick();
        // Even with a condition that is always true, waitFor makes at least three 20 ms rounds, so
        // the debouncer's posted re-enable runs before the next click.
        waitFor(() -> true);
    }

    private static LoginEntity login(String phone) throws Exception {
        // Signs in over plain HTTP, outside the app, so the test controls which phone number is
        // used.
        OkHttpClient http = new OkHttpClient();
        String base = TestServers.content.baseUrl();
        // Asking for a code makes the server keep it, and lastSmsCode reads it back for the login
        // call.
        http.newCall(new Request.Builder().url(base + "app/phoneVerifyCode/getPhoneVerifyCode.do?phoneNumber=" + phone).build()).execute().close();
        String url = base + "app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone);
        // The login endpoint is called as a POST with an empty body.
        String reply = http.newCall(new Request.Builder().url(url).post(RequestBody.create(new byte[0])).build()).execute().body().string();
        // The user is taken from the reply's "data" member.
        LoginEntity login = new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), LoginEntity.class);
        // Saving the login in Cache is what makes the screens treat the user as signed in.
        Cache.getCache().saveLogin(login);
        return login;
    }

    /** Loops the main thread (at least 60 ms) until done, 30 s at most. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition i < 3 forces three rounds, about 60 ms, before done is checked; after that
        // the loop stops as soon as done holds, or after 1500 rounds of 20 ms, which is 30 s.
        for (int i = 0; i < 1500 && (i < 3 || !done.getAsBoolean()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On a timeout this assertion fails the test.
        assertTrue(done.getAsBoolean());
    }
}
