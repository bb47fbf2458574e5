/*
 * Tests of asking a question. One test goes from the department list into AskPoliticsActivity,
 * fills the three step fragments, supplies an image through a faked picker result, gets and enters
 * an SMS code, submits, and then finds the stored record on the server. The other drives
 * AskQuestionsActivity through the checks that keep Next on a step, back navigation, the
 * phone-length check and the signed-out path. Steps are the activity's support fragments at
 * indices 0 to 2, and step() waits for one to be shown. login, click and toast are package-private
 * statics.
 */
package com.quadavex.media.ui.chief.activity;

import static com.quadavex.media.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Pick a department, then ask it a question with an image (AskPoliticsActivity). */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionsActivityTest {

    @BeforeClass

    public static void servers() {

        // Once per class; every request below goes to TestServers.content.
        TestServers.start();

    }

    @Test
    public void asksDepartmentWithImage() throws Exception {
        // Signs in first, since the asking flow closes for a guest.
        login("13900000521");
        // A separate contact number, so its recorded SMS code comes only from this test's request.
        String phone = "13900000529";
        // Department list: the first type's groups; a group without children opens the asking flow.
        DepartmentActivity departments = Robolectric.buildActivity(DepartmentActivity.class).setup().get();
        ExpandableListView groups = departments.findViewById(R.id.ex_list_view);
        // The first type has two department groups.
        waitFor(() -> groups.getExpandableListAdapter().getGroupCount() == 2);
        // Group 0 has no children, so clicking it starts the asking flow instead of expanding it;
        // the view may be null here.
        groups.performItemClick(null, 0, 0);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AskPoliticsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(101, open.getIntExtra("departmentId", 0));
        // step() takes an AskQuestionsActivity, so this compiles only because AskPoliticsActivity
        // is one.
        AskPoliticsActivity ask = Robolectric.buildActivity(AskPoliticsActivity.class, open).setup().get();
        // Step 1: title, content and one picked image.
        View fill = step(ask, 0);
        ((EditText) fill.findViewById(R.id.et_title)).setText("公交站牌看不清");
        ((EditText) fill.findViewById(R.id.ed_detail)).setText("市民路公交站牌褪色，请更换。");
        RecyclerView images = fill.findViewById(R.id.recycler_view);
        // Lays out the image grid so its first child, the add tile, exists to be clicked.
        images.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 1000, 1000);
        click(images.getChildAt(0).findViewById(R.id.item));
        ShadowActivity.IntentForResult pick = shadowOf(ask).getNextStartedActivityForResult();
        // Writes only the four PNG signature bytes, which is enough for the flow to take the file.
        File png = File.createTempFile("stop", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Hands back the temp file's Uri as if the user had picked it.
        shadowOf(ask).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        click(fill.findViewById(R.id.btn_next));
        // Step 2: the department handed in is already chosen.
        View select = step(ask, 1);
        // Filled from the departmentId the intent carried, so Next is allowed without a choice.
        assertEquals("市交通运输局", ((android.widget.TextView) select.findViewById(R.id.tv_department)).getText().toString());
        click(select.findViewById(R.id.btn_next));
        // Step 3: contact, SMS code, submit.
        View submit = step(ask, 2);
        ((EditText) submit.findViewById(R.id.et_name)).setText("赵先生");
        ((EditText) submit.findViewById(R.id.et_phone)).setText(phone);
        click(submit.findViewById(R.id.tv_get_code));
        // The code request is asynchronous, so this polls until the server has recorded a code for
        // the contact number.
        waitFor(() -> TestServers.content.lastSmsCode(phone) != null);
        ((EditText) submit.findViewById(R.id.ed_code)).setText(TestServers.content.lastSmsCode(phone));
        // Waits for the submit step's list to hold three entries before submitting.
        waitFor(() -> ((RecyclerView) submit.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 3);
        click(submit.findViewById(R.id.btn_next));
        // A successful submit closes the screen.
        waitFor(ask::isFinishing);
        assertEquals("留言已提交，请等待受理", toast());
        JsonObject stored = null;
        // The id is not returned to the test, so ids 1 to 49 are scanned by title in the store
        // that other tests also add to.
        for (long id = 1; id < 50 && stored == null; id++) {
            JsonObject m = TestServers.content.record("leaveMessages", id);
            if (m != null && "公交站牌看不清".equals(m.get("title").getAsString())) stored = m;
        }
        assertNotNull(stored);
        assertEquals(101, stored.get("departmentId").getAsInt());
        assertEquals(1, stored.get("leaveTypeId").getAsInt());
        assertEquals("赵先生", stored.get("leaveMessageAuthor").getAsString());
        // The stored cover starts with http, so the server holds its own address for the image,
        // not the local file path.
        assertTrue(stored.get("leaveMessageCoverPicture").getAsString().startsWith("http"));
    }

    @Test
    public void rulesOfTheSteps() throws Exception {
        login("13900000522");
        // The controller is kept so the activity can be destroyed before the guest check.
        ActivityController<AskQuestionsActivity> controller = Robolectric.buildActivity(AskQuestionsActivity.class).setup();
        AskQuestionsActivity ask = controller.get();
        View fill = step(ask, 0);
        // No content yet: Next stays on the first step.
        ((EditText) fill.findViewById(R.id.et_title)).setText("只有标题");
        click(fill.findViewById(R.id.btn_next));
        // Content is empty, so Next keeps the first step shown.
        assertTrue(fill.isShown());
        ((EditText) fill.findViewById(R.id.ed_detail)).setText("内容");
        click(fill.findViewById(R.id.btn_next));
        // No department picked: Next stays on the second step; back returns to the first.
        View select = step(ask, 1);
        click(select.findViewById(R.id.btn_next));
        assertTrue(select.isShown());
        // Back goes to the previous step rather than closing the screen.
        ask.onBackPressed();
        assertTrue(fill.isShown());
        // Too short a phone number sends no code.
        click(fill.findViewById(R.id.btn_next));
        // The third step fragment already has its view while not shown, so its fields can be
        // filled directly.
        Fragment submitStep = ask.getSupportFragmentManager().getFragments().get(2);
        ((EditText) submitStep.getView().findViewById(R.id.et_phone)).setText("139");
        click(submitStep.getView().findViewById(R.id.tv_get_code));
        // A three-digit number is rejected with this toast.
        assertEquals("请输入手机号", toast());
        // Left registered on EventBus, this screen would take the other test's submit event.
        controller.destroy();
        // Signed out: the flow asks for login and closes.
        Cache.getCache().clearLogin();
        AskQuestionsActivity guest = Robolectric.buildActivity(AskQuestionsActivity.class).setup().get();
        // Without a login the activity finishes during setup and starts the login screen.
        assertTrue(guest.isFinishing());
        assertEquals("com.quadavex.media.ui.login.LoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The view of step index once it is the one shown. */
    private static View step(AskQuestionsActivity ask, int index) throws Exception {
        // The fragment manager's order matches the step order.
        Fragment f = ask.getSupportFragmentManager().getFragments().get(index);
        waitFor(() -> !f.isHidden() && f.getView() != null);
        return f.getView();
    }

    /**
     * Same HTTP sign-in as the other test classes use, but returns the whole LoginEntity.
     */
    static LoginEntity login(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = TestServers.content.baseUrl();
        http.newCall(new Request.Builder().url(base + "app/phoneVerifyCode/getPhoneVerifyCode.do?phoneNumber=" + phone).build()).execute().close();
        String url = base + "app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone);
        String reply = http.newCall(new Request.Builder().url(url).post(RequestBody.create(new byte[0])).build()).execute().body().string();
        LoginEntity login = new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), LoginEntity.class);
        Cache.getCache().saveLogin(login);
        return login;
    }

    /** Clicks v with ButterKnife's shared debounce re-armed (its re-enable post can be lost between tests). */
    static void click(View v) throws Exception {
        // Sets ButterKnife's static enabled flag before each click, since the previous click
        // cleared it.
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest (custom view) toast. */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
