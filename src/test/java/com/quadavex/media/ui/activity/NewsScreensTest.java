/*
 * Drives the channel editor, the hot list, a news column and the leaders' screens under
 * Robolectric, against a test server that is started once for the class. Screens are built with
 * setup(). Tests then wait for the async loads and force a fixed-size layout, so RecyclerView
 * children exist before they are read through getChildAt. The helpers layout, idle and find all
 * run the main looper so posted work lands between steps. login signs an account in over HTTP and
 * stores it in Cache. The channel tests rely on that shared Cache login, or on clearing it.
 */
package com.quadavex.media.ui.activity;

import static com.quadavex.media.TestScreens.waitFor;
import static com.quadavex.media.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.fragment.AboutNewsFragment;
import com.quadavex.media.ui.fragment.CurriculumVitaeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util2.JsonUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Channel editing (HomeTagEditActivity), the hot list
 * (HotListActivity), a news column (ColumnNewsListActivity), the leaders list
 * (PoliticalSituationActivity) and a leader's page (PoliticalSituationDetailsActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsScreensTest {

    /**
     * Runs once before the tests, so every screen's requests reach the test server.
     */
    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    /**
     * The channel order the server gives an account with no saved choice, and that a signed-out
     * visit also shows. Order matters because lists are compared as joined strings.
     */
    private static final String DEFAULT = "推荐,要闻,本地,微电影,短视频,直播,专辑,听书,问政";

    @Test
    public void hotListRankedByClicksOpensArticle() throws Exception {
        // The hot list needs no login.
        HotListActivity screen = Robolectric.buildActivity(HotListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Header, the two hot articles (most clicked first), footer.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // getChildAt indexes match adapter positions only while the list starts at the top, which
        // a freshly laid-out list does.
        layout(list);
        assertEquals("新城公园今日开园 市民可免费游览", text(list.getChildAt(1), R.id.title));
        assertEquals("NO.2", text(list.getChildAt(2), R.id.tv_ranking));
        list.getChildAt(2).findViewById(R.id.item_hot_list_layout).performClick();
        // The second-ranked row opens article 1002.
        assertOpened(screen, NewsDetailActivity.class, 1002);
    }

    @Test
    public void editedChannelsAreSavedAndReturned() throws Exception {
        // A phone number not used elsewhere, so its channels start from DEFAULT.
        login("13900000120");
        HomeTagEditActivity screen = openTagEdit();
        assertEquals(DEFAULT, names(screen.recyclerViewMine));
        assertEquals("科技,体育", names(screen.recyclerViewOther));
        // The first tap enters edit mode, and the second tap below saves and finishes.
        screen.tvEdit.performClick();
        tap(screen.recyclerViewOther, 0);   // 科技 joins my channels
        tap(screen.recyclerViewMine, 0);    // 推荐 is fixed: stays
        tap(screen.recyclerViewMine, 3);    // 微电影 leaves
        // Gives the moves' posted work time to finish before edit mode is left.
        idle();
        screen.tvEdit.performClick();
        waitFor(screen::isFinishing);
        // The result intent carries the edited channel list as JSON in the "key" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<String> returned = new ArrayList<>();
        for (News2Entity e : JsonUtils.parseList(shadowOf(screen).getResultIntent().getStringExtra("key"), News2Entity.class)) {
            returned.add(e.getArticleTypeName());
        }
        // 科技 is appended at the end, 微电影 is gone, and the fixed 推荐 still leads.
        String edited = "推荐,要闻,本地,短视频,直播,专辑,听书,问政,科技";
        assertEquals(edited, String.join(",", returned));
        // The server keeps the choice: the next visit starts from it.
        HomeTagEditActivity again = openTagEdit();
        assertEquals(edited, names(again.recyclerViewMine));
        // The removed 微电影 goes back to the front of the other list.
        assertEquals("微电影,体育", names(again.recyclerViewOther));
    }

    @Test
    public void tagEditOutsideEditModeAndSignedOut() throws Exception {
        // Signed out: channels can be added, but saving is refused.
        Cache.getCache().clearLogin();
        HomeTagEditActivity screen = openTagEdit();
        tap(screen.recyclerViewMine, 3);    // not editing: can't remove
        tap(screen.recyclerViewOther, 1);   // adding works in either mode
        assertEquals(DEFAULT + ",体育", names(screen.recyclerViewMine));
        idle();
        // Enter and then leave edit mode. Leaving without a login gives a toast, and the screen
        // stays open.
        screen.tvEdit.performClick();
        idle();
        screen.tvEdit.performClick();
        waitFor(() -> "请先登录".equals(toast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void columnListsItsArticles() throws Exception {
        ColumnNewsListActivity screen = openColumn(1, "栏目");
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 2);
        // The title is replaced by the server's column name. When the column is missing, the
        // passed title stays, as checked below.
        assertEquals("城市记忆", screen.tvTitle.getText().toString());
        layout(screen.recyclerView);
        // Each article title in a column is prefixed with the column's name.
        assertTrue(text(screen.recyclerView.getChildAt(0), R.id.title).startsWith("城市记忆："));
        screen.recyclerView.getChildAt(0).performClick();
        assertEquals(NewsDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A column the server doesn't have.
        ColumnNewsListActivity gone = openColumn(99, "旧栏目");
        waitFor(() -> "栏目不存在".equals(toast()));
        assertEquals("旧栏目", gone.tvTitle.getText().toString());
    }

    @Test
    public void leadersListOpensLeaderPageWithNewsAndResume() throws Exception {
        PoliticalSituationActivity screen = Robolectric.buildActivity(PoliticalSituationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("副市长", text(list.getChildAt(1), R.id.tv_content));
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // The row click passes the leader's name in the leaderName extra.
        assertEquals("张明", opened.getStringExtra("leaderName"));

        // The captured intent is used to build the page, so the page gets exactly the extras the
        // list sent.
        PoliticalSituationDetailsActivity page = Robolectric.buildActivity(PoliticalSituationDetailsActivity.class, opened).setup().get();
        assertEquals("市长", text(page.getWindow().getDecorView(), R.id.tv_content));
        // Laying out the page lets its pager create and resume the first tab's fragment.
        layout(page.getWindow().getDecorView());
        // Tab 0: the news that name leader 1, newest first.
        AboutNewsFragment news = find(page, AboutNewsFragment.class);
        waitFor(() -> news.recyclerView.getAdapter().getItemCount() == 2);
        layout(news.recyclerView);
        assertEquals("新城公园今日开园 市民可免费游览", text(news.recyclerView.getChildAt(0), R.id.title));
        // Tab 1: the résumé, as HTML.
        CurriculumVitaeFragment resume = showResume(page);
        // The résumé is loaded through loadDataWithBaseURL, which the shadow records.
        waitFor(() -> shadowOf(resume.mWebView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(resume.mWebView).getLastLoadDataWithBaseURL().data.contains("张明，男，1970年生"));
    }

    @Test
    public void unknownLeaderHasNoNewsAndNoResume() throws Exception {
        // Id 99 has no leader on the server.
        Intent intent = new Intent().putExtra("id", 99).putExtra("leaderName", "无名");
        PoliticalSituationDetailsActivity page = Robolectric.buildActivity(PoliticalSituationDetailsActivity.class, intent).setup().get();
        layout(page.getWindow().getDecorView());
        AboutNewsFragment news = find(page, AboutNewsFragment.class);
        // With no news, the refresh layout is hidden and the empty layout shown.
        waitFor(() -> news.refreshLayout.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, news.emptyLayout.getVisibility());
        showResume(page);
        waitFor(() -> "人物不存在".equals(toast()));
    }

    private static HomeTagEditActivity openTagEdit() throws Exception {
        HomeTagEditActivity screen = Robolectric.buildActivity(HomeTagEditActivity.class).setup().get();
        // The other-channels list filling is the sign that the channel load has finished.
        waitFor(() -> screen.recyclerViewOther.getAdapter().getItemCount() > 0);
        return screen;
    }

    /** Opens the screen as NewsAdapter's column row does. */
    private static ColumnNewsListActivity openColumn(int id, String title) {
        // A host activity calls start(), so the intent start() builds is the one the screen is
        // opened with.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ColumnNewsListActivity.start(from, id, title);
        return Robolectric.buildActivity(ColumnNewsListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static CurriculumVitaeFragment showResume(PoliticalSituationDetailsActivity page) throws Exception {
        // Selecting tab 1 and laying out makes the pager create the résumé fragment, which is
        // polled until it is resumed.
        page.tabLayout.getTabAt(1).select();
        layout(page.getWindow().getDecorView());
        waitFor(() -> find(page, CurriculumVitaeFragment.class) != null);
        return find(page, CurriculumVitaeFragment.class);
    }

    /**
     * Idles first, then returns the first resumed fragment of the type. It returns null if there
     * is none yet, which showResume's waitFor polls on.
     */
    private static <T> T find(PoliticalSituationDetailsActivity page, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void assertOpened(Activity from, Class<?> screen, int id) {
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getIntExtra("id", 0));
    }

    /**
     * Reads R.id.item from each laid-out child in order, so only rows inside the 3000px height are
     * counted.
     */
    private static String names(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i), R.id.item));
        }
        return String.join(",", out);
    }

    private static void tap(RecyclerView list, int position) {
        layout(list);
        // Clicks the item view inside the child, because the click listener sits there and not on
        // the row.
        list.getChildAt(position).findViewById(R.id.item).performClick();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void layout(View view) {
        // A fixed 1080×3000 exact size, because no real window sizes views under Robolectric and
        // without it RecyclerView lays out no children.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 3000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Requests a code so the server can hand it back through lastSmsCode. It then posts an empty
     * body to log in and saves the reply's data as the Cache login.
     */
    static void login(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = TestServers.content.baseUrl();
        http.newCall(new Request.Builder().url(base + "app/phoneVerifyCode/getPhoneVerifyCode.do?phoneNumber=" + phone).build()).execute().close();
        String url = base + "app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone);
        String reply = http.newCall(new Request.Builder().url(url).post(RequestBody.create(new byte[0])).build()).execute().body().string();
        Cache.getCache().saveLogin(new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), LoginEntity.class));
    }

    private static void idle() throws InterruptedException {
        // Ten rounds of a 20 ms sleep followed by a looper idle, about 200 ms in all. This lets
        // background threads post their results before the main looper runs them.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
