package com.quadavex.media.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import butterknife.internal.DebouncingOnClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.fragment.ExposureFragment;
import com.quadavex.media.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Browse published exposures by type (SubmissionActivity, BrokeNewsFrameFragment,
 * NewsExFragment, ExposureFragment), open one (ExposureDetailActivity), submit one with images and
 * a compressed video (AddExposureActivity), track mine by review status (MyExposureActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ExposureTest {

    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    /**
     * ButterKnife re-enables clicks from a main-looper post after each click; a test that ends
     * right after a click loses that post when the looper is reset, and every later click would be
     * dropped.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void browsesTypesAndOpensAnExposure() throws Exception {
        Cache.getCache().clearLogin();
        // As NewsNavigator opens the "baoliao" function module: its title and code as extras.
        SubmissionActivity hub = hub("爆料");
        TabLayout types = hub.findViewById(R.id.fragment_broke_news_tabLayout);
        waitFor(() -> types.getTabCount() == 2);
        // Only the types shown on the index page, in their order.
        assertEquals("民生", tabText(types, 0));
        assertEquals("交通", tabText(types, 1));
        // 民生 has two sub-types as tabs; the first lists its published exposure.
        TabLayout subTypes = find(() -> hub.findViewById(R.id.tabLayout2));
        assertEquals(2, subTypes.getTabCount());
        assertEquals("供水供电", subTypes.getTabAt(0).getText().toString());
        RecyclerView list = rows(find(() -> hub.findViewById(R.id.recyclerView)));
        View row = list.getChildAt(0);
        assertEquals("小区停水两天无人通知", text(row, R.id.title));
        assertEquals("2025-05-18 08:00", text(row, R.id.articleDate));
        // No province: the place is the city and district alone.
        assertEquals("示例市城东区", text(row, R.id.articleSource));
        // The first show asks for page 1 once, so the exposure is listed once.
        idle(500);
        assertEquals(1, list.getAdapter().getItemCount());

        row.performClick();
        ExposureDetailActivity detail = Robolectric.buildActivity(ExposureDetailActivity.class, next()).setup().get();
        waitFor(() -> "小区停水两天无人通知".equals(text(detail, R.id.arcTitle)));
        assertEquals("热心市民", text(detail, R.id.arcSubTitle));
        assertEquals("2025-05-18 08:00", text(detail, R.id.arcTime));
        // Opened from the public list (no review status): no review note.
        assertEquals(View.GONE, detail.findViewById(R.id.articleInfo).getVisibility());
        // The page holds the text and the submitted pictures.
        String page = shadowOf((WebView) detail.findViewById(R.id.arcSubContent)).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("城东某小区连续两天停水") && page.contains("img/ex-water-2.png"));

        // Sent anonymously and adopted: no author for other readers, and the note is the reply.
        JsonObject e = new JsonObject();
        for (String[] field : new String[][]{{"appUserId", "9999"}, {"typeId", "3"}, {"title", "河道漂浮垃圾"}, {"content", "河面有垃圾。"},
                {"publishType", "1"}, {"brokeUserName", "李四"}, {"approvalStatus", "3"}, {"replyContent", "已整理成稿。"},
                {"brokeDate", "2025-01-01 09:00:00"}}) {
            e.addProperty(field[0], field[1]);
        }
        long id = TestServers.content.addRecord("exposures", e).get("id").getAsLong();
        ExposureDetailActivity adopted = Robolectric.buildActivity(ExposureDetailActivity.class, new Intent()
                .putExtra("id", id).putExtra("approvalStatus", "3")).setup().get();
        waitFor(() -> "河道漂浮垃圾".equals(text(adopted, R.id.arcTitle)));
        assertEquals("匿名用户", text(adopted, R.id.arcSubTitle));
        assertEquals("文章已采用：已整理成稿。", text(adopted, R.id.articleInfo));

        // Adding one needs a signed-in user: the login screen opens instead, over the hub.
        click(hub.findViewById(R.id.fragment_broke_news_iv_add_exposure));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(hub.isFinishing());
    }

    @Test
    public void typeWithoutSubTypesAndTheTreeHub() throws Exception {
        SubmissionActivity hub = hub("");
        // No title given: the default one.
        assertEquals("投稿", text(hub, R.id.title_bar_tv_title));
        TabLayout types = hub.findViewById(R.id.fragment_broke_news_tabLayout);
        waitFor(() -> types.getTabCount() == 2);
        types.getTabAt(1).select();
        // 交通 has no sub-types: its own list, without a sub-type strip.
        View page = page(hub, R.id.fragment_broke_news_viewPager2, 1);
        assertEquals(View.GONE, page.findViewById(R.id.tabLayout2).getVisibility());
        assertEquals("路口红绿灯时间太短", text(rows(page.findViewById(R.id.recyclerView)).getChildAt(0), R.id.title));

        // ExposureFragment lists the whole type tree, one tab per top type.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ExposureFragment.newInstance("爆料")).commitNow();
        TabLayout tree = host.findViewById(R.id.tabLayout);
        waitFor(() -> tree.getTabCount() == 3);
        assertEquals("城市管理", tabText(tree, 2));
    }

    @Test
    public void submitsWithImagesAndCompressedVideo() throws Exception {
        login("13900000361");
        AddExposureActivity screen = Robolectric.buildActivity(AddExposureActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_title)).setText("井盖缺失");
        pickType(screen, 3, "供水供电");
        ((EditText) screen.findViewById(R.id.et_value)).setText("人民路口井盖丢失，夜间危险。");
        // Two images through the picker.
        click(screen.findViewById(R.id.ll_add_image));
        ClipData clip = ClipData.newRawUri("", file(300));
        clip.addItem(new ClipData.Item(file(400)));
        Intent images = new Intent();
        images.setClipData(clip);
        hand(screen, images);
        assertEquals(2, rows(screen.findViewById(R.id.image_recyclerView)).getChildCount());
        // A video over 10 MB is compressed first.
        Uri video = file(11 * 1024 * 1024);
        int[][] meta = {{MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, 1920}, {MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, 1080},
                {MediaMetadataRetriever.METADATA_KEY_BITRATE, 8000000}, {MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, 300},
                {MediaMetadataRetriever.METADATA_KEY_DURATION, 10000}};
        for (int[] m : meta) {
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), m[0], String.valueOf(m[1]));
        }
        click(screen.findViewById(R.id.ll_add_video));
        hand(screen, new Intent().setData(video));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(screen.findViewById(R.id.menu));
        waitFor(() -> screen.findViewById(R.id.tv_content) != null);
        assertEquals("提交成功，请等待审核", text(screen, R.id.tv_content));
        JsonObject stored = stored("exposures", "title", "井盖缺失");
        assertEquals("人民路口井盖丢失，夜间危险。", stored.get("content").getAsString());
        assertEquals(11, stored.get("typeId").getAsInt());
        assertEquals("0", stored.get("publishType").getAsString());
        assertEquals("13900000361", stored.get("brokeUserPhone").getAsString());
        assertEquals(2, stored.get("brokeImage").getAsString().split(",").length);
        // The compressed copy went up, not the picked file.
        assertTrue(stored.get("brokeVideo").getAsString().endsWith("temp.mp4"));
        click(screen.findViewById(R.id.tv_confirm));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aSmallVideoPickedAfterACompressedOneIsTheOneSent() throws Exception {
        login("13900000363");
        AddExposureActivity screen = Robolectric.buildActivity(AddExposureActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_title)).setText("桥下积水");
        pickType(screen, 1, "交通");
        ((EditText) screen.findViewById(R.id.et_value)).setText("立交桥下积水没过车轮。");
        // A video over 10 MB is picked and compressed first.
        Uri big = file(11 * 1024 * 1024);
        try {
            int[][] meta = {{MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, 1280}, {MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, 720},
                    {MediaMetadataRetriever.METADATA_KEY_BITRATE, 8000000}, {MediaMetadataRetriever.METADATA_KEY_DURATION, 10000}};
            for (int[] m : meta) {
                ShadowMediaMetadataRetriever.addMetadata(big.getPath(), m[0], String.valueOf(m[1]));
            }
            click(screen.findViewById(R.id.ll_add_video));
            hand(screen, new Intent().setData(big));
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            // Then a small one is picked instead: that one is sent, not the earlier compressed copy.
            Uri small = file(4096);
            click(screen.findViewById(R.id.ll_add_video));
            hand(screen, new Intent().setData(small));
            click(screen.findViewById(R.id.menu));
            waitFor(() -> screen.findViewById(R.id.tv_content) != null);
            String sent = stored("exposures", "title", "桥下积水").get("brokeVideo").getAsString();
            assertTrue(sent, sent.endsWith("/" + small.getLastPathSegment()));
        } finally {
            new File(big.getPath()).delete();
            File[] copies = screen.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith("temp.mp4"));
            for (File copy : copies == null ? new File[0] : copies) {
                copy.delete();
            }
        }
    }

    @Test
    public void minePagesSurviveRecreation() throws Exception {
        String user = login("13900000372").getId();
        mine(user, "井盖松动", "2", "");
        ActivityController<MyExposureActivity> controller = Robolectric.buildActivity(MyExposureActivity.class).setup();
        rows(page(controller.get(), R.id.activity_subject_viewPager2, 0).findViewById(R.id.recyclerView));
        // Recreated (as on rotation): the pages come back from the saved state and list mine again.
        controller.recreate();
        idle(100);
        MyExposureActivity screen = controller.get();
        assertEquals(4, ((TabLayout) screen.findViewById(R.id.activity_subject_tabLayout)).getTabCount());
        RecyclerView pending = rows(page(screen, R.id.activity_subject_viewPager2, 0).findViewById(R.id.recyclerView));
        assertEquals("井盖松动", text(pending.getChildAt(0), R.id.title));
    }

    @Test
    public void missingFieldsAndFailedUpload() throws Exception {
        login("13900000362");
        AddExposureActivity screen = Robolectric.buildActivity(AddExposureActivity.class).setup().get();
        TextView submit = screen.findViewById(R.id.menu);
        click(submit);
        assertEquals("请输入标题", toast());
        ((EditText) screen.findViewById(R.id.et_title)).setText("路灯不亮");
        click(submit);
        assertEquals("请选择栏目", toast());
        pickType(screen, 1, "交通");
        click(submit);
        assertEquals("请输入内容", toast());
        ((EditText) screen.findViewById(R.id.et_value)).setText("整条街路灯不亮");
        // An empty image file: the server refuses it and the form stays open for another try.
        click(screen.findViewById(R.id.ll_add_image));
        hand(screen, new Intent().setData(file(0)));
        click(submit);
        waitFor(() -> "上传图片失败".equals(toast()));
        assertTrue(submit.isClickable());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void listsMineByStatus() throws Exception {
        String user = login("13900000371").getId();
        mine(user, "楼道灯坏了", "2", "");
        mine(user, "广告牌歪了", "1", "信息不全");
        // From the hub's "mine" button, signed in; the hub stays for back.
        SubmissionActivity hub = hub("爆料");
        click(hub.findViewById(R.id.tv_exposure));
        assertFalse(hub.isFinishing());
        MyExposureActivity screen = Robolectric.buildActivity(MyExposureActivity.class, next()).setup().get();
        TabLayout tabs = screen.findViewById(R.id.activity_subject_tabLayout);
        assertEquals(4, tabs.getTabCount());
        // Pending: only the pending one.
        RecyclerView pending = rows(page(screen, R.id.activity_subject_viewPager2, 0).findViewById(R.id.recyclerView));
        assertEquals(1, pending.getAdapter().getItemCount());
        assertEquals("楼道灯坏了", text(pending.getChildAt(0), R.id.title));
        // Rejected: the rejected one; its detail carries the review reply.
        tabs.getTabAt(2).select();
        RecyclerView rejected = rows(page(screen, R.id.activity_subject_viewPager2, 2).findViewById(R.id.recyclerView));
        assertEquals("广告牌歪了", text(rejected.getChildAt(0), R.id.title));
        rejected.getChildAt(0).performClick();
        ExposureDetailActivity detail = Robolectric.buildActivity(ExposureDetailActivity.class, next()).setup().get();
        waitFor(() -> "审核拒绝：信息不全".equals(text(detail, R.id.articleInfo)));
        // Adopted: nothing yet, so the empty view.
        tabs.getTabAt(3).select();
        View adopted = page(screen, R.id.activity_subject_viewPager2, 3);
        waitFor(() -> adopted.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
    }

    /** The "baoliao" module as NewsNavigator opens it: its page stays under the screen that "add" opens. */
    @Test
    public void moduleHubStaysUnderTheAddScreen() throws Exception {
        login("13900000379");
        EmptyActivity module = Robolectric.buildActivity(EmptyActivity.class, new Intent()
                .putExtra("title", "爆料").putExtra("moduleCode", "baoliao")).setup().get();
        click(module.findViewById(R.id.fragment_broke_news_iv_add_exposure));
        assertEquals(AddExposureActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(module.isFinishing());
    }

    private static SubmissionActivity hub(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmissionActivity.class)
                .putExtra("title", title).putExtra("moduleCode", "baoliao");
        return Robolectric.buildActivity(SubmissionActivity.class, intent).setup().get();
    }

    private static void mine(String user, String title, String status, String reply) {
        JsonObject e = new JsonObject();
        e.addProperty("appUserId", Long.parseLong(user));
        e.addProperty("typeId", 2);
        e.addProperty("title", title);
        e.addProperty("content", title);
        e.addProperty("approvalStatus", status);
        e.addProperty("replyContent", reply);
        e.addProperty("brokeDate", "2025-06-01 09:00:00");
        TestServers.content.addRecord("exposures", e);
    }

    /** Opens the column popup once the types are in and picks the group at position. */
    private static void pickType(AddExposureActivity screen, int position, String name) throws Exception {
        // Tapped again until the type list has come in.
        waitFor(() -> click(screen.findViewById(R.id.ll_column)) && screen.findViewById(R.id.pop_exposure_type_ex_list_view) != null);
        ((ExpandableListView) screen.findViewById(R.id.pop_exposure_type_ex_list_view)).performItemClick(null, position, 0);
        assertEquals(name, text(screen, R.id.tv_column));
    }

    /** Hands data back to the picker the screen started last. */
    private static void hand(Activity screen, Intent data) throws Exception {
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, data);
        idle(100);
    }

    /** A pager's page at position, once its fragment's view is in. */
    private static View page(Activity screen, int pagerId, int position) throws Exception {
        RecyclerView pages = (RecyclerView) ((ViewGroup) screen.findViewById(pagerId)).getChildAt(0);
        return find(() -> {
            View p = pages.getLayoutManager().findViewByPosition(position);
            return p == null || p.findViewById(R.id.recyclerView) == null ? null : p;
        });
    }

    /** The list once it has rows, laid out. */
    private static RecyclerView rows(RecyclerView list) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static JsonObject stored(String table, String field, String value) {
        for (long id = 1; id < 100; id++) {
            JsonObject e = TestServers.content.record(table, id);
            if (e != null && value.equals(e.get(field).getAsString())) {
                return e;
            }
        }
        throw new AssertionError("not stored: " + value);
    }

    private static String tabText(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString();
    }

    private static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Uri file(int size) throws Exception {
        File f = File.createTempFile("exposure", ".bin");
        f.deleteOnExit();
        Files.write(f.toPath(), new byte[size]);
        return Uri.fromFile(f);
    }

    /** The text of the last toast (the app's toasts have their own view). */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Clicks, then lets the click debouncer reset. */
    private static boolean click(View view) throws Exception {
        view.performClick();
        idle(60);
        return true;
    }

    private static LoginEntity login(String phone) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String base = TestServers.content.baseUrl();
        http.newCall(new Request.Builder().url(base + "app/phoneVerifyCode/getPhoneVerifyCode.do?phoneNumber=" + phone).build()).execute().close();
        String url = base + "app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone);
        String reply = http.newCall(new Request.Builder().url(url).post(RequestBody.create(new byte[0])).build()).execute().body().string();
        LoginEntity login = new Gson().fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), LoginEntity.class);
        Cache.getCache().saveLogin(login);
        return login;
    }

    private static <T> T find(Supplier<T> view) throws Exception {
        waitFor(() -> view.get() != null);
        return view.get();
    }

    private static void idle(long ms) throws InterruptedException {
        for (long t = 0; t < ms; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    interface Check {
        boolean get() throws Exception;
    }

    private static void waitFor(Check done) throws Exception {
        for (int i = 0; i < 1500 && !done.get(); i++) {
            idle(20);
        }
        assertTrue(done.get());
    }
}
