/*
 * Robolectric tests for the inquiry screens, run against the content server that TestServers
 * starts. Fragments are hosted in a bare AppCompatActivity. Users are signed in over HTTP with the
 * SMS code the server last issued, and the login is saved to Cache so screens treat them as signed
 * in. Records are written straight into the server's "leaveMessages" and "departments" tables
 * before a screen loads them. Each check then waits on the main looper through TestScreens.waitFor
 * until the asynchronous load shows, and reads rows that row() has laid out.
 */
package com.quadavex.media.ui.chief;

import static com.quadavex.media.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.chief.activity.MyChiefActivity;
import com.quadavex.media.ui.chief.activity.QuestionsDetailActivity;
import com.quadavex.media.ui.chief.activity.SelectDepartmentActivity;
import com.quadavex.media.ui.chief.fragment.ChiefIndexFragment;
import com.quadavex.media.ui.chief.fragment.ChiefMessageFragment;
import com.quadavex.media.ui.chief.fragment.ChiefNewsFragment;
import com.quadavex.media.ui.chief.fragment.MyChiefFragment;
import com.quadavex.media.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Inquiry home, public inquiries, my inquiries, rating an answered one. */
@RunWith(RobolectricTestRunner.class)
public class InquiriesTest {

    @BeforeClass
    public static void servers() {
        // Every hosted screen and login() talk to this server, so it must be running before the
        // first test.
        TestServers.start();
    }

    /** The home as MainActivity's "gallavik" tab builds it; "Mine" asks a guest to sign in. */
    @Test
    public void homeShowsCoverTabsAndNews() throws Exception {
        // Cache holds the login shared across tests; clearing it makes this a guest, which the
        // "Mine" step below needs in order to open the login screen.
        Cache.getCache().clearLogin();
        ChiefIndexFragment home = host(ChiefIndexFragment.newInstance(false));
        // Glide keeps its request target as a tag on the cover view; once the tag's string form
        // mentions the cover path, the cover request has been made with the server's image.
        waitFor(() -> String.valueOf(home.imgTopBg.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains("img/wz-top.png"));
        assertEquals(View.GONE, home.imgClose.getVisibility());
        TabLayout tabs = home.mTabLayout;
        // Joining the three titles with "|" checks their texts and their order in one assertion.
        assertEquals("问政新闻|问政留言|我的问政", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText() + "|" + tabs.getTabAt(2).getText());
        ChiefNewsFragment news = child(home, ChiefNewsFragment.class);
        // More than three rows means the grouped news has arrived; the checks below read rows 0
        // and 1 and the video group row.
        waitFor(() -> news.recyclerView.getAdapter().getItemCount() > 3);
        java.util.List<?> rows = ((BaseQuickAdapter<?, ?>) news.recyclerView.getAdapter()).getData();
        assertEquals("问政动态", ((NewsItemEntity) rows.get(0)).getArticleTitle());
        assertEquals("交通局回应：学校门口将增设接送区", ((NewsItemEntity) rows.get(1)).getArticleTitle());
        // The 问政视频 group ("vertical") is one row holding its videos side by side.
        int vertical = 0;
        // This finds the first row of item type 4, the video group; with no such row, rows.get
        // runs past the end and throws.
        while (((NewsItemEntity) rows.get(vertical)).getItemType() != 4) {
            vertical++;
        }
        // The video row may lie outside the laid-out area, so a type-4 holder is created and bound
        // by hand to read its inner list either way.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) news.recyclerView.getAdapter();
        RecyclerView.ViewHolder videos = adapter.createViewHolder(news.recyclerView, 4);
        adapter.bindViewHolder(videos, vertical);
        assertEquals(1, ((RecyclerView) videos.itemView.findViewById(R.id.auto_poll_recycler_view)).getAdapter().getItemCount());
        // Guest opens "Mine": the login screen; cancelling it goes back to the news tab.
        tabs.getTabAt(2).select();
        // Idling runs the work of the tab selection, which starts the login screen for a result.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity host = shadowOf(home.requireActivity());
        ShadowActivity.IntentForResult login = host.getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // A cancelled result is handed back through the host activity, and the home then moves its
        // selection back to tab 0.
        host.receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        waitFor(() -> tabs.getSelectedTabPosition() == 0);
    }

    /** Public inquiries, all (as the home's tab builds it) or of one department, opening one. */
    @Test
    public void publicInquiriesAllOrByDepartment() throws Exception {
        Cache.getCache().clearLogin();
        // Arguments 0, 0 and "" are what the home's tab passes, listing inquiries of every
        // department.
        RecyclerView all = host(ChiefMessageFragment.newInstance(0, 0, "")).recyclerView;
        // Inquiries that other tests add are older, so the demo ones lead.
        waitFor(() -> all.getAdapter().getItemCount() >= 2);
        assertEquals("新学期学位是否充足", text(row(all, 0), R.id.tv_title));
        assertEquals("办理中", text(row(all, 0), R.id.tv_status));
        assertEquals("已回复", text(row(all, 1), R.id.tv_status));
        ChiefMessageFragment school = host(ChiefMessageFragment.newInstance(1, 102, "市教育局"));
        // Department 102 has exactly one inquiry, the one opened below.
        waitFor(() -> school.recyclerView.getAdapter().getItemCount() == 1);
        click(row(school.recyclerView, 0));
        // The application's shadow records the start even though a fragment's activity made it.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuestionsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The row passes its inquiry id as the "id" extra; 2 is the seeded inquiry of department
        // 102.
        assertEquals(2, open.getIntExtra("id", 0));
        // A department nobody has asked shows the empty view.
        ChiefMessageFragment none = host(ChiefMessageFragment.newInstance(2, 2011, "城东区东湖街道"));
        // Department 2011 has no inquiries, so the load ends with the empty layout shown.
        waitFor(() -> none.emptyLayout.getVisibility() == View.VISIBLE);
    }

    /** "Mine" lists only the user's own app inquiries, newest first, on the tab and its screen. */
    @Test
    public void myInquiries() throws Exception {
        // The returned user id is put unquoted into the inquiry JSON, so it must be numeric.
        String me = login("13900000501");
        inquiry(me, "路灯不亮", 0, "app", "2025-04-01 09:00:00");
        inquiry(me, "小区噪音扰民", 6, "app", "2025-04-02 09:00:00");
        // This "pc" inquiry must stay off the lists, which is why each list below expects exactly
        // 2 rows.
        inquiry(me, "网站留言", 0, "pc", "2025-04-03 09:00:00");
        ChiefIndexFragment home = host(ChiefIndexFragment.newInstance(false));
        home.mTabLayout.getTabAt(2).select();
        // Robolectric never settles the pager's smooth scroll: jump to the page the tab chose.
        assertEquals(2, home.mViewPager2.getCurrentItem());
        // Jumping without animation puts page 2 in place so its child fragment gets created.
        home.mViewPager2.setCurrentItem(2, false);
        RecyclerView mine = child(home, MyChiefFragment.class).recyclerView;
        // The two app inquiries come newest first: 小区噪音扰民 (April 2) before 路灯不亮 (April 1).
        waitFor(() -> mine.getAdapter().getItemCount() == 2);
        assertEquals("小区噪音扰民", text(row(mine, 0), R.id.tv_title));
        assertEquals("已回复", text(row(mine, 0), R.id.tv_status));
        assertEquals("待受理", text(row(mine, 1), R.id.tv_status));
        MyChiefActivity screen = Robolectric.buildActivity(MyChiefActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The decor view is read because text() takes a View, and the title bar belongs to the
        // activity's window.
        assertEquals("我的问政", text(screen.getWindow().getDecorView(), R.id.title));
        assertEquals("路灯不亮", text(row(list, 1), R.id.tv_title));
    }

    /** The author opens an answered inquiry from "Mine", rates it, and the rating comes back. */
    @Test
    public void authorRatesTheAnswer() throws Exception {
        // Status 6 makes inquiry() add a reply and two process records, which the detail screen
        // shows.
        long id = inquiry(login("13900000531"), "井盖缺失", 6, "app", "2025-04-05 09:00:00");
        MyChiefActivity mine = Robolectric.buildActivity(MyChiefActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        // Here the activity itself started the detail screen, so its own shadow holds the intent.
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("isMine", false));
        QuestionsDetailActivity detail = Robolectric.buildActivity(QuestionsDetailActivity.class, open).setup().get();
        // The reply text appears once the detail has loaded, so the checks after it read loaded
        // data.
        waitFor(() -> "已安排维修，三日内补齐。".equals(detail.tvReplyContent.getText().toString()));
        assertTrue(detail.btnAppraise.isShown());
        // The two entries come from the seeded recordList.
        assertEquals(2, detail.mRecyclerViewRecord.getAdapter().getItemCount());
        // Before any rating the bar shows 5 stars.
        assertEquals(5f, detail.rbAppraise.getRating(), 0f);
        // No star: the server refuses and the screen stays.
        detail.rbAppraise.setRating(0f);
        click(detail.btnAppraise);
        waitFor(() -> "请选择1到5星".equals(toast()));
        assertTrue(!detail.isFinishing());
        detail.rbAppraise.setRating(4f);
        click(detail.btnAppraise);
        waitFor(detail::isFinishing);
        assertEquals("评价成功", toast());
        // The server keeps the rating as leaveMessageRate on the same record id.
        assertEquals(4.0, TestServers.content.record("leaveMessages", id).get("leaveMessageRate").getAsDouble(), 0);
        // Opened again: the stored rating, read-only.
        QuestionsDetailActivity again = Robolectric.buildActivity(QuestionsDetailActivity.class, open).setup().get();
        // Indicator mode means the bar only shows the rating and takes no input.
        waitFor(() -> again.rbAppraise.isIndicator());
        assertTrue(again.rbAppraise.isShown());
        assertEquals(4f, again.rbAppraise.getRating(), 0f);
        assertEquals(View.GONE, again.btnAppraise.getVisibility());
    }

    /** The department picker lists the departments of its type, loads again on retry, and returns the picked one. */
    @Test
    public void departmentPickerListsRetriesAndReturns() throws Exception {
        // Both departments carry type 97, matching the picker's "id" extra; each one's sort equals
        // its id.
        department(9701, "市水务局");
        SelectDepartmentActivity picker = Robolectric.buildActivity(SelectDepartmentActivity.class, new Intent()
                .putExtra("name", "选择部门").putExtra("type", 1).putExtra("id", 97)).setup().get();
        waitFor(() -> picker.recyclerView.getAdapter().getItemCount() == 1);
        // This one is added after the first load, so it shows only once retry loads the list
        // again.
        department(9702, "市林业局");
        click(picker.retryLayout);
        waitFor(() -> picker.recyclerView.getAdapter().getItemCount() == 2);
        // Row 1 is expected to be 9702, 市林业局; the picker finishes and returns it as the "name"
        // extra.
        click(row(picker.recyclerView, 1));
        assertTrue(picker.isFinishing());
        assertEquals("市林业局", shadowOf(picker).getResultIntent().getStringExtra("name"));
    }

    private static void department(int id, String name) {
        TestServers.content.addRecord("departments", JsonParser.parseString("{\"departmentId\":" + id
                + ",\"departmentTypeId\":97,\"typeId\":97,\"parentId\":0,\"sort\":" + id + ",\"navigationName\":\"" + name + "\"}").getAsJsonObject());
    }

    /** Stores an inquiry of user with a status (6: answered by the department) and returns its id. */
    private static long inquiry(String user, String title, int status, String by, String date) {
        // For status 6 this fragment starts with a comma and goes just before the closing brace;
        // for any other status it is empty.
        String replied = status == 6 ? ",\"replyContent\":\"已安排维修，三日内补齐。\",\"recordList\":[{\"processRecordTypeStr\":\"提交留言\"},{\"processRecordTypeStr\":\"部门回复\"}]" : "";
        // The server assigns the record id and returns it in the stored record, so this returns
        // that id.
        return TestServers.content.addRecord("leaveMessages", JsonParser.parseString("{\"title\":\"" + title
                + "\",\"leaveMessageContent\":\"请处理。\",\"appUserId\":" + user + ",\"createdByType\":\"" + by
                + "\",\"departmentId\":101,\"leaveTypeId\":1,\"showAuthor\":1,\"leaveMessageAuthor\":\"周女士\",\"leaveMessageStatus\":"
                + status + ",\"creationDate\":\"" + date + "\"" + replied + "}").getAsJsonObject()).get("id").getAsLong();
    }

    private static String login(String phone) throws Exception {
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String base = TestServers.content.baseUrl();
        // Asking for a code first makes the server record an SMS code that lastSmsCode can read
        // back.
        http.newCall(new okhttp3.Request.Builder().url(base + "app/phoneVerifyCode/getPhoneVerifyCode.do?phoneNumber=" + phone).build()).execute().close();
        String url = base + "app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone);
        // The login is a POST with an empty body; its "data" member is parsed as a LoginEntity.
        String reply = http.newCall(new okhttp3.Request.Builder().url(url).post(okhttp3.RequestBody.create(new byte[0])).build()).execute().body().string();
        LoginEntity login = new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), LoginEntity.class);
        // Once saved, the screens built after this find a signed-in user.
        Cache.getCache().saveLogin(login);
        return login.getId();
    }

    private static <F extends Fragment> F host(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static <F> F child(Fragment parent, Class<F> type) throws Exception {
        // Child fragments are added asynchronously, so this waits until one of the type exists and
        // then returns the first.
        waitFor(() -> parent.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The laid-out row at position. */
    private static View row(RecyclerView list, int position) {
        // A fixed 1000 by 5000 layout makes the list create holders; a row past that height has
        // none, and the following call then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks v with ButterKnife's shared debounce re-armed. */
    private static void click(View v) throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        // ButterKnife's debounce is one static flag that is cleared on each click and set again by
        // a posted task; setting it here keeps a lost task from dropping this click.
        f.setBoolean(null, true);
        v.performClick();
        // Idling runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // The app's toasts use their own layout, so the text is read from tv_toast; with no toast
        // shown, this returns null.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
