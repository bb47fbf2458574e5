/*
 * Hosts HomeFragment in a bare FragmentActivity and checks how the channel list from the test
 * server becomes tabs, nested rows of sub-channel tabs and pages. It also checks where the
 * header's buttons lead. show() adds the fragment, waits for the first tabs and lays out the
 * window so the pager and its pages have a size. frame() and child() return a child fragment only
 * once its view exists, so waitFor can poll them and treat null as not done yet. waitFor here
 * sleeps in real time and also advances the paused main looper by the same amount.
 */
package com.quadavex.media.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.ui.activity.EmptyActivity;
import com.quadavex.media.ui.activity.HomeTagEditActivity;
import com.quadavex.media.ui.activity.SearchActivity;
import com.quadavex.media.ui.qwy.fragment.ServeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home tab's channels (HomeFragment, HomePresenter, HomeNewsAdapter, NewsFrameFragment),
 * and the entries it opens: search, channel editing, the service directory (EmptyActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    @Test
    public void channelsBecomeTabsWithSubChannels() throws Exception {
        HomeFragment home = show();
        // Titles are read from each tab's custom view in tab order and joined by commas.
        assertEquals("推荐,要闻,本地,微电影,短视频,直播,专辑,听书,问政", titles(home.tabLayout));
        assertEquals(View.VISIBLE, home.editTag.getVisibility());
        // 本地 has sub-channels, so its page is a second row of tabs.
        waitFor(() -> frame(home) != null && frame(home).tabLayout2.getTabCount() == 2);
        assertEquals("城东", frame(home).tabLayout2.getTabAt(0).getText().toString());
        // 城西 has sub-channels of its own: a third row of tabs, a page by each one's list type.
        waitFor(() -> child(frame(home), ThreeLevelFragment.class) != null);
        ThreeLevelFragment third = child(frame(home), ThreeLevelFragment.class);
        assertEquals("西湖街道", ((TextView) third.mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_title)).getText());
        assertEquals(2, third.mTabLayout.getTabCount());
        // Each third-level tab's page type follows its list type, so this waits until both a
        // poster grid and a news list exist as children.
        waitFor(() -> child(third, PostersFragment.class) != null && child(third, NewsFragment.class) != null);
    }

    @Test
    public void searchEditAndServiceEntries() throws Exception {
        HomeFragment home = show();
        ShadowActivity host = shadowOf(home.requireActivity());
        home.imgRight.performClick();
        // The service icon starts EmptyActivity with module code fuwu; building that activity from
        // the same intent shows ServeFragment in its container.
        Intent service = host.getNextStartedActivity();
        assertEquals(EmptyActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("fuwu", service.getStringExtra("moduleCode"));
        EmptyActivity page = Robolectric.buildActivity(EmptyActivity.class, service).setup().get();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof ServeFragment);

        // The edited channel list comes back and replaces the tabs.
        home.editTag.performClick();
        // Channel editing is started for a result, so its intent comes from the for-result queue
        // rather than from getNextStartedActivity.
        ShadowActivity.IntentForResult edit = host.getNextStartedActivityForResult();
        assertEquals(HomeTagEditActivity.class.getName(), edit.intent.getComponent().getClassName());
        // Three channels in a new order: ids 2 and 1 swapped, and id 10 added, which was not among
        // the first tabs.
        String json = "[{\"id\":2,\"articleTypeName\":\"要闻\",\"categoryLink\":\"\",\"videoListType\":\"\",\"lbsMark\":\"1\",\"childMenu\":[]},"
                + "{\"id\":1,\"articleTypeName\":\"推荐\",\"categoryLink\":\"tuijian\",\"videoListType\":\"\",\"lbsMark\":\"1\",\"childMenu\":[]},"
                + "{\"id\":10,\"articleTypeName\":\"科技\",\"categoryLink\":\"\",\"videoListType\":\"\",\"lbsMark\":\"1\",\"childMenu\":[]}]";
        // Delivers RESULT_OK with the JSON under key. It is matched to the recorded request by its
        // intent, so the fragment's result handling rebuilds the tabs from it.
        host.receiveResult(edit.intent, Activity.RESULT_OK, new Intent().putExtra("key", json));
        waitFor(() -> "要闻,推荐,科技".equals(titles(home.tabLayout)));
        // The channel that was selected (推荐) stays selected at its new place.
        waitFor(() -> home.tabLayout.getSelectedTabPosition() == 1);
        // The added channel gets a page of its own, laid out when its tab is chosen.
        home.tabLayout.getTabAt(2).select();
        // Pages are told apart by their key argument, the channel id; requiring a view means the
        // page has been created, not just added.
        waitFor(() -> home.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewsFragment
                && f.requireArguments().getInt("key") == 10 && f.getView() != null));

        home.searchView.performClick();
        // Runs posted work so the search screen's start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SearchActivity.class.getName(), host.getNextStartedActivity().getComponent().getClassName());
        // The tab's host stays open under the search screen.
        assertFalse(home.requireActivity().isFinishing());
    }

    private static HomeFragment show() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Tabs appear only after the channel list arrives, so the fragment is returned once at
        // least one tab exists.
        waitFor(() -> home.tabLayout.getTabCount() > 0);
        View root = host.getWindow().getDecorView();
        // An exact 1080 by 1920 layout of the whole window gives the tab row and the pager real
        // sizes to work with.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return home;
    }

    private static NewsFrameFragment frame(HomeFragment home) {
        return child(home, NewsFrameFragment.class);
    }

    /** The first child page of parent of type, once its view is made. */
    private static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        // Returns the first match in the manager's list order. It returns null when there is no
        // match or no match has a view yet.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String titles(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Throws if a tab has no custom view; zero tabs give an empty string.
            out.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        }
        return String.join(",", out);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 1500 rounds of 20 ms, about 30 seconds. The condition is checked before each
        // round, so one that already holds costs no wait.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Advances the paused main looper by the same 20 ms, running delayed posts that
            // sleeping alone would leave pending.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more, so a condition that never held fails here as an assertion.
        assertTrue(done.getAsBoolean());
    }
}
