/*
 * Exercises the screens that Mine's modules open under Robolectric, against a local test server
 * that is started once for the class. Each test signs a fresh phone number in over HTTP and stores
 * that login in Cache. It seeds server data with further calls where needed, then builds the
 * activity. It waits for the activity's asynchronous loads before it checks views, started
 * intents, toasts or server records. The helpers share the main looper: row, click and openInvite
 * idle it, so posted work such as layout, fragment attachment or the click debouncing runs before
 * the next check.
 */
package com.quadavex.media.ui.activity;

import static com.quadavex.media.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.UpLoadImageEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.adapter.FeedBackImageAdapter;
import com.quadavex.media.ui.fragment.InvitationCodeFragment;
import com.quadavex.media.ui.fragment.InvitedRecordFragment;
import com.quadavex.media.ui.fragment.MyInvitationCodeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.BooleanSupplier;

import app.storage.KeyValueStore;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The screens Mine's modules open: favourites, history, my comments, invitation codes, feedback
 * and the smart customer-service bot.
 */
@RunWith(RobolectricTestRunner.class)
public class MineModulesTest {

    /**
     * Runs once before any test, so that signIn and call have a server base URL to talk to.
     */
    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    @Test
    public void favouritesListAndOpen() throws Exception {
        // Each test uses its own number, so favourites, comments and invitations stored on the
        // shared server don't mix between tests.
        LoginEntity user = signIn("13800000071");
        // Opened before any favourite exists, so the list load ends with the empty layout shown.
        CollectionActivity empty = open(CollectionActivity.class, "我的收藏");
        waitFor(() -> empty.emptyLayout.getVisibility() == View.VISIBLE);

        // The favourite is seeded on the server and then a new screen instance is built, so its
        // list load runs after the favourite exists.
        call("app/userFavorite/addUserFavorite.do?favoriteType=0&contentModelId=1&favoriteSourceId=1002&token=" + user.getToken());
        CollectionActivity screen = open(CollectionActivity.class, "我的收藏");
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("地铁三号线开始试运行", text(screen.recyclerView, 0, R.id.title));
        row(screen.recyclerView, 0).performClick();
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // getIntExtra falls back to 0, so matching 1002 proves the row click put the article id
        // into the "id" extra.
        assertEquals(1002, article.getIntExtra("id", 0));

        // An article without a cover opens too.
        call("app/userFavorite/addUserFavorite.do?favoriteType=0&contentModelId=1&favoriteSourceId=1003&token=" + user.getToken());
        CollectionActivity both = open(CollectionActivity.class, "我的收藏");
        waitFor(() -> both.recyclerView.getAdapter().getItemCount() == 2);
        // The favourite added later, 1003, sits at position 0, so the list shows the newest first.
        assertEquals("市政府召开常务会议 部署夏季防汛工作", text(both.recyclerView, 0, R.id.title));
        row(both.recyclerView, 0).performClick();
        assertEquals(1003, shadowOf(both).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void historyGroupedByDay() throws Exception {
        LoginEntity user = signIn("13800000072");
        // Reading an article's details with the token is what adds it to this user's history: two
        // reads give two entries for today.
        call("app/article/getArticleDetail.do?id=1003&token=" + user.getToken());
        call("app/article/getArticleDetail.do?id=1004&token=" + user.getToken());
        BrowseRecordActivity screen = open(BrowseRecordActivity.class, "浏览记录");
        // One day: its header, then the two articles, newest first.
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 3);
        // The group header holds the day as yyyy-MM-dd in the JVM's default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, screen.tvGroupName.getText().toString());
        // Newest first: position 1 is 1004, read last, and position 2 is 1003, which the click
        // below opens.
        assertEquals("端午假期公交线路调整公告", text(screen.recyclerView, 1, R.id.title));
        row(screen.recyclerView, 2).performClick();
        assertEquals(1003, shadowOf(screen).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void myCommentsListed() throws Exception {
        LoginEntity user = signIn("13800000073");
        MyCommentActivity empty = open(MyCommentActivity.class, "我的评论");
        waitFor(() -> empty.emptyLayout.getVisibility() == View.VISIBLE);

        // The comment text is sent percent-encoded UTF-8 in the query string.
        call("app/userComment/submitUserComment.do?contentModelId=1&commentSourceId=1001&commentContent=%E5%BE%88%E5%A5%BD&token="
                + user.getToken());
        MyCommentActivity screen = open(MyCommentActivity.class, "我的评论");
        waitFor(() -> screen.recyclerView.getAdapter().getItemCount() == 1);
        // Once a comment exists, the empty layout is hidden rather than shown over the list.
        assertEquals(View.GONE, screen.emptyLayout.getVisibility());
        assertEquals("新城公园今日开园 市民可免费游览", text(screen.recyclerView, 0, R.id.title));
    }

    @Test
    public void enteringACodeBindsTheInviter() throws Exception {
        LoginEntity inviter = signIn("13800000061");
        // The inviter's code is read from data.myInvitationCode in the server reply.
        String code = call("app/invitationCode/getMyAppInvitationCode.do?token=" + inviter.getToken())
                .getAsJsonObject("data").get("myInvitationCode").getAsString();
        LoginEntity me = signIn("13800000062");
        InvitationCodeFragment enter = tab(openInvite(null), InvitationCodeFragment.class);

        // The button is disabled while the field is empty, but any text, blanks included, enables
        // it. Blank input is then rejected with a toast that is checked at once, with no wait.
        assertFalse(enter.btnSubmit.isEnabled());
        enter.editCode.setText("   ");
        assertTrue(enter.btnSubmit.isEnabled());
        click(enter.btnSubmit);
        assertEquals("请输入邀请码", toast());
        enter.editCode.setText("NOSUCH");
        click(enter.btnSubmit);
        // An unknown code has to go to the server, so this toast is polled.
        waitFor(() -> "邀请码不存在".equals(toast()));

        // MainActivity opens the screen with a code it found on the clipboard: the field is filled.
        InvitationCodeFragment filled = tab(openInvite(code.toLowerCase()), InvitationCodeFragment.class);
        assertEquals(code.toLowerCase(), filled.editCode.getText().toString());
        click(filled.btnSubmit);
        waitFor(() -> "绑定成功".equals(toast()));
        // A successful bind sets the isBindInvitationCode flag locally and sets the user's
        // invitedBy on the server to the inviter's id.
        assertTrue(KeyValueStore.getBoolean("isBindInvitationCode", false));
        assertEquals(inviter.getId(), TestServers.content.record("users", Long.parseLong(me.getId())).get("invitedBy").getAsString());
        // Submitting again is refused, because this account is already bound.
        click(filled.btnSubmit);
        waitFor(() -> "您已经被邀请过了".equals(toast()));
    }

    @Test
    public void myCodeAndWhomIInvited() throws Exception {
        LoginEntity invited = signIn("13800000064");
        // This account signs in last, so Cache holds its login when the screen opens.
        LoginEntity me = signIn("13800000063");
        // The code is read straight from the server's users record rather than over HTTP.
        String code = TestServers.content.record("users", Long.parseLong(me.getId())).get("myInvitationCode").getAsString();
        // Binding the other account to this code gives the invitation record one entry.
        call("app/invitationCode/bindInvitationCode.do?token=" + invited.getToken() + "&invitationCode=" + code);

        InviteCodeActivity screen = openInvite(null);
        MyInvitationCodeFragment mine = tab(screen, MyInvitationCodeFragment.class);
        waitFor(() -> code.equals(mine.tvMyCode.getText().toString()));
        click(screen.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the code in the first item of the primary clip.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(screen.findViewById(R.id.btn_invite));
        // The invite button is checked only through a view with id recycler appearing.
        waitFor(() -> screen.findViewById(R.id.recycler) != null);

        InvitedRecordFragment record = tab(screen, InvitedRecordFragment.class);
        waitFor(() -> "1".equals(record.tvTotalNum.getText().toString()));
        // The phone number is masked, keeping the first three and the last four digits.
        assertEquals("138****0064", text(record.rvRecord, 0, R.id.tv_phone_num));
        assertEquals("用户0064", text(record.rvRecord, 0, R.id.tv_user));
    }

    @Test
    public void feedbackWithPictureIsStored() throws Exception {
        LoginEntity user = signIn("13800000081");
        FeedBackActivity screen = open(FeedBackActivity.class, "意见反馈");
        click(screen.tvRightTextView);
        // With no content, send is refused with a toast that is checked at once, with no wait.
        assertEquals("请输入反馈内容", toast());

        screen.etValue.setText("页面加载慢 " + user.getId());
        screen.etPhone.setText("13800000081");
        // The counter is content length over 1000. "页面加载慢 " counts 6 chars (five characters plus
        // the space), so an id of "12" gives "8/1000".
        assertEquals((6 + user.getId().length()) + "/1000", screen.tvLen.getText().toString());
        // Position 0 of the image list is the add slot, and clicking it starts a picker for a
        // result.
        click(screen.imageRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A small temp file is handed back as the picked image's Uri. The upload then runs until
        // the entry has a load URL and progress 100.
        File png = File.createTempFile("shot", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        FeedBackImageAdapter images = (FeedBackImageAdapter) screen.imageRecyclerView.getAdapter();
        UpLoadImageEntity picture = images.getData().get(0);
        waitFor(() -> picture.getLoadUrl() != null && picture.getProgress() == 100);

        click(screen.tvRightTextView);
        // Submitting shows a dialog, and its confirm view appearing marks the send as finished.
        waitFor(() -> screen.findViewById(R.id.tv_confirm) != null);
        assertEquals("感谢您的反馈", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        JsonObject stored = null;
        // Scans feedback ids 1 to 99 on the server for the record whose appUserId is this user.
        // stored stays null if none is found.
        for (long id = 1; stored == null && id < 100; id++) {
            JsonObject f = TestServers.content.record("feedbacks", id);
            stored = f != null && f.get("appUserId").getAsString().equals(user.getId()) ? f : null;
        }
        // With a single picture, the stored image field equals that picture's uploaded URL.
        assertEquals(picture.getLoadUrl(), stored.get("feedBackImage").getAsString());
        assertEquals("13800000081", stored.get("feedBackContact").getAsString());
        click(screen.findViewById(R.id.tv_confirm));
        // The dialog's confirm button finishes the activity.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void botAnswersOrOffersQuestions() throws Exception {
        // The bot needs no login.
        SmartReplyActivity bot = open(SmartReplyActivity.class, "智能客服");
        click(bot.findViewById(R.id.tv_send));
        assertEquals("请输入您的问题", toast());

        bot.etQuestion.setText("如何修改昵称");
        click(bot.findViewById(R.id.tv_send));
        // Each exchange adds two rows: the question on the right, then the answer on the left. One
        // exact match therefore gives 2.
        waitFor(() -> bot.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("进入“我的-设置-昵称”即可修改。", text(bot.recyclerView, 1, R.id.adapter_smart_reply_left_tv_content));

        // "密码" matches two questions: the bot lists them, and a tap asks the one tapped.
        bot.etQuestion.setText("密码");
        click(bot.findViewById(R.id.tv_send));
        // The answer at row 3 lists one child per matching question, each numbered from 1.
        waitFor(() -> bot.recyclerView.getAdapter().getItemCount() == 4);
        LinearLayout choices = row(bot.recyclerView, 3).findViewById(R.id.adapter_smart_reply_left_ll_layout);
        assertEquals(2, choices.getChildCount());
        assertEquals("1:如何找回密码", ((TextView) choices.getChildAt(0)).getText().toString());
        click(choices.getChildAt(1));
        // Tapping a choice sends it as a new question, which adds rows 4 and 5.
        waitFor(() -> bot.recyclerView.getAdapter().getItemCount() == 6);
        assertEquals("如何修改密码", text(bot.recyclerView, 4, R.id.adapter_smart_reply_right_tv_content));
        assertEquals("退出登录后在登录页点击“忘记密码”重设。", text(bot.recyclerView, 5, R.id.adapter_smart_reply_left_tv_content));

        // The conversation is kept: a new visit shows it again.
        SmartReplyActivity again = open(SmartReplyActivity.class, "智能客服");
        // All six rows are held in Cache's smart-reply list, which the new instance reads. Here
        // only the list size is checked.
        assertEquals(6, Cache.getCache().getSmartReply().size());
    }

    /** The screen as NewsNavigator opens a module: its name as the title extra. */
    private static <T extends Activity> T open(Class<T> type, String title) {
        // setup() takes the activity through create, start and resume, so its first load has
        // already begun when it is returned.
        return Robolectric.buildActivity(type, new Intent().putExtra("title", title)).setup().get();
    }

    /** The invitation screen as Mine's "yaoqing" module opens it (cliData: as MainActivity does). */
    private static InviteCodeActivity openInvite(String cliData) {
        Intent intent = new Intent().putExtra("title", "邀请好友");
        // The extra is only put when there is a code, so the screen can tell that no code was
        // found.
        if (cliData != null) {
            intent.putExtra("cliData", cliData);
        }
        InviteCodeActivity screen = Robolectric.buildActivity(InviteCodeActivity.class, intent).setup().get();
        // Idling lets the tabs and their fragments attach before the tab count is checked and
        // before tab() looks for fragments.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.tabLayout.getTabCount());
        return screen;
    }

    private static <T extends Fragment> T tab(InviteCodeActivity screen, Class<T> type) {
        // Returns the first attached fragment of the type, or throws AssertionError if that tab
        // hasn't been added.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling bind the row first, because findViewHolderForAdapterPosition gives
        // null for positions that aren't laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Clicks, then runs the main looper (the click debouncing re-arms there). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Returns null before any toast. Otherwise it returns the text of tv_toast in the toast's
        // custom view, because the text is not read from the Toast itself.
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Signs the phone in by SMS code on the server and stores the login as the app does. */
    private static LoginEntity signIn(String phone) throws Exception {
        // Asks for a code first, so the server has one to hand back through lastSmsCode.
        call("app/phoneVerifyCode/getPhoneVerifyCode.do?codeIndex=3&deviceId=t&phoneNumber=" + phone);
        JsonObject login = call("app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone
                + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone));
        LoginEntity user = new Gson().fromJson(login.get("data"), LoginEntity.class);
        // Saving to Cache is what makes later screens and the token-based calls act as this user.
        Cache.getCache().saveLogin(user);
        return user;
    }

    private static JsonObject call(String path) throws Exception {
        // Every call is a POST with an empty JSON body, with all parameters in the query string.
        // The try block closes the response after its body has been parsed as a JSON object.
        Request request = new Request.Builder().url(TestServers.content.baseUrl() + path)
                .post(RequestBody.create("", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
