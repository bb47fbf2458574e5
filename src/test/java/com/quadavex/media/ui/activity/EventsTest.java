/*
 * Robolectric tests that drive the event sign-up, my-events, survey, module content page and voice
 * recording screens against test servers shared by the whole class. Each test seeds records
 * straight into TestServers.content, builds the activity with Robolectric, clicks views and pumps
 * the main looper. It then checks both the screen and what the server stored. Signing in goes
 * through the server's SMS-code endpoints and is saved to Cache. The @Before step clears that
 * login, so every test begins signed out and signs in only if it needs a user. Record ids keep
 * growing across tests, so tests read records back by counting rather than by fixed ids.
 */
package com.quadavex.media.ui.activity;

import static com.quadavex.media.TestScreens.waitFor;
import static com.quadavex.media.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.BooleanSupplier;

import app.util3.NewsNavigator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Sign up for an event, my events and their notice, the survey, a module's content page, a voice clip. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @BeforeClass

    public static void servers() {

        // Started once for the class, so records added by one test stay in the store for the later
        // ones.
        TestServers.start();

    }

    @Before
    public void signOut() {
        // Without this, a login saved by an earlier test would carry over, and the signed-out path
        // in signUpRules would not reach the login screen.
        Cache.getCache().clearLogin();
    }

    // ---- sign up for an event ----

    @Test
    public void signUpForAnEvent() throws Exception {
        login("13900000921");
        long id = event(4, 10);
        ActivityDetailsActivity page = details(id);
        assertEquals("报名中", page.btPurchase.getText().toString());
        assertTrue(page.btPurchase.isEnabled());
        assertEquals("市民中心", page.tvAddress.getText().toString());

        View form = openForm(page);
        fillName(form, "张三");
        // Form rows follow the field sort. Row 0 is the name field and row 1 the size field, whose
        // inner list holds options A and B; child 1 is option B.
        RecyclerView options = ((RecyclerView) form.findViewById(R.id.rv_pop)).getChildAt(1).findViewById(R.id.rv_item);
        click(options.getChildAt(1).findViewById(R.id.ck_select));
        click(form.findViewById(R.id.tv_submit_sing_up_pop));

        // The popup holding the sign-up number is opened once the server accepts the form.
        waitFor(() -> latestPopup().getContentView().findViewById(R.id.tv_sing_up_num_su) != null);
        // lastId is the record count, which equals the newest id only because ids start at 1 with
        // no gaps.
        JsonObject stored = TestServers.content.record("eventSignUps", lastId("eventSignUps"));
        // Each answer is written as field id, colon, value, and answers are joined by "--!1--".
        // The field ids are id*10 and id*10+1, so for event 5 the expected text is
        // "50:张三--!1--51:B".
        assertEquals(id + "0:张三--!1--" + id + "1:B", stored.get("answerUser").getAsString());
        TextView number = latestPopup().getContentView().findViewById(R.id.tv_sing_up_num_su);
        // The shown number is the fixed prefix plus the code the server generated for this
        // sign-up.
        assertEquals("报名号:" + stored.get("eventRegistrationCode").getAsString(), number.getText().toString());
    }

    @Test
    public void signUpRules() throws Exception {
        // Closed events keep the button off; signed out, the button leads to the login screen.
        ActivityDetailsActivity closed = details(event(88, 10));
        assertEquals("已结束", closed.btPurchase.getText().toString());
        assertFalse(closed.btPurchase.isEnabled());
        ActivityDetailsActivity open = details(event(4, 10));
        // Still signed out at this point, so the click starts LoginActivity and finishes the
        // details page.
        click(open.btPurchase);
        assertEquals(LoginActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        assertTrue(open.isFinishing());

        // An empty field stops the submit; a full event opens no form.
        login("13900000922");
        long id = event(4, 10);
        View form = openForm(details(id));
        // Submitted with the name row left empty: the toast names the first item and no sign-up is
        // sent.
        click(form.findViewById(R.id.tv_submit_sing_up_pop));
        assertEquals("第1项不能为空", toast());
        // Capacity 1, filled by a sign-up under another user id, so the page treats the event as
        // full.
        long full = event(4, 1);
        signUpAs(9999, full, "X");
        ActivityDetailsActivity fullPage = details(full);
        // Kept for the identity check below: if the click had opened a form, latestPopup would
        // return a new window.
        PopupWindow before = latestPopup();
        click(fullPage.btPurchase);
        waitFor(() -> "名额已满".equals(toast()));
        assertTrue(before == latestPopup());
    }

    // ---- my events and their notice ----

    @Test
    public void myEventsAndTheirNotice() throws Exception {
        login("13900000931");
        long id = event(4, 10);
        // Seeded straight into the store for the signed-in user, with the code being the id
        // followed by "00042", so the list has one row without going through the form.
        signUpAs(Long.parseLong(Cache.getCache().getLogin().getId()), id, id + "00042");
        // A bare activity only serves as the caller of openMyModule; the intent it starts is then
        // replayed into MyActivityListActivity.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        MyModuleEntity module = new Gson().fromJson("{\"moduleCode\":\"huodong\",\"moduleName\":\"我的活动\",\"moduleGoType\":\"code\"}", MyModuleEntity.class);
        NewsNavigator.openMyModule(mine, module);
        MyActivityListActivity list = Robolectric.buildActivity(MyActivityListActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals("我的活动", list.tvTitle.getText().toString());
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        // RecyclerView creates its child rows only during layout, so without measure and layout
        // getChildAt(0) would return null.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        View row = list.recyclerView.getChildAt(0);
        assertEquals("报名中", ((TextView) row.findViewById(R.id.tv_sing_up)).getText().toString());
        // The row click starts EventNotificationActivity, whose intent is then read from the
        // list's shadow.
        row.performClick();

        EventNotificationActivity notice = Robolectric.buildActivity(EventNotificationActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The notice shows the seeded code, which proves the row passed on this sign-up.
        assertEquals("报名号:" + id + "00042", notice.tvSingUpNumSu.getText().toString());
        assertEquals("活动地址:市民中心", notice.tvActivityAddressSu.getText().toString());
    }

    // ---- the survey ----

    @Test
    public void takeTheSurvey() throws Exception {
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class).setup().get();
        // The survey loads its questions from the server and the adapter is set only once they
        // arrive; idle then lets the rows bind.
        waitFor(() -> survey.rvCurvey.getAdapter() != null);
        idle();
        assertEquals("读者满意度调查", survey.tvSurveyTitle.getText().toString());
        RecyclerView questions = survey.rvCurvey;

        // Nothing answered: the first question is named and nothing is sent.
        int before = count("surveyAnswers");
        click(survey.tvSubmit);
        assertEquals("第1题不能为空", toast());

        // Question 1 gets option B (child 1) through a click.
        click(((RecyclerView) questions.getChildAt(0).findViewById(R.id.rv_item)).getChildAt(1).findViewById(R.id.ck_select));
        // Question 2 takes several answers; A and C are checked directly with setChecked.
        RecyclerView many = questions.getChildAt(1).findViewById(R.id.rv_item);
        ((CheckBox) many.getChildAt(0).findViewById(R.id.ck_select)).setChecked(true);
        ((CheckBox) many.getChildAt(2).findViewById(R.id.ck_select)).setChecked(true);
        ((EditText) questions.getChildAt(2).findViewById(R.id.edit_text)).setText("多报道社区");
        click(survey.tvSubmit);
        waitFor(() -> count("surveyAnswers") == before + 1);
        // Answers are question number, colon, answer, joined by a full-width ampersand; several
        // options are comma-joined, as in "2:A,C".
        assertEquals("1:B＆2:A,C＆3:多报道社区",
                TestServers.content.record("surveyAnswers", lastId("surveyAnswers")).get("questionAnswerUser").getAsString());
    }

    // ---- a module's content page ----

    @Test
    public void readAModuleContentPage() throws Exception {
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        // A module with moduleGoType "content" and id 7; the intent openMyModule starts is
        // replayed into WebViewContentActivity.
        MyModuleEntity help = new Gson().fromJson("{\"id\":7,\"moduleCode\":\"help\",\"moduleName\":\"使用帮助\",\"moduleGoType\":\"content\"}", MyModuleEntity.class);
        NewsNavigator.openMyModule(mine, help);
        WebViewContentActivity page = Robolectric.buildActivity(WebViewContentActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        assertEquals("使用帮助", page.tvTitle.getText().toString());
        ShadowWebView web = shadowOf(page.mWebView);
        // The HTML arrives through loadDataWithBaseURL once the content request returns, so the
        // test polls for it.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("下拉刷新可获取最新内容"));
        assertNotNull(web.getJavascriptInterface("imagelistener"));
        assertNotNull(web.getJavascriptInterface("Ty_H5_Bridge"));
    }

    // ---- a voice clip ----

    @Test
    public void recordAVoiceClip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The clip is handed back as a content URI through FileProvider, which needs the authority
        // registered first.
        registerFileProvider(app);

        // Without the microphone permission nothing is recorded, so there is no clip to hand back.
        RecordingActivity denied = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        // ll_middle toggles recording; with no RECORD_AUDIO grant the recorder stays at state 0.
        click(denied.findViewById(R.id.ll_middle));
        idle();
        assertEquals(0, RecordingActivity.getRecorder(denied).getState());
        // Confirming with nothing recorded shows a toast and keeps the screen open.
        click(denied.tvRightTextView);
        assertEquals("还没有录音", toast());
        assertFalse(denied.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordingActivity rec = Robolectric.buildActivity(RecordingActivity.class).setup().get();
        click(rec.findViewById(R.id.ll_middle));
        waitFor(() -> RecordingActivity.getRecorder(rec).getState() == 3);
        // Sleeps past one second of wall-clock time so the elapsed-time text can leave "00:00".
        Thread.sleep(1100);
        waitFor(() -> !rec.tvTime.getText().toString().equals("00:00"));
        click(rec.findViewById(R.id.ll_middle));
        assertEquals(1, RecordingActivity.getRecorder(rec).getState());
        // Advances the main looper by one simulated second, so work posted with a delay after the
        // stop runs before confirming.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        click(rec.tvRightTextView);
        assertTrue(rec.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rec).getResultCode());
        String clip = shadowOf(rec).getResultIntent().getData().toString();
        // The result URI must use this package's fileprovider authority and name an .mp3 file.
        assertTrue(clip, clip.startsWith("content://" + app.getPackageName() + ".fileprovider/") && clip.endsWith(".mp3"));
    }

    // ---- helpers ----

    private static long event(int delFlag, int max) {
        // Builds an event with the given delFlag and capacity, then adds two form fields. The name
        // field gets id event*10 and sort 1; the size field gets id event*10+1 and sort 2 and
        // carries options A (S) and B (M). For event 7 the fields are 70 and 71, which the answer
        // string in signUpForAnEvent relies on.
        JsonObject e = new JsonObject();
        e.addProperty("delFlag", delFlag);
        e.addProperty("eventName", "社区义诊");
        e.addProperty("eventAddress", "市民中心");
        e.addProperty("eventTime", "2031-05-01 09:00");
        e.addProperty("registrationTime", "2031-04-01 至 2031-04-30");
        e.addProperty("numberApplicantsMax", max);
        e.addProperty("eventDetail", "<p>免费体检</p>");
        e.addProperty("topPicture", "");
        // addRecord returns the stored record, which carries the id the server assigned.
        long id = TestServers.content.addRecord("events", e).get("id").getAsLong();
        TestServers.content.addRecord("eventFields", field(id * 10, id, 1, "姓名", 3));
        JsonObject size = field(id * 10 + 1, id, 2, "尺码", 1);
        JsonArray options = new JsonArray();
        for (String o : new String[]{"A", "B"}) {
            JsonObject option = new JsonObject();
            option.addProperty("option", o);
            option.addProperty("optionContent", o.equals("A") ? "S" : "M");
            options.add(option);
        }
        size.add("fieldOptions", options);
        TestServers.content.addRecord("eventFields", size);
        return id;
    }

    /**
     * A form field record tied to its event by eventId; signUpForAnEvent's row indexes assume the
     * form shows rows in sort order.
     */
    private static JsonObject field(long id, long event, int sort, String name, int type) {
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("eventId", event);
        f.addProperty("sort", sort);
        f.addProperty("fieldName", name);
        f.addProperty("fieldType", type);
        return f;
    }

    /**
     * Writes a sign-up record directly, bypassing the app, so a test can fill an event's capacity
     * or give the signed-in user an entry.
     */
    private static void signUpAs(long user, long event, String code) {
        JsonObject s = new JsonObject();
        s.addProperty("appUserId", user);
        s.addProperty("eventRegistrationId", event);
        s.addProperty("eventRegistrationCode", code);
        s.addProperty("creationDate", "2031-04-02 10:00:00");
        TestServers.content.addRecord("eventSignUps", s);
    }

    private static ActivityDetailsActivity details(long id) throws Exception {
        ActivityDetailsActivity page = Robolectric.buildActivity(ActivityDetailsActivity.class,
                new Intent().putExtra("id", (int) id)).setup().get();
        // The activity receives the id as an int extra; an empty maximum-count text means the
        // event detail has not arrived yet.
        waitFor(() -> page.tvSingeNumMAX.getText().length() > 0);
        return page;
    }

    private static View openForm(ActivityDetailsActivity page) throws Exception {
        // The popup shown before the click, so the wait only accepts a newly opened one that is
        // showing.
        PopupWindow before = latestPopup();
        click(page.btPurchase);
        waitFor(() -> latestPopup() != before && latestPopup().isShowing());
        View form = latestPopup().getContentView();
        RecyclerView rows = form.findViewById(R.id.rv_pop);
        // Laid out by hand so the form rows exist as children for fillName and the option lookups.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1800);
        return form;
    }

    private static void fillName(View form, String name) {
        RecyclerView rows = form.findViewById(R.id.rv_pop);
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_text)).setText(name);
    }

    private static PopupWindow latestPopup() {
        // The latest popup for the whole application, whichever activity opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void registerFileProvider(Application app) {
        String authority = app.getPackageName() + ".fileprovider";
        // Returns early when the authority already resolves, so the provider is not registered
        // twice.
        if (app.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA) != null) {
            return;
        }
        // Stands in for the manifest's <provider> entry.
        ProviderInfo info = new ProviderInfo();
        info.authority = authority;
        info.name = FileProvider.class.getName();
        info.packageName = app.getPackageName();
        info.applicationInfo = app.getApplicationInfo();
        info.metaData = new Bundle();
        // FileProvider reads its path configuration from this meta-data key; without it, building
        // the clip URI would throw.
        info.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.file_paths);
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
    }

    private static int count(String table) {
        int n = 0;
        // Probes ids 1, 2, 3 and so on until the first missing one, so with records 1 to 3 it
        // returns 3; this relies on ids being dense from 1.
        while (TestServers.content.record(table, n + 1) != null) {
            n++;
        }
        return n;
    }

    private static long lastId(String table) {
        return count(table);
    }

    /**
     * Requests an SMS code and reads it back from the test server. It then posts the login with an
     * empty body and saves the reply's data object into Cache, so the app sees a signed-in user.
     */
    static void login(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = TestServers.content.baseUrl();
        http.newCall(new Request.Builder().url(base + "app/phoneVerifyCode/getPhoneVerifyCode.do?phoneNumber=" + phone).build()).execute().close();
        String url = base + "app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone);
        String reply = http.newCall(new Request.Builder().url(url).post(RequestBody.create(new byte[0])).build()).execute().body().string();
        Cache.getCache().saveLogin(new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), LoginEntity.class));
    }

    private static void click(View view) {
        view.performClick();
        // Runs the main-looper work posted by the click, such as toasts and started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() throws InterruptedException {
        // About 200 ms in ten steps, giving background requests time to post their results and the
        // looper a chance to run them.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
