/*
 * Drives the app's video detail screens under Robolectric against the local test servers, checking
 * what each screen shows after its asynchronous load and where its taps lead. Each test opens a
 * screen through open with an "id" extra and waits with waitFor while the main looper advances. It
 * then taps through tap and either inspects the next started intent or builds that activity from
 * it. Login state lives in the shared Cache, so tests that log in through login clear it again
 * before they end. tap and waitFor both drain the main looper, so callbacks posted by network
 * replies have run before each assertion.
 */
package com.quadavex.media.ui.video.activity;

import static com.quadavex.media.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.lzx.starrysky.StarrySky;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.activity.ScreenCastingActivity;
import com.quadavex.media.ui.activity.VideoDetailActivity;
import com.quadavex.media.ui.login.LoginActivity;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Video article with casting, compilation video, live and audio screens. */
@RunWith(RobolectricTestRunner.class)
public class MediaDetailsTest {

    @BeforeClass
    public static void servers() {
        // Started before any test because every screen here loads its data and media addresses
        // from these servers.
        TestServers.start();
    }

    @Test
    public void aVideoArticlePlaysAndCastsToTheChosenTv() throws Exception {
        VideoDetailActivity detail = videoArticle();
        // The time label holds the source and more text separated by two spaces; only the part
        // before the first double space is compared.
        assertEquals("示例广电", detail.time.getText().toString().split("  ")[0]);
        assertEquals("一位老人和一封信的故事。", detail.content.getText().toString());
        // The player must already point at the article's video on the content server before any
        // tap.
        assertEquals(media("demo/film-1.mp4"), detail.mVideoPlayer.jzDataSource.getCurrentUrl());
        // The TV icon is expected to start the casting screen rather than cast directly.
        tap(detail.findViewById(R.id.rl_img_tv));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ScreenCastingActivity.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, so the casting screen receives whatever extras the
        // detail screen put in it, including the video address.
        ScreenCastingActivity cast = Robolectric.buildActivity(ScreenCastingActivity.class, next).setup().get();
        Device tv = new Device(new DeviceDetails("客厅电视"));
        // The device goes into the shared DLNACastManager singleton and the list picks it up
        // asynchronously, hence the wait on the adapter count.
        DLNACastManager.INSTANCE.addDevice(tv);
        waitFor(() -> cast.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, cast.tvEmpty.getVisibility());
        View row = row(cast.recyclerView, 0);
        assertEquals("客厅电视", text(row, R.id.tv_name));
        tap(row);
        // Tapping the row starts casting; the status line and the toast both confirm it before
        // stop is tried.
        waitFor(() -> cast.tvStatus.getText().toString().equals("正在投屏到 客厅电视"));
        assertEquals("投屏成功", toast());
        tap(cast.findViewById(R.id.tv_stop));
        waitFor(() -> cast.tvStatus.getText().toString().equals("已断开 客厅电视"));
        // Removing the device checks that the list empties and leaves the shared singleton without
        // this device for later tests.
        DLNACastManager.INSTANCE.removeDevice(tv);
        waitFor(() -> cast.recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, cast.tvEmpty.getVisibility());
    }

    @Test
    public void likingAVideoArticleNeedsALoginAndTogglesTheCount() throws Exception {
        VideoDetailActivity detail = videoArticle();
        // Not logged in yet, so the like tap must open the login screen instead of sending a like.
        tap(detail.allLike);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The login is stored in Cache while the detail screen stays open, so that same screen
        // sees it on the next tap.
        login("13900002601");
        tap(detail.allLike);
        waitFor(() -> toast().equals("点赞成功"));
        // The count is expected to go from 0 to 1 and back, so the article must start this test
        // with no likes.
        assertEquals("1", detail.allLikeCount.getText().toString());
        tap(detail.allLike);
        waitFor(() -> toast().equals("已取消点赞"));
        assertEquals("0", detail.allLikeCount.getText().toString());
        // Cleared so the following tests start logged out.
        Cache.getCache().clearLogin();

        // Without a video address there is nothing to cast.
        ScreenCastingActivity cast = open(ScreenCastingActivity.class, 0);
        assertTrue(cast.isFinishing());
        assertEquals("视频地址为空，无法投屏", toast());
    }

    @Test
    public void aCompilationVideoPlaysWithItsRelatedVideosAndCanBeLiked() throws Exception {
        // Compilation 2102 is expected to load exactly one related video below its player.
        VideoDetailsPageActivity page = open(VideoDetailsPageActivity.class, 2102);
        waitFor(() -> page.mRecyclerview.getAdapter().getItemCount() == 1);
        assertEquals("第一集：早点", page.tvTitleName.getText().toString());
        assertEquals(media("demo/food-1.mp4"), page.mVideoPlayer.jzDataSource.getCurrentUrl());

        login("13900001101");
        tap(page.likeIv);
        waitFor(() -> toast().equals("点赞成功"));
        // The like icon changes without any text, so the drawable's source resource is what is
        // compared.
        assertEquals(R.mipmap.ic_like, shadowOf(page.likeIv.getDrawable()).getCreatedFromResId());

        tap(row(page.mRecyclerview, 0));
        Intent next = shadowOf(page).getNextStartedActivity();
        // Tapping the related video opens the next episode by id and closes this page, so detail
        // pages do not stack.
        assertEquals(2103, next.getIntExtra("id", 0));
        assertTrue(page.isFinishing());
        Cache.getCache().clearLogin();
    }

    @Test
    public void aLiveGroupListCanBeFilteredByDay() throws Exception {
        // The list is chosen by the liveStatus extra and titled by the title extra, the same
        // extras the live schedule's more link sends.
        Intent intent = new Intent().putExtra("liveStatus", 4).putExtra("title", "精彩回看");
        // setClassName gives the intent a component so Robolectric can build the activity from it.
        LiveVideoListActivity list = Robolectric.buildActivity(LiveVideoListActivity.class, intent.setClassName("com.quadavex.media", LiveVideoListActivity.class.getName())).setup().get();
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("精彩回看", list.tvTitle.getText().toString());
        assertEquals("回看：市运会开幕式", text(row(list.recyclerView, 0), R.id.tv_title));

        // DatePickerDialog counts months from zero, so 4 here shows as month 05 in the date label
        // checked below.
        pickDay(list, 2025, 4, 2);
        // That day has no lives, so the empty layout appears and the adapter is emptied rather
        // than keeping the old rows.
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
        assertEquals("2025-05-02", list.tvDate.getText().toString());
        // Going back to the first day of that month brings the single replay back.
        pickDay(list, 2025, 4, 1);
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aLiveShowsItsStreamTabsAndChatOrCountsDownWhenUpcoming() throws Exception {
        JsonObject comment = new JsonObject();
        comment.addProperty("source", "articles");
        comment.addProperty("sourceId", 2302);
        comment.addProperty("contentModelId", 5);
        comment.addProperty("commentContent", "现场好热闹");
        comment.addProperty("creationDate", "2025-05-20 09:00:00");
        // Tied to live 2302 by source, sourceId and contentModelId, so the server returns it in
        // that live's comment tab.
        TestServers.content.addRecord("comments", comment);

        LiveBroadcastDetailActivity live = open(LiveBroadcastDetailActivity.class, 2302);
        // The three tabs appear only once the live's details have loaded.
        waitFor(() -> live.tabLayout.getTabCount() == 3);
        assertEquals(media("live/park.m3u8"), live.mVideoPlayer.jzDataSource.getCurrentUrl());
        assertTrue(live.tvNumber.getText().toString().endsWith("人次观看"));
        // A live that is already running hides the booking layout.
        assertEquals(View.GONE, live.layoutBooking.getVisibility());
        // Tab pages are created lazily, so the intro text view exists only after the first page
        // has been attached.
        waitFor(() -> live.findViewById(R.id.tv_content) != null);
        assertEquals("开园仪式现场。", ((TextView) live.findViewById(R.id.tv_content)).getText().toString());
        // The second tab is the comment list, which should show the comment added above.
        live.viewPager.setCurrentItem(1, false);
        waitFor(() -> live.findViewById(R.id.content) != null);
        assertEquals("现场好热闹", ((TextView) live.findViewById(R.id.content)).getText().toString());

        // Live 2301 is upcoming: booking shows, play is hidden and the day countdown is large.
        LiveBroadcastDetailActivity upcoming = open(LiveBroadcastDetailActivity.class, 2301);
        waitFor(() -> upcoming.layoutBooking.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, upcoming.mVideoPlayer.startButton.getVisibility());
        assertTrue(Integer.parseInt(upcoming.tvDay.getText().toString()) > 365);
    }

    @Test
    public void aLiveStillMarkedUpcomingAfterItsStartPlaysAtOnce() throws Exception {
        // Status 1 (upcoming) from the backend, but the start time is already past.
        JsonObject a = JsonParser.parseString("{contentModelId:5,allowReport:0,click:5,articleTitle:'直播：元宵灯会',"
                + "articleSource:'示例广电',publishDate:'2025-05-20 07:00:00',startTime:'2025-05-20 08:00:00',liveStatus:1,"
                + "liveLink:'{base}media/live/lantern.m3u8',summary:'灯会现场。'}").getAsJsonObject();
        // addRecord returns the stored record with its assigned id, which becomes the screen's id
        // extra after the int cast below.
        long id = TestServers.content.addRecord("articles", a).get("id").getAsLong();
        try {
            LiveBroadcastDetailActivity live = open(LiveBroadcastDetailActivity.class, (int) id);
            waitFor(() -> live.tabLayout.getTabCount() == 3);
            assertEquals(View.GONE, live.layoutBooking.getVisibility());
            // Fails with a message instead of a NullPointerException if the player never received
            // a data source.
            assertNotNull("the live link is not set up", live.mVideoPlayer.jzDataSource);
            // The stored {base} link is expected to come back resolved to the content server's
            // base URL.
            assertEquals(media("live/lantern.m3u8"), live.mVideoPlayer.jzDataSource.getCurrentUrl());
        } finally {
            // Out of the live lists that other tests count.
            TestServers.content.record("articles", id).addProperty("contentModelId", 0);
        }
    }

    @Test
    public void anAudioPlaysItsCompilationInTurn() throws Exception {
        // Registers the first episode with Robolectric's media player as 60000 ms long and ready
        // after a 100 ms preparation delay; a source without such an entry cannot play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media("demo/book-1.mp3")), new ShadowMediaPlayer.MediaInfo(60000, 100));
        RadioDetailActivity radio = open(RadioDetailActivity.class, 2202);
        waitFor(() -> radio.mRecyclerview.getAdapter().getItemCount() == 2);
        assertEquals("第一回：码头", radio.tvTitleName.getText().toString());
        // Playback starts by itself, reported under the opened episode's id as a string.
        assertEquals("2202", StarrySky.with().getNowPlayingSongId());
        waitFor(() -> StarrySky.with().isPlaying());
        // While playing, the play button shows the pause drawable.
        assertEquals(R.drawable.ic_pause_red, shadowOf(radio.exoPlay.getDrawable()).getCreatedFromResId());
        // The next episode's address is unknown to the player: it switches, then fails.
        tap(radio.findViewById(R.id.img_next_song));
        waitFor(() -> radio.tvTitleName.getText().toString().equals("第二回：茶馆"));
        waitFor(() -> toast().equals("播放失败"));
        // After the failure the button falls back to the play drawable.
        assertEquals(R.drawable.ic_play_red, shadowOf(radio.exoPlay.getDrawable()).getCreatedFromResId());
    }

    /** The micro-film 2001 as the micro-film list opens it. */
    static VideoDetailActivity videoArticle() throws InterruptedException {
        VideoDetailActivity detail = open(VideoDetailActivity.class, 2001);
        // The title arrives with the server reply, so the wait ends once it is non-empty; both
        // video article tests start here.
        waitFor(() -> detail.titleTv.getText().length() > 0);
        assertEquals("微电影《回家》", detail.titleTv.getText().toString());
        return detail;
    }

    static <T extends android.app.Activity> T open(Class<T> screen, int id) {
        // Every screen here reads its content id from the "id" extra; the package name gives the
        // intent a component inside the app.
        Intent intent = new Intent().setClassName("com.quadavex.media", screen.getName()).putExtra("id", id);
        // setup takes the activity through create, start and resume, so its loading calls have
        // been issued on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void pickDay(LiveVideoListActivity list, int year, int month, int day) throws InterruptedException {
        // Picks a day the way a user would: tapping the label opens the picker, which is fetched
        // as the latest dialog, set, then confirmed with the positive button.
        tap(list.tvDate);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void login(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = TestServers.content.baseUrl();
        // A code has to be requested first; the server then records it so lastSmsCode can return
        // it for the login call.
        http.newCall(new Request.Builder().url(base + "app/phoneVerifyCode/getPhoneVerifyCode.do?phoneNumber=" + phone).build()).execute().close();
        String url = base + "app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone);
        // The login is a POST with an empty body; phone and code travel in the query string.
        String reply = http.newCall(new Request.Builder().url(url).post(RequestBody.create(new byte[0])).build()).execute().body().string();
        // The reply's "data" object is saved as the login in Cache, which the screens consult for
        // logged-in actions such as liking.
        Cache.getCache().saveLogin(new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), LoginEntity.class));
    }

    static View row(RecyclerView list, int position) {
        // An exact 1080x1920 layout makes the list create view holders; there is no scroll, so
        // only positions on that first screen return a row and later ones give a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A media address on the content stand-in. */
    static String media(String path) {
        // For example media("demo/film-1.mp4") gives the base URL followed by
        // media/demo/film-1.mp4.
        return TestServers.content.baseUrl() + "media/" + path;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void tap(View view) throws InterruptedException {
        // Waits a little over 500 ms so taps in quick succession are not dropped by the app's
        // click guard, then idles the looper so the click's effects have run.
        Thread.sleep(510);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1500 times, sleeping 20 ms and moving the looper clock 20 ms so delayed
        // tasks fire; after about 30 seconds it returns without failing, leaving the next
        // assertion to report it.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
