/*
 * Checks the video tab's pages and the list screens their rows lead to, each page hosted in an
 * empty FragmentActivity by host or built from the intent a tap started. Every test waits for an
 * adapter to reach the count the content server's records give, reads rows through row after a
 * fixed 1080x1920 layout, and follows taps through the next started intent. Some tests add or
 * change records on the shared content server first, and those changes stay for the tests after
 * them. tap and waitFor pump the main looper so network callbacks run between steps.
 */
package com.quadavex.media.ui.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.ui.activity.FullScreenVideoActivity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.adapter.FullScreenVideoAdapter;
import com.quadavex.media.ui.fragment.VideoFragment;
import com.quadavex.media.ui.video.activity.ColumnVideoListActivity;
import com.quadavex.media.ui.video.activity.LiveVideoListActivity;
import com.quadavex.media.ui.video.activity.RadioDetailActivity;
import com.quadavex.media.ui.video.activity.RadioListActivity;
import com.quadavex.media.ui.video.activity.VideoDetailsPageActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The video tab, its list pages and the screens their rows open. */
@RunWith(RobolectricTestRunner.class)
public class VideoListsTest {

    @BeforeClass
    public static void servers() {
        // Started once for the class; every page loads its rows from these servers.
        TestServers.start();
    }

    @Test
    public void theVideoTabHasOnePagePerVideoType() throws Exception {
        // The demo short videos get a cover ratio so their page can be drawn.
        for (int id = 2003; id <= 2005; id++) {
            TestServers.content.record("articles", id).addProperty("coverPictureScaleFirst", "0.56");
        }
        // The argument is the text the tab shows in its title view.
        VideoFragment tab = VideoFragment.newInstance("视频");
        host(tab);
        // The five pages exist only after the page types have been loaded.
        waitFor(() -> tab.tabLayout.getTabCount() == 5);
        assertEquals("视频", tab.tvTitle.getText().toString());
        String[] names = {"微电影", "短视频", "专辑", "听书", "直播"};
        Class<?>[] pages = {MicrofilmsFragment.class, ShortVideoFragment.class, ColumnFragment.class, RadioCollectionsFragment.class, LiveBroadcastFragment.class};
        for (int i = 0; i < 5; i++) {
            // Each tab uses a custom TextView, so its label is read from that view.
            assertEquals(names[i], ((TextView) tab.tabLayout.getTabAt(i).getCustomView()).getText().toString());
            tab.viewPager.setCurrentItem(i, false);
            // Idling lets the pager attach the page fragment before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // ViewPager2's FragmentStateAdapter adds each page under the tag "f" plus its item id,
            // so this tag finds the fragment for page i.
            assertEquals(pages[i], tab.getChildFragmentManager().findFragmentByTag("f" + tab.viewPager.getAdapter().getItemId(i)).getClass());
        }
    }

    @Test
    public void shortVideosOpenTheSwipeFeedAtTheTappedVideo() throws Exception {
        // Own type 190; ids grow with the date, as the feed's id cursor expects.
        for (int day = 1; day <= 3; day++) {
            JsonObject v = new JsonObject();
            v.addProperty("contentModelId", 13);
            v.addProperty("videoTypeId", 190);
            v.addProperty("articleTitle", "短片" + day);
            // The string pads only single-digit days, which is enough for days 1 to 3.
            v.addProperty("publishDate", "2025-06-0" + day + " 10:00:00");
            v.addProperty("videoUrl", media("t/" + day + ".mp4"));
            v.addProperty("coverPictureScaleFirst", "0.75");
            TestServers.content.addRecord("articles", v);
        }
        // Type 190 limits the page to the three videos just added.
        FragmentActivity host = host(ShortVideoFragment.newInstance(190));
        RecyclerView grid = host.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        // Newest first: the third video is at the top.
        assertEquals("短片3", text(row(grid, 0), R.id.tv_title));
        // Tapping the second row opens the feed filtered by the same type.
        tap(row(grid, 1));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(190, next.getIntExtra("typeId", 0));

        FullScreenVideoActivity feed = Robolectric.buildActivity(FullScreenVideoActivity.class, next).setup().get();
        // The feed starts at the tapped video and lists it and the older one, two rows in all.
        waitFor(() -> feed.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals(media("t/2.mp4"), url(row(feed.mRecyclerView, 0)));
        assertEquals("短片1", ((FullScreenVideoAdapter) feed.mRecyclerView.getAdapter()).getItem(1).getVideoTitle());
        // A pull at the top brings the newer video above.
        feed.refreshLayout.autoRefresh();
        waitFor(() -> feed.mRecyclerView.getAdapter().getItemCount() == 3);
        // After the refresh the newer video is first and the tapped one has moved to position 1.
        assertEquals(media("t/3.mp4"), url(row(feed.mRecyclerView, 0)));
    }

    @Test
    public void aCompilationListsItsVideosAndOpensOne() throws Exception {
        // Column 103 holds a single compilation.
        FragmentActivity host = host(ColumnFragment.newInstance(103));
        RecyclerView grid = host.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        tap(row(grid, 0));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ColumnVideoListActivity.class.getName(), next.getComponent().getClassName());
        // The title extra carries the compilation name into the list screen's header.
        assertEquals("专辑：舌尖上的小城", next.getStringExtra("title"));

        ColumnVideoListActivity list = Robolectric.buildActivity(ColumnVideoListActivity.class, next).setup().get();
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("专辑：舌尖上的小城", list.tvTitle.getText().toString());
        // Position 1 is the second episode; tapping it opens the compilation video page with that
        // episode's id.
        assertEquals("第二集：面馆", text(row(list.recyclerView, 1), R.id.tv_title_name));
        tap(row(list.recyclerView, 1));
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(VideoDetailsPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2103, next.getIntExtra("id", 0));
    }

    @Test
    public void theLiveScheduleGroupsLivesAndItsMoreOpensOneGroup() throws Exception {
        // The schedule page for column 105 mixes group header rows with live rows, six in all.
        FragmentActivity host = host(LiveBroadcastFragment.newInstance(105, "直播", false));
        RecyclerView list = host.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        // Row 0 is the upcoming group's header, row 1 its first live, row 3 a running live with
        // its status label and row 4 the replay group's header.
        assertEquals("直播预告", text(row(list, 0), R.id.tv_type));
        assertEquals("直播预告：龙舟赛", text(row(list, 1), R.id.tv_title));
        assertEquals("直播", text(row(list, 3), R.id.tv_status));
        assertEquals("精彩回看", text(row(list, 4), R.id.tv_type));
        // The more link sits on a group header and opens the whole group with its status and name.
        tap(row(list, 4).findViewById(R.id.tv_more));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveVideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("liveStatus", 0));
        assertEquals("精彩回看", next.getStringExtra("title"));
    }

    @Test
    public void microFilmsPlayInlineAndOpenTheirArticle() throws Exception {
        FragmentActivity host = host(MicrofilmsFragment.newInstance(101));
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Two films in column 101, each with an inline player.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View film = row(list, 0);
        assertEquals("微电影《回家》", text(film, R.id.tv_title_name));
        // Other tests may have played it: the count is the server's.
        assertEquals(TestServers.content.record("articles", 2001).get("click").getAsString(), text(film, R.id.tv_click));
        // The inline player has the film's address before any tap.
        assertEquals(media("demo/film-1.mp4"), url(film));
        // The title, not the player, opens the article screen.
        tap(film.findViewById(R.id.tv_title_name));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2001, next.getIntExtra("id", 0));
    }

    @Test
    public void anAudioCompilationListsItsEpisodesAndOpensOne() throws Exception {
        // One audio compilation in column 104; tapping it passes compilation id 2201.
        FragmentActivity host = host(RadioCollectionsFragment.newInstance(104));
        RecyclerView grid = host.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        tap(row(grid, 0));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(2201, next.getIntExtra("id", 0));

        RadioListActivity list = Robolectric.buildActivity(RadioListActivity.class, next).setup().get();
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("听书：小城往事", list.tvTitle.getText().toString());
        // Episodes are listed in order; the first one opens the audio detail screen for episode
        // 2202.
        assertEquals("第二回：茶馆", text(row(list.recyclerView, 1), R.id.tv_title));
        tap(row(list.recyclerView, 0));
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(RadioDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2202, next.getIntExtra("id", 0));
    }

    static FragmentActivity host(Fragment fragment) {
        // An empty activity is enough to host a fragment; setup brings it to resumed so the
        // fragment starts at once.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, then idling runs the work it posted while
        // starting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** The row at position, after laying the list out on a 1080x1920 screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Scrolling and laying out again gives rows beyond the first screen a view holder; without
        // it findViewHolderForAdapterPosition returns null for them.
        list.scrollToPosition(position);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A media address on the content stand-in. */
    static String media(String path) {
        return TestServers.content.baseUrl() + "media/" + path;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String url(View page) {
        // Reads the address the row's Jzvd player was given, so inline players and feed pages can
        // be checked without playing anything.
        return ((cn.jzvd.Jzvd) page.findViewById(R.id.video_player)).jzDataSource.getCurrentUrl().toString();
    }

    /** Taps after the app's 500 ms double-tap guard. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(510);
        view.performClick();
        // Idling runs the click's handlers and any posted work before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1500 times, sleeping 20 ms and moving the looper clock 20 ms each round;
        // after about 30 seconds it returns without failing, and the next assertion reports the
        // timeout.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
