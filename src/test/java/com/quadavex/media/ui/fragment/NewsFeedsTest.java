/*
 * Builds each feed screen in a bare FragmentActivity against the test servers and checks what it
 * loads and what tapping its rows starts. show() only attaches the fragment. Tests wait for the
 * adapter count, then call layout() so the list creates its row views. With an 8000-pixel height
 * and no scrolling, child index i is adapter position i. Opened screens are checked through the
 * host's recorded intents, by class name and id extra. The paper test finds the share popup in the
 * view tree to read the bean it would share.
 */
package com.quadavex.media.ui.fragment;

import static com.quadavex.media.TestScreens.waitFor;
import static com.quadavex.media.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.share.SharePop;
import com.google.gson.JsonObject;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.activity.SubjectActivity;
import com.quadavex.media.ui.adapter.NewsAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.share.ShareBean;

/**
 * A channel's feed (NewsFragment) and poster grid (PostersFragment), the
 * e-paper and its share (PaperFragment), a special topic (SubjectActivity) and its sections
 * (SubjectFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedsTest {

    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    /**
     * Kept as a class name string and compared with the started intent's component name.
     */
    private static final String DETAIL = "com.quadavex.media.ui.activity.NewsDetailActivity";

    @Test
    public void feedRowsOpenLeadersAndArticles() throws Exception {
        NewsFragment news = show(NewsFragment.newInstance(2, false, "要闻"));
        waitFor(() -> news.recyclerView.getAdapter().getItemCount() == 6);
        NewsAdapter adapter = (NewsAdapter) news.recyclerView.getAdapter();
        StringBuilder types = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            types.append(adapter.getItem(i).getItemType()).append(' ');
        }
        // Banner, two leaders, the news column, the pinned article, a three-picture article.
        assertEquals("1 7 7 4 5 11 ", types.toString());
        layout(news.recyclerView);
        assertNotNull(adapter.getBanner());
        // Row 1 is the first leader; it opens the leader details screen with the leader's name as
        // an extra.
        news.recyclerView.getChildAt(1).performClick();
        Intent opened = shadowOf(news.requireActivity()).getNextStartedActivity();
        assertEquals("com.quadavex.media.ui.activity.PoliticalSituationDetailsActivity", opened.getComponent().getClassName());
        assertEquals("张明", opened.getStringExtra("leaderName"));
        // The id is read before the click, so both the started intent and the read-news map can be
        // checked against it.
        int id = adapter.getItem(5).getId();
        news.recyclerView.getChildAt(5).performClick();
        assertOpened(news, DETAIL, id);
        // Opening an article records it in the cache's read-news map, keyed by its id.
        assertTrue(Cache.getCache().getReadNewsIDMap().containsKey(id));
    }

    /** An event sign-up module of the feed without a link or an event id opens nothing when tapped. */
    @Test
    public void eventModuleWithoutLinkOpensNothing() throws Exception {
        // A sign-up module with an empty moduleUrl, filed under the category this test opens.
        JsonObject module = new JsonObject();
        module.addProperty("sort", 1);
        module.addProperty("moduleName", "活动报名");
        module.addProperty("moduleCode", "huodongbaoming");
        module.addProperty("moduleIcon", "{base}img/fm-ex.png");
        module.addProperty("moduleUrl", "");
        module.addProperty("categoryIds", "4041");
        module.addProperty("showApp", 1);
        module.addProperty("enableFlag", 1);
        TestServers.content.addRecord("functionModules", module);
        GetAllSetEntity settings = new GetAllSetEntity();
        settings.setShowFunctionModule(0);
        // Cached before the fragment is created, so its first load sees this setting.
        Cache.getCache().saveAPPAllSet(settings);
        NewsFragment news = show(NewsFragment.newInstance(4041, false, "活动"));
        try {
            // The module row shows only while the cached settings ask for it.
            waitFor(() -> news.recyclerView.getAdapter().getItemCount() == 1);
        } finally {
            // Runs even when the wait fails, putting a default settings object back in the shared
            // cache.
            Cache.getCache().saveAPPAllSet(new GetAllSetEntity());
        }
        layout(news.recyclerView);
        // The module row holds its own RecyclerView, which needs a layout of its own before its
        // first child exists.
        RecyclerView modules = news.recyclerView.getChildAt(0).findViewById(R.id.adapter_news_functional_modules_recycler_view);
        layout(modules);
        modules.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing was started and the host is not finishing.
        assertNull(shadowOf(news.requireActivity()).getNextStartedActivity());
        assertFalse(news.requireActivity().isFinishing());
    }

    @Test
    public void channelWithoutContentShowsEmpty() throws Exception {
        // Channel 404 has no content on the test server, so the feed shows its empty layout along
        // with the no-data toast.
        NewsFragment news = show(NewsFragment.newInstance(404, false, "空"));
        waitFor(() -> "暂无数据".equals(toast()));
        assertEquals(View.VISIBLE, news.emptyLayout.getVisibility());
    }

    @Test
    public void postersAndTopicSectionOpenTheirArticles() throws Exception {
        PostersFragment posters = show(PostersFragment.newInstance(10));
        waitFor(() -> posters.recyclerView.getAdapter().getItemCount() == 1);
        layout(posters.recyclerView);
        assertEquals("本地企业发布新一代节能空调", text(posters.recyclerView.getChildAt(0), R.id.tv_title));
        posters.recyclerView.getChildAt(0).performClick();
        assertOpened(posters, DETAIL, 1008);

        SubjectFragment section = show(SubjectFragment.newInstance(1));
        waitFor(() -> section.recyclerView.getAdapter().getItemCount() == 1);
        layout(section.recyclerView);
        assertEquals("全市启动防汛四级应急响应", text(section.recyclerView.getChildAt(0), R.id.title));
        section.recyclerView.getChildAt(0).performClick();
        assertOpened(section, DETAIL, 1202);
    }

    @Test
    public void topicRowOpensItsSectionsAsTabs() throws Exception {
        NewsFragment news = show(NewsFragment.newInstance(1, false, "推荐"));
        waitFor(() -> news.recyclerView.getAdapter().getItemCount() > 1);
        NewsAdapter adapter = (NewsAdapter) news.recyclerView.getAdapter();
        int row = 0;
        // Scans for the row whose content model id is 8; the loop relies on such a row being among
        // the loaded items.
        while (adapter.getItem(row).getContentModelId() != 8) {
            row++;
        }
        // Laid out after the scan, so row serves as both the adapter position and the child index,
        // as long as it falls within the 8000 pixels.
        layout(news.recyclerView);
        news.recyclerView.getChildAt(row).performClick();
        Intent opened = shadowOf(news.requireActivity()).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), opened.getComponent().getClassName());
        SubjectActivity topic = Robolectric.buildActivity(SubjectActivity.class, opened).setup().get();
        assertEquals("专题：防汛进行时", topic.tvTitle.getText().toString());
        waitFor(() -> topic.tabLayout.getTabCount() == 2);
        assertEquals("最新进展", topic.tabLayout.getTabAt(0).getText().toString());
        assertEquals("图说", topic.tabLayout.getTabAt(1).getText().toString());
        assertEquals("全市启动防汛四级应急响应", firstRow(topic));
        // Without a smooth scroll the pager switches page at once, so the section lookup finds the
        // new page.
        topic.viewPager2.setCurrentItem(1, false);
        assertEquals("图说：排涝泵站连夜运转", firstRow(topic));
    }

    @Test
    public void unknownTopicShowsTheError() throws Exception {
        // Built directly with an id the server does not know, instead of from a feed row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class).putExtra("id", 99999);
        SubjectActivity topic = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        waitFor(() -> "内容不存在或已下线".equals(toast()));
        assertEquals(0, topic.tabLayout.getTabCount());
    }

    /** The title of the first row of the section shown, once it has loaded its one item. */
    private static String firstRow(SubjectActivity topic) throws Exception {
        // Lays out the whole window so the pager can create and resume its current page.
        layout(topic.getWindow().getDecorView());
        waitFor(() -> section(topic) != null && section(topic).recyclerView.getAdapter().getItemCount() == 1);
        RecyclerView list = section(topic).recyclerView;
        layout(list);
        return text(list.getChildAt(0), R.id.title);
    }

    private static SubjectFragment section(SubjectActivity topic) {
        for (Fragment f : topic.getSupportFragmentManager().getFragments()) {
            // ViewPager2's fragment pages off screen stay below the resumed state, so the resumed
            // section is the page being shown.
            if (f instanceof SubjectFragment && f.isResumed()) {
                return (SubjectFragment) f;
            }
        }
        return null;
    }

    @Test
    public void paperLoadsAndSharesThePageShown() throws Exception {
        PaperFragment paper = show(PaperFragment.newInstance("数字报"));
        assertEquals("数字报", paper.tvTitle.getText().toString());
        String page = TestServers.content.baseUrl() + "h5/page/paper";
        // Polls until the WebView has loaded the paper page's URL on the content server.
        waitFor(() -> page.equals(shadowOf(paper.mWebView).getLastLoadedUrl()));
        paper.menuIv.performClick();
        ShareBean bean = sharePop(paper);
        assertEquals("示例日报 第一版 要闻", bean.title);
        assertEquals(page, bean.webUrl);
    }

    private static ShareBean sharePop(Fragment paper) throws Exception {
        View content = paper.requireActivity().findViewById(android.R.id.content);
        waitFor(() -> find(content) != null);
        // bean is private in SharePop, so it is read by reflection.
        Field field = SharePop.class.getDeclaredField("bean");
        field.setAccessible(true);
        return (ShareBean) field.get(find(content));
    }

    private static SharePop find(View view) {
        // Searches depth-first, parent before children, and the first popup found wins; a leaf
        // that is not a popup gives null.
        if (view instanceof SharePop) {
            return (SharePop) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SharePop found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <F extends Fragment> F show(F fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment right away, so its view exists on return; no layout is
        // done here.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static void assertOpened(Fragment from, String screen, int id) {
        Intent opened = shadowOf(from.requireActivity()).getNextStartedActivity();
        assertEquals(screen, opened.getComponent().getClassName());
        // The default of 0 keeps a missing id from matching the expected one.
        assertEquals(id, opened.getIntExtra("id", 0));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void layout(View list) {
        // An exact 1080 by 8000 size, so every row of these short lists is laid out from position
        // 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }
}
