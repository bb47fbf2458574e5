/*
 * Exercises the article screens end to end against the local servers: NewsDetailActivity for
 * articles, NewsPicActivity for picture sets, NewsCommentListActivity, WebActivity and
 * PaperFragment. Screens are opened the way the app opens them. NewsNavigator or
 * NewsCommentListActivity.start starts an Intent from a plain host activity, and the target is
 * built from that Intent. Login state lives in Cache and is set by calling the content server's
 * SMS login directly over HTTP. Records added to the content server at run time give some tests
 * their own article. Taps go through click and tapShare, which wait past the app's double-tap
 * guards, and results are awaited through toasts or view text.
 */
package com.quadavex.media.ui.activity;

import static com.quadavex.media.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.slider.Slider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.GetAllSetEntity;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.NewsItemEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.dialog.CommentPopupView;
import com.quadavex.media.ui.fragment.PaperFragment;
import com.quadavex.media.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.storage.KeyValueStore;
import app.util3.ImageJsBridge;
import app.util3.NewsNavigator;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Articles: reading an article and acting on it, its share menu and poster, a picture article and
 * the comment list, through the screens as NewsNavigator opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /**
     * Servers start once before any test in the class, so the app reads their addresses when its
     * first screen is built.
     */
    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    @Test
    public void readLikeFavouriteCommentAndDownload() throws Exception {
        // Each test that writes signs in with a different phone number, which gives it its own
        // user on the content server.
        login("13900000201");
        NewsDetailActivity screen = open(NewsDetailActivity.class, 1001, 1);
        // Only the first 8 characters are compared, the source and author; the rest of the line is
        // not checked.
        assertEquals("示例日报  刘洋", text(screen, R.id.arcTime).substring(0, 8));
        LinearLayout files = screen.findViewById(R.id.activity_news_detail_ll_attachment_file);
        TextView file = files.getChildAt(0).findViewById(R.id.tv_news_detail_attachment);
        assertEquals("1: 公园导览图.png", file.getText().toString());
        // The like count is read before the tap, so the increase by exactly one can be checked
        // once the server confirms with its toast.
        String likes = text(screen, R.id.allLikeCount);
        click(screen.findViewById(R.id.img_like));
        waitFor(() -> "点赞成功".equals(toast()));
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(text(screen, R.id.allLikeCount)));
        click(screen.findViewById(R.id.img_coll));
        waitFor(() -> "收藏成功".equals(toast()));
        // Opens the comment input; the text is then set straight on the EditText and sent with
        // btn_finish.
        click(screen.findViewById(R.id.comment));
        ((EditText) screen.findViewById(R.id.et_comment)).setText("公园很漂亮");
        screen.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> "评论成功".equals(toast()));
        // The attachment is downloaded and handed to a viewer.
        click(file);
        // The download finishes after the tap returns, so the test waits until the viewer Intent
        // has been started.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Only the end of the data URI is checked, so the folder the attachment was saved in does
        // not matter.
        assertTrue(view.getData().toString().endsWith("%E5%85%AC%E5%9B%AD%E5%AF%BC%E8%A7%88%E5%9B%BE.png"));
        // What the server stored shows when the article is opened again.
        NewsDetailActivity again = open(NewsDetailActivity.class, 1001, 1);
        // A fresh screen for the same item loads again from the server, so its comment marker and
        // like count reflect what this test posted.
        assertEquals(View.VISIBLE, again.findViewById(R.id.view_comment_count).getVisibility());
        assertEquals(text(screen, R.id.allLikeCount), text(again, R.id.allLikeCount));
        // A tapped picture opens the viewer; a link opens WebActivity, which loads it with the analytics bridge.
        ((ImageJsBridge) shadowOf(screen.webView).getJavascriptInterface("imagelistener")).openImage("b", new String[]{"a", "b"});
        // Idles so the viewer popup opened through the bridge call is attached before find looks
        // for it.
        idle(40);
        assertNotNull(find(screen, ImageViewerPopupView.class));
        // Calls the WebViewClient directly, as a link tap would; the activity it starts is then
        // built as WebActivity.
        shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView, "https://example.org/a");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("https://example.org/a", shadowOf(web.webView).getLastLoadedUrl());
        assertNotNull(shadowOf(web.webView).getJavascriptInterface("Ty_H5_Bridge"));
    }

    @Test
    public void shareMenuSharesReportsResizesAndSavesPoster() throws Exception {
        login("13900000202");
        // Gson's lenient parser accepts the unquoted keys and single quotes here. addRecord
        // returns the stored record, and its id is read back.
        JsonObject a = JsonParser.parseString("{contentModelId:1,articleTitle:'夜市开张',articleSubTitle:'美食街',"
                + "publishDate:'2025-05-21 19:00:00',articleContent:'<p>热闹</p>',allowReport:0,"
                + "articleCoverPictureList:['{base}img/night.png']}").getAsJsonObject();
        int id = (int) TestServers.content.addRecord("articles", a).get("id").getAsLong();
        NewsDetailActivity screen = open(NewsDetailActivity.class, id, 1);
        click(screen.findViewById(R.id.img_share));
        // The whole menu is compared as one string, so the order of the entries matters as well as
        // the entries themselves.
        assertEquals("[微信, 微信朋友圈, 微信收藏, QQ好友, 新浪微博, 海报分享, 举报, 字号]", shareTitles(screen).toString());
        // QQ gets the article's link, title and subtitle.
        Map<String, Object> sent = new HashMap<>();
        tapShare(screen, "QQ好友");
        ShareSDK.getPlatform(QQ.NAME).setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform p, int action, HashMap<String, Object> params) { sent.putAll(params); }
            public void onError(Platform p, int action, Throwable t) { }
            public void onCancel(Platform p, int action) { }
        });
        // sent is filled only by onComplete, so this waits until the share has completed.
        waitFor(() -> !sent.isEmpty());
        // The shared link is the content server's base URL, then h5/articles/, then the new id.
        assertEquals(TestServers.content.baseUrl() + "h5/articles/" + id, sent.get("url"));
        assertEquals("夜市开张", sent.get("title"));
        assertEquals("美食街", sent.get("text"));
        // Font size: the slider's step sets the page zoom and is kept.
        click(screen.findViewById(R.id.img_share));
        tapShare(screen, "字号");
        ((Slider) screen.findViewById(R.id.slider_font)).setValue(4);
        // Slider value 4 is expected to set the page's text zoom to 120 and to store the same 120
        // under webViewFontSize.
        assertEquals(120, screen.webView.getSettings().getTextZoom());
        assertEquals(120, KeyValueStore.getInt("webViewFontSize"));
        // Put back to 100 so the stored zoom does not carry over into later tests.
        KeyValueStore.put("webViewFontSize", 100);
        // Report opens the report screen for this item.
        click(screen.findViewById(R.id.img_share));
        tapShare(screen, "举报");
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(id, report.getIntExtra("id", 0));
        // The poster is the item's picture; saving puts it in the album.
        Robolectric.buildContentProvider(Album.class).create("media");
        click(screen.findViewById(R.id.img_share));
        tapShare(screen, "海报分享");
        // The poster's save entry is found in R.id.recycler too, so the same helper taps it.
        tapShare(screen, "本地保存");
        // Read with ShadowToast.getTextOfLatestToast rather than toast(), which only reads toasts
        // that have the custom tv_toast view.
        waitFor(() -> "已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        // Only the length of the written file is checked, not its content.
        assertTrue(Album.saved.length() > 0);
    }

    @Test
    public void closedEntriesSignedOutAndMissingArticle() throws Exception {
        // Clearing the login makes this test run signed out, whatever earlier tests stored in
        // Cache.
        Cache.getCache().clearLogin();
        // The record sets allowPraise, allowComment and allowShare to 1, and the loop below
        // expects the like, comment and share views to be GONE for these values.
        JsonObject a = JsonParser.parseString("{contentModelId:1,articleTitle:'通知',publishDate:'2025-05-21 09:00:00',"
                + "articleContent:'<p>通知</p>',allowPraise:1,allowComment:1,allowShare:1}").getAsJsonObject();
        NewsDetailActivity closed = open(NewsDetailActivity.class, (int) TestServers.content.addRecord("articles", a).get("id").getAsLong(), 1);
        for (int view : new int[]{R.id.img_like, R.id.allLike, R.id.comment, R.id.rl_comment, R.id.img_share}) {
            assertEquals(View.GONE, closed.findViewById(view).getVisibility());
        }
        // Signed out, a favourite asks for the login first.
        NewsDetailActivity screen = open(NewsDetailActivity.class, 1003, 1);
        click(screen.findViewById(R.id.img_coll));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // An article or picture article the server doesn't have: its message, then the screen closes.
        for (Class<? extends Activity> type : List.of(NewsDetailActivity.class, NewsPicActivity.class)) {
            // 999999 is an id the server does not have; content model 1 opens an article, 2 a
            // picture article.
            Activity missing = launch(type, 999999, type == NewsDetailActivity.class ? 1 : 2);
            waitFor(() -> "内容不存在或已下线".equals(toast()));
            // Resetting makes the second round wait for its own toast, not the one left over from
            // the first round.
            ShadowToast.reset();
            waitFor(missing::isFinishing);
        }
        // A link without an address: WebActivity says so and closes.
        assertTrue(Robolectric.buildActivity(WebActivity.class).setup().get().isFinishing());
        assertEquals("链接地址为空", toast());
        // The e-paper's share tapped before its page has loaded: the server refuses the empty address.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaperFragment paper = PaperFragment.newInstance("数字报");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, paper).commitNow();
        // The menu is tapped right after commitNow, before the fragment's page has loaded.
        paper.menuIv.performClick();
        waitFor(() -> "该页面不支持分享".equals(toast()));
    }

    @Test
    public void readsAloudWhenTheAppOffersIt() throws Exception {
        // Settings go into Cache before the screen opens; with showArticleAudio '0' the play
        // button is expected to show. RECORD_AUDIO is granted up front so the permission check
        // passes.
        Cache.getCache().saveAPPAllSet(new Gson().fromJson("{showArticleAudio:'0',articleAudioVcn:'xiaoyu'}", GetAllSetEntity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        NewsDetailActivity screen = open(NewsDetailActivity.class, 1004, 1);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_play).getVisibility());
        click(screen.findViewById(R.id.img_play));
        waitFor(() -> screen.findViewById(R.id.rl_voice).getVisibility() == View.VISIBLE);
        assertEquals("端午假期公交线路调整公告", text(screen, R.id.tv_play_title));
        click(screen.findViewById(R.id.img_close));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.rl_voice).getVisibility());
        // Saves an empty settings entity so read-aloud does not stay on for later tests.
        Cache.getCache().saveAPPAllSet(new GetAllSetEntity());
    }

    @Test
    public void browsePicturesLikeAndComment() throws Exception {
        login("13900000211");
        NewsPicActivity screen = open(NewsPicActivity.class, 1005, 2);
        // The counter shows the total number of pictures after a slash, here 3.
        assertEquals("/3", text(screen, R.id.maxPage));
        assertEquals("清晨的石板路", text(screen, R.id.content));
        ViewPager2 pager = screen.findViewById(R.id.viewPager2);
        pager.setCurrentItem(2, false);
        idle(40);
        // Index 2 is the third picture; the counter is 1-based and reads "3".
        assertEquals("3", text(screen, R.id.currentPage));
        assertEquals("黄昏的灯笼", text(screen, R.id.content));
        // Tapping a picture opens the viewer on it.
        ((RecyclerView) pager.getChildAt(0)).getChildAt(0).performClick();
        assertNotNull(find(screen, ImageViewerPopupView.class));
        click(screen.findViewById(R.id.img_like));
        waitFor(() -> "点赞成功".equals(toast()));
        // The like icon is checked by the resource it was created from, after the server has
        // confirmed the like.
        assertEquals(R.mipmap.ic_like, shadowOf(((ImageView) screen.findViewById(R.id.img_like)).getDrawable()).getCreatedFromResId());
        // The comment sheet: empty at first, then the new comment after posting.
        click(screen.findViewById(R.id.rl_comment));
        CommentPopupView sheet = find(screen, CommentPopupView.class);
        waitFor(() -> "0条评论".equals(text(screen, R.id.tv_title)));
        // tv_comment in the sheet opens the input; et_comment and btn_finish are then found from
        // the activity.
        sheet.findViewById(R.id.tv_comment).performClick();
        ((EditText) screen.findViewById(R.id.et_comment)).setText("灯笼真好看");
        screen.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> "评论成功".equals(toast()));
        // The sheet closed on sending; opened again it lists the new comment.
        click(screen.findViewById(R.id.rl_comment));
        waitFor(() -> "1条评论".equals(text(screen, R.id.tv_title)));
    }

    @Test
    public void pictureArticleWithoutPicturesOpens() throws Exception {
        JsonObject a = JsonParser.parseString("{contentModelId:2,articleTitle:'空组图',publishDate:'2025-05-21 10:00:00',"
                + "pictureGroupDTOList:[]}").getAsJsonObject();
        int id = (int) TestServers.content.addRecord("articles", a).get("id").getAsLong();
        // The title shows, the counter reads no pictures, and the screen stays open.
        NewsPicActivity screen = open(NewsPicActivity.class, id, 2);
        assertEquals("空组图", text(screen, R.id.titleTv));
        assertEquals("/0", text(screen, R.id.maxPage));
        idle(100);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void postedCommentIsListed() throws Exception {
        login("13900000221");
        NewsCommentListActivity screen = openComments(1002);
        TextView count = screen.findViewById(R.id.tv_all_like_count);
        waitFor(() -> "0".equals(count.getText().toString()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyLayout).getVisibility());
        assertEquals("地铁三号线", ((TextView) screen.findViewById(R.id.tv_arc_title)).getText().toString());
        // The input popup opens on entry.
        ((EditText) screen.findViewById(R.id.et_comment)).setText("试运行很顺利");
        screen.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> "评论成功".equals(toast()));
        // refreshData reloads from the server so the count and the rows include the posted
        // comment.
        screen.refreshData();
        waitFor(() -> "1".equals(count.getText().toString()));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The RecyclerView is measured and laid out by hand so that it creates its row views;
        // until then getChildAt(0) has no row to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("试运行很顺利", ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.emptyLayout).getVisibility());
    }

    @Test
    public void missingIdEmptyTextAndSignedOut() throws Exception {
        // No id: the screen says so and closes.
        NewsCommentListActivity noId = Robolectric.buildActivity(NewsCommentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsCommentListActivity.class)).setup().get();
        // The Intent has no extras, so the screen has no id to load.
        assertEquals("请求错误,请重试", toast());
        assertTrue(noId.isFinishing());

        Cache.getCache().clearLogin();
        NewsCommentListActivity screen = openComments(1003);
        TextView count = screen.findViewById(R.id.tv_all_like_count);
        waitFor(() -> "0".equals(count.getText().toString()));
        // Reset so that shownToastCount below counts only toasts that follow the empty send.
        ShadowToast.reset();
        // Empty text sends nothing.
        screen.findViewById(R.id.btn_finish).performClick();
        // 300 ms of looper time lets any request answer before the test checks that no toast
        // appeared.
        idle(300);
        assertEquals(0, ShadowToast.shownToastCount());
        // Signed out, the write button opens the login screen instead of the input.
        screen.findViewById(R.id.tv_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The input opened on entry has no login check: the server refuses the comment.
        NewsCommentListActivity again = openComments(1003);
        ((EditText) again.findViewById(R.id.et_comment)).setText("匿名评论");
        again.findViewById(R.id.btn_finish).performClick();
        waitFor(() -> "请先登录".equals(toast()));
    }

    /** The photo album (MediaStore), which Robolectric lacks: keeps what is written to it. */
    public static class Album extends ContentProvider {
        /**
         * Last file created through insert; it is static so the test can read it after the app has
         * written it.
         */
        static File saved;

        public boolean onCreate() { return true; }
        public Uri insert(Uri uri, ContentValues values) {
            // The file is named from the DISPLAY_NAME the app passes and placed in the app's cache
            // directory.
            saved = new File(RuntimeEnvironment.getApplication().getCacheDir(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            Uri item = Uri.withAppendedPath(uri, saved.getName());
            try {
                // Robolectric's shadow resolver hands this stream out when the app opens an output
                // stream on the returned Uri, so what the app writes lands in saved.
                shadowOf(getContext().getContentResolver()).registerOutputStream(item, new FileOutputStream(saved));
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return item;
        }
        /**
         * Only insert is needed for saving; the other operations do nothing.
         */
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Opens item id of content model 1 (article) or 2 (pictures) as the program does (NewsNavigator) and waits for it. */
    private static <A extends Activity> A open(Class<A> type, int id, int model) throws InterruptedException {
        A screen = launch(type, id, model);
        // Waits until the title view has text: arcTitle for articles, titleTv for picture
        // articles.
        waitFor(() -> text(screen, model == 1 ? R.id.arcTitle : R.id.titleTv).length() > 0);
        return screen;
    }

    private static <A extends Activity> A launch(Class<A> type, int id, int model) {
        // A bare host activity only serves to capture the Intent that NewsNavigator starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsItemEntity item = new NewsItemEntity();
        item.setId(id);
        item.setContentModelId(model);
        item.setArticleCoverPictureList(new ArrayList<>());
        NewsNavigator.openNewsInActivity(host, item);
        // Building the target from the captured Intent keeps the extras exactly as the app sends
        // them.
        return Robolectric.buildActivity(type, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Opens the comment list as NewsCommentListActivity.start does. */
    private static NewsCommentListActivity openComments(int id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewsCommentListActivity.start(host, id, "地铁三号线", "1天前", 1);
        return Robolectric.buildActivity(NewsCommentListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static <T extends View> T find(Activity screen, Class<T> type) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // Searches from the last child down, so the most recently added view of that type is
        // returned; null when there is none.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    private static List<String> shareTitles(Activity screen) throws InterruptedException {
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // Waits for the menu rows to attach; only rows already laid out are read.
        waitFor(() -> grid.getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** Taps a share menu entry after the menu's 1 s double-tap guard. */
    private static void tapShare(Activity screen, String title) throws InterruptedException {
        RecyclerView grid = screen.findViewById(R.id.recycler);
        // The title must be in the menu; a missing title gives index -1.
        int position = shareTitles(screen).indexOf(title);
        // Sleeps just over 1 s of real time so the guard accepts the tap.
        Thread.sleep(1010);
        grid.getChildAt(position).performClick();
    }

    /** Taps view after the app's 500 ms double-tap guard. */
    private static void click(View view) throws InterruptedException {
        // 510 ms of real time is just over the 500 ms guard; the following 40 ms of looper time
        // lets the click's posted work run.
        Thread.sleep(510);
        view.performClick();
        idle(40);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Unlike TestScreens.toast, this returns "" when the toast has no view or its view has no
        // tv_toast.
        TextView text = toast == null ? null : toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_toast);
        return text == null ? "" : text.getText().toString();
    }

    /**
     * Requests an SMS code, reads the code the content server recorded for that phone, posts the
     * login, and saves the reply's data object in Cache as the signed-in user.
     */
    static void login(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = TestServers.content.baseUrl();
        // The response is closed at once, since only the server-side effect of sending the code
        // matters.
        http.newCall(new Request.Builder().url(base + "app/phoneVerifyCode/getPhoneVerifyCode.do?phoneNumber=" + phone).build()).execute().close();
        String url = base + "app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone);
        // The login is a POST with an empty body; its parameters travel in the query string.
        String reply = http.newCall(new Request.Builder().url(url).post(RequestBody.create(new byte[0])).build()).execute().body().string();
        Cache.getCache().saveLogin(new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), LoginEntity.class));
    }

    private static void idle(long ms) throws InterruptedException {
        // Works in 20 ms steps, so idle(40) is two rounds and idle(300) is fifteen.
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
