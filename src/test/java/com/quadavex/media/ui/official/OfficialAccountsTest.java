/*
 * Exercises the official-accounts screens through Robolectric against the shared test server: home
 * tab, directory, search, account page, article, subscriptions, application form and my
 * applications. Tests drive views directly and lay out RecyclerView rows at a fixed size to obtain
 * view holders. They read row data from BaseQuickAdapter and build each next screen from the
 * intent the previous one started. Server state is prepared and checked outside the UI by posting
 * JSON with the signed-in user's token, and by reading or editing stored records through
 * TestServers.content. Every click first resets the app's click throttle and idles the main
 * looper, and waitFor polls with looper idling until asynchronous replies land.
 */
package com.quadavex.media.ui.official;

import static com.quadavex.media.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.OAEntity;
import com.quadavex.media.entity.OANewsEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.login.LoginActivity;
import com.quadavex.media.ui.official.activity.MyAuditDetailActivity;
import com.quadavex.media.ui.official.activity.MyOfficialListActivity;
import com.quadavex.media.ui.official.activity.MyStarActivity;
import com.quadavex.media.ui.official.activity.OADetailsUrlActivity;
import com.quadavex.media.ui.official.activity.OANewsDetailsActivity;
import com.quadavex.media.ui.official.activity.OASearchActivity;
import com.quadavex.media.ui.official.activity.OfficialAccountDetailActivity;
import com.quadavex.media.ui.official.activity.OfficialAccountSecondActivity;
import com.quadavex.media.ui.official.activity.OfficialRequestActivity;
import com.quadavex.media.ui.official.fragment.OfficialClassifyFragment;
import com.quadavex.media.ui.official.fragment.OfficialListFragment;
import com.quadavex.media.ui.official.fragment.OfficialMainFragment;
import com.quadavex.media.ui.official.fragment.RecommendFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Official accounts: home, directory and subscribing, search, account page, article, my subscriptions, applying and my applications. */
@RunWith(RobolectricTestRunner.class)
public class OfficialAccountsTest {

    /**
     * Starts the shared test servers once for the class, before any screen sends a request.
     */
    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    /** The 政务号 tab shows banner, types, entries, today's picks and each account's articles; rows open their article. */
    @Test
    public void homeListsServerContentAndOpensArticles() {
        OfficialMainFragment home = openHome();
        // Each row is reduced to "itemType:title", with an empty title for null, so order and
        // content compare as strings. For example, the today's-picks header becomes "4:今日精选".
        List<String> rows = new ArrayList<>();
        for (Object o : adapter(home.recyclerView).getData()) {
            OANewsEntity e = (OANewsEntity) o;
            rows.add(e.getItemType() + ":" + (e.getTitle() == null ? "" : e.getTitle()));
        }
        // The first four rows are the untitled types 1, 2 and 3, then the type 4 header; account
        // headers of type 4 follow later.
        assertEquals(List.of("1:", "2:", "3:", "4:今日精选"), rows.subList(0, 4));
        assertTrue(rows.toString(), rows.containsAll(List.of("4:示例市交通运输局", "4:示例广播电视台")));
        OANewsEntity banner = (OANewsEntity) adapter(home.recyclerView).getItem(0);
        assertEquals("暑运期间公交加密班次", banner.getBannerList().get(0).getTitle());
        // The second row carries the types shown in the home's type row, and the server supplies
        // three.
        assertEquals(3, ((OANewsEntity) adapter(home.recyclerView).getItem(1)).getClassifyList().size());
        // The menu stays hidden on this load; applyFromHomeStoresApplication shows it with a user
        // signed in.
        assertEquals(View.GONE, home.tvMenu.getVisibility());

        // The link article (content model 3) opens in OADetailsUrlActivity, the others natively.
        Intent link = clickRow(home, indexOf(rows, "节目单：本周精彩看点"));
        assertEquals(OADetailsUrlActivity.class.getName(), link.getComponent().getClassName());
        // The link page takes its title from the intent and loads the server's h5 page into its
        // WebView.
        OADetailsUrlActivity page = Robolectric.buildActivity(OADetailsUrlActivity.class, link).setup().get();
        assertEquals("节目单：本周精彩看点", page.title.getText().toString());
        assertEquals(TestServers.content.baseUrl() + "h5/page/paper", shadowOf(page.webView).getLastLoadedUrl());

        Intent article = clickRow(home, indexOf(rows, "网约车新规问答"));
        assertEquals(OANewsDetailsActivity.class.getName(), article.getComponent().getClassName());
        // A native article is opened by its id extra, which is 2 for this row.
        assertEquals(2, article.getIntExtra("id", 0));
    }

    /** The directory (by type, 榜单, 精选) needs login from the home entries; following there reaches the server. */
    @Test
    public void directoryByTypeListAndPicksSubscribes() {
        OfficialMainFragment home = openHome();
        // No login is stored yet, so the directory icon opens LoginActivity instead of the
        // directory.
        click(home.getView().findViewById(R.id.img_list));
        assertEquals(LoginActivity.class.getName(), next(home.requireActivity()).getComponent().getClassName());
        // Stores a login in Cache, so later taps open screens directly; its token lets the test
        // check subscriptions on the server.
        LoginEntity user = signIn("13900000041");

        // A type in the home's type row opens the directory on that type.
        RecyclerView types = row(home.recyclerView, 1).findViewById(R.id.recycler_view);
        // Position 1 in the type row is the second type, whose name reaches the directory as
        // typeName.
        click(types.findViewHolderForAdapterPosition(1).itemView);
        Intent byType = next(home.requireActivity());
        assertEquals("公共服务", byType.getStringExtra("typeName"));
        OfficialAccountSecondActivity screen = Robolectric.buildActivity(OfficialAccountSecondActivity.class, byType).setup().get();
        // The directory lists that type's accounts in the classify page's right list, and this
        // type has exactly one.
        RecyclerView accounts = pageList(screen, OfficialClassifyFragment.class, R.id.rv_right);
        waitFor(() -> adapter(accounts).getData().size() == 1);
        assertEquals("示例市图书馆", ((OAEntity) adapter(accounts).getItem(0)).getName());
        TextView follow = row(accounts, 0).findViewById(R.id.btn_star);
        // The label is only compared with its earlier text, so the check does not depend on the
        // exact wording.
        String before = follow.getText().toString();
        click(follow);
        waitFor(() -> subscribed(user, 2));
        waitFor(() -> !before.equals(((TextView) row(accounts, 0).findViewById(R.id.btn_star)).getText().toString()));

        // With a user signed in, the same icon now opens the directory, selected on the 榜单 tab.
        click(home.getView().findViewById(R.id.img_list));
        OfficialAccountSecondActivity ranks = Robolectric.buildActivity(OfficialAccountSecondActivity.class, next(home.requireActivity())).setup().get();
        assertEquals("榜单", ranks.tabLayout.getTabAt(ranks.tabLayout.getSelectedTabPosition()).getText().toString());
        RecyclerView chosen = pageList(ranks, OfficialListFragment.class, R.id.recyclerView);
        waitFor(() -> adapter(chosen).getData().size() == 2);
        assertEquals("示例市交通运输局", ((OAEntity) adapter(chosen).getItem(0)).getName());

        // Tab 2 is the picks page, shown by RecommendFragment.
        ranks.tabLayout.getTabAt(2).select();
        RecyclerView picks = pageList(ranks, RecommendFragment.class, R.id.recyclerView);
        waitFor(() -> adapter(picks).getData().size() == 2);
        assertEquals("示例广播电视台", ((OAEntity) adapter(picks).getItem(1)).getName());
    }

    /** Search within the directory by name; an empty word and a word with no match are answered on screen. */
    @Test
    public void searchFindsAccountsByName() {
        // With an empty typeId the screen first lists all three accounts.
        OASearchActivity search = Robolectric.buildActivity(OASearchActivity.class, new Intent().putExtra("typeId", "")).setup().get();
        waitFor(() -> adapter(search.rvSearch).getData().size() == 3);
        // An empty search word is answered with a toast.
        click(search.findViewById(R.id.img_search));
        assertEquals("搜索公众号", toast());

        search.editSearch.setText("图书");
        click(search.findViewById(R.id.img_search));
        waitFor(() -> adapter(search.rvSearch).getData().size() == 1);
        assertEquals("示例市图书馆", ((OAEntity) adapter(search.rvSearch).getItem(0)).getName());

        // Following needs login: the screen gives way to the login screen.
        click(row(search.rvSearch, 0).findViewById(R.id.btn_star));
        assertEquals(LoginActivity.class.getName(), next(search).getComponent().getClassName());
        assertTrue(search.isFinishing());

        // Built without extras this time, and the screen still lists all three accounts before
        // searching.
        OASearchActivity none = Robolectric.buildActivity(OASearchActivity.class).setup().get();
        waitFor(() -> adapter(none.rvSearch).getData().size() == 3);
        none.editSearch.setText("不存在的号");
        click(none.findViewById(R.id.img_search));
        // A word with no match shows the empty layout.
        waitFor(() -> none.emptyLayout.getVisibility() == View.VISIBLE);
    }

    /** The keyboard's search key runs the search; a later search with no match leaves no rows on screen. */
    @Test
    public void keyboardSearchKeySearchesAndNoMatchClearsRows() {
        OASearchActivity search = Robolectric.buildActivity(OASearchActivity.class, new Intent().putExtra("typeId", "")).setup().get();
        waitFor(() -> adapter(search.rvSearch).getData().size() == 3);
        search.editSearch.setText("图书");
        // The keyboard reports its search key as the search action, without a key event.
        search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> adapter(search.rvSearch).getData().size() == 1);
        assertEquals("示例市图书馆", ((OAEntity) adapter(search.rvSearch).getItem(0)).getName());
        // Laying the list out makes its child count reflect the single result.
        row(search.rvSearch, 0);
        assertEquals(1, search.rvSearch.getChildCount());

        search.editSearch.setText("不存在的号");
        search.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.emptyLayout.getVisibility() == View.VISIBLE);
        // Idles once more after the empty view appears, so any pending list update is applied
        // before the child count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, search.rvSearch.getChildCount());
    }

    /** An account page shows the account and its articles; follow and unfollow reach the server. */
    @Test
    public void accountPageFollowsAndUnfollows() {
        // Signing in before the page is built lets the page read the login from Cache.
        LoginEntity user = signIn("13900000043");
        OfficialAccountDetailActivity page = Robolectric.buildActivity(OfficialAccountDetailActivity.class,
                new Intent().putExtra("officialAccountsId", 1)).setup().get();
        waitFor(() -> "示例市交通运输局".equals(page.tvTitle.getText().toString()));
        assertEquals("文章 2", page.tvPublishCount.getText().toString());
        assertEquals("粉丝 120", page.tvFansCount.getText().toString());
        assertEquals(2, adapter(page.recyclerView).getData().size());

        // Remembers the unfollowed label. Following must change it, and unfollowing must restore
        // it while the server drops the record.
        String unfollowed = page.btnConcern.getText().toString();
        click(page.btnConcern);
        waitFor(() -> subscribed(user, 1));
        waitFor(() -> !unfollowed.equals(page.btnConcern.getText().toString()));
        click(page.btnConcern);
        waitFor(() -> !subscribed(user, 1) && unfollowed.equals(page.btnConcern.getText().toString()));

        // Account 99 does not exist, so the page shows its retry layout and the server's message
        // as a toast.
        OfficialAccountDetailActivity missing = Robolectric.buildActivity(OfficialAccountDetailActivity.class,
                new Intent().putExtra("officialAccountsId", 99)).setup().get();
        waitFor(() -> missing.retryLayout.getVisibility() == View.VISIBLE);
        assertEquals("政务号不存在", toast());
    }

    /** An article shows its text and account; like, favourite and follow reach the server. */
    @Test
    public void articleLikesFavouritesAndFollows() {
        LoginEntity user = signIn("13900000044");
        OANewsDetailsActivity article = Robolectric.buildActivity(OANewsDetailsActivity.class,
                new Intent().putExtra("id", 3)).setup().get();
        waitFor(() -> "本周读书会：城市与河流".equals(article.arcTitle.getText().toString()));
        assertEquals("示例市图书馆", article.tvName.getText().toString());
        // The like count is read from the screen, and one like must raise it by exactly one.
        int likes = Integer.parseInt(article.allLikeCount.getText().toString());
        click(article.likeIv);
        waitFor(() -> String.valueOf(likes + 1).equals(article.allLikeCount.getText().toString()));
        click(article.collIv);
        // The favourite is checked on the server, where this user's reading of article 3 must
        // report favoriteType 0.
        waitFor(() -> call("app/officialAccountsArticle/getArticleContentById.do?id=3", user)
                .getAsJsonObject("data").get("favoriteType").getAsInt() == 0);
        click(article.btnConcern);
        waitFor(() -> subscribed(user, 2));

        // Without an id extra, the article screen finishes during setup.
        Activity noId = Robolectric.buildActivity(OANewsDetailsActivity.class).setup().get();
        assertTrue(noId.isFinishing());
    }

    /** My subscriptions list the accounts I follow and open their page; with none, the empty view shows. */
    @Test
    public void mySubscriptionsListFollowedAccounts() {
        LoginEntity user = signIn("13900000045");
        MyStarActivity empty = Robolectric.buildActivity(MyStarActivity.class).setup().get();
        // Before any follow, the list shows only its empty view.
        waitFor(() -> empty.emptyLayout.getVisibility() == View.VISIBLE);

        OfficialAccountDetailActivity account = Robolectric.buildActivity(OfficialAccountDetailActivity.class,
                new Intent().putExtra("officialAccountsId", 3)).setup().get();
        waitFor(() -> "示例广播电视台".equals(account.tvTitle.getText().toString()));
        // Account 3 is followed through its own page, then looked for in the list.
        click(account.btnConcern);
        waitFor(() -> subscribed(user, 3));
        OfficialMainFragment home = openHome();
        click(home.getView().findViewById(R.id.img_subscriptions));
        Intent mine = next(home.requireActivity());
        assertEquals(MyStarActivity.class.getName(), mine.getComponent().getClassName());
        // The activity holding the tab stays under the list.
        assertFalse(home.requireActivity().isFinishing());
        MyStarActivity star = Robolectric.buildActivity(MyStarActivity.class, mine).setup().get();
        waitFor(() -> adapter(star.recyclerView).getData().size() == 1);
        assertEquals(View.GONE, star.emptyLayout.getVisibility());
        // Tapping the row opens the account page with that account's id.
        click(row(star.recyclerView, 0));
        Intent detail = next(star);
        assertEquals(OfficialAccountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("officialAccountsId", 0));
    }

    /** 入驻+ on the home opens the form; type, logo, attachments and the SMS code go in, the server stores the application. */
    @Test
    public void applyFromHomeStoresApplication() {
        LoginEntity user = signIn("13900000046");
        OfficialMainFragment home = openHome();
        // With a user signed in, the home menu reads 入驻+ and opens the application form.
        assertEquals("入驻+", home.tvMenu.getText().toString());
        click(home.tvMenu);
        OfficialRequestActivity form = Robolectric.buildActivity(OfficialRequestActivity.class, next(home.requireActivity())).setup().get();
        assertEquals("申请公众号", form.tvTitle.getText().toString());

        fill(form, "示例市气象台", "13900000146");
        // Hot category position 2 is stored with typeName 媒体. The category position 1 set by fill
        // is stored as "company".
        form.spHotCategory.setSelection(2);
        sendCode(form, "13900000146");
        // The logo takes one file; the attachment grid's add slot takes both attachments in one
        // pick.
        pick(form, form.imgLogo, image("logo"));
        pick(form, addSlot(form), image("a1"), image("a2"));
        click(form.findViewById(R.id.btn_next));
        waitFor(form::isFinishing);
        // After a successful submit, the form finishes and opens my applications.
        assertEquals(MyOfficialListActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        // The user's first, here only, application holds the fields sent by the form.
        JsonObject stored = call("app/officialAccountsAppApply/getMyAuditList.do", user).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("示例市气象台", stored.get("name").getAsString());
        assertEquals("媒体", stored.get("typeName").getAsString());
        assertEquals("company", stored.get("certificationCategory").getAsString());
        assertEquals(2, stored.getAsJsonArray("attachmentFileList").size());
        // The logo was uploaded, so the stored cover is a URL rather than the local file.
        assertTrue(stored.get("cover").getAsString().startsWith("http"));
    }

    /** The form's checks, in order, and the server's refusal of a wrong SMS code. */
    @Test
    public void formRulesAndWrongCode() {
        signIn("13900000047");
        OfficialRequestActivity form = Robolectric.buildActivity(OfficialRequestActivity.class).setup().get();
        // Waits until the three types have loaded from the server into the spinner.
        waitFor(() -> form.spHotCategory.getCount() == 3);
        // Each submit stops at the first failing check, so the toasts prove the order: name,
        // email, code, logo, then attachments. The phone format is checked when a code is
        // requested.
        click(form.findViewById(R.id.btn_next));
        assertEquals("请输入公众号名称", toast());
        // A seven-digit phone fails the phone check when the code is requested.
        fill(form, "示例新号", "1390000");
        click(form.tvGetCode);
        assertEquals("请输入正确的手机号", toast());
        form.etEmail.setText("not-an-email");
        click(form.findViewById(R.id.btn_next));
        assertEquals("请输入正确的运营者邮箱", toast());
        form.etEmail.setText("ops@example.cn");
        click(form.findViewById(R.id.btn_next));
        assertEquals("请输入验证码", toast());
        form.etCode.setText("000000");
        click(form.findViewById(R.id.btn_next));
        assertEquals("请上传公众号logo", toast());
        pick(form, form.imgLogo, image("logo2"));
        click(form.findViewById(R.id.btn_next));
        assertEquals("请上传必要附件", toast());

        // A valid phone gets a real code, then any other code is typed. That is 999999, or 000000
        // when the sent code happens to be 999999.
        form.etPhone.setText("13900000147");
        sendCode(form, "13900000147");
        form.etCode.setText("999999".equals(TestServers.content.lastSmsCode("13900000147")) ? "000000" : "999999");
        pick(form, addSlot(form), image("a3"));
        click(form.findViewById(R.id.btn_next));
        // The server refuses the wrong code and the form stays open.
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(form.isFinishing());
    }

    /** My applications list what I sent; a row opens its detail, and a refused one can be edited. */
    @Test
    public void myApplicationsListDetailAndEdit() {
        LoginEntity user = signIn("13900000048");
        MyOfficialListActivity none = Robolectric.buildActivity(MyOfficialListActivity.class).setup().get();
        // A user with no applications sees only the empty view.
        waitFor(() -> none.emptyLayout.getVisibility() == View.VISIBLE);

        // Type 1 with the person category appears in the detail as 政府部门 and 个人.
        apply(user, "示例市档案馆", "1", "13900000148");
        MyOfficialListActivity list = Robolectric.buildActivity(MyOfficialListActivity.class).setup().get();
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        click(row(list.recyclerView, 0));
        Intent open = next(list);
        // The id extra from the list row identifies the stored record that the test edits directly
        // on the server.
        long id = open.getLongExtra("id", 0);

        MyAuditDetailActivity detail = Robolectric.buildActivity(MyAuditDetailActivity.class, open).setup().get();
        waitFor(() -> "示例市档案馆".equals(detail.tvName.getText().toString()));
        assertEquals("待审核", detail.tvStatus.getText().toString());
        assertEquals("个人", detail.tvCategory.getText().toString());
        assertEquals("政府部门", detail.tvHotCategory.getText().toString());
        // The two attachments come from the "u1,u2" value sent by apply.
        assertEquals(2, detail.mRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, detail.tvMenu.getVisibility());

        // Setting enableStatus 2 on the stored record turns the application into a refused one
        // when the detail reloads.
        TestServers.content.record("oaApplications", id).addProperty("enableStatus", 2);
        MyAuditDetailActivity refused = Robolectric.buildActivity(MyAuditDetailActivity.class, open).setup().get();
        waitFor(() -> refused.tvMenu.getVisibility() == View.VISIBLE);
        assertEquals("审核驳回", refused.tvStatus.getText().toString());
        click(refused.tvMenu);
        OfficialRequestActivity edit = Robolectric.buildActivity(OfficialRequestActivity.class,
                shadowOf(refused).getNextStartedActivity()).setup().get();
        assertEquals("公众号编辑", edit.tvTitle.getText().toString());
        assertEquals("示例市档案馆", edit.etName.getText().toString());
        // The code row stays hidden while the phone is unchanged and appears as soon as it
        // differs.
        assertEquals(View.GONE, edit.llCode.getVisibility());
        edit.etPhone.setText("13900000248");
        assertEquals(View.VISIBLE, edit.llCode.getVisibility());
        // Saved with the phone it had, the edit needs no new code and goes back to review.
        fill(edit, "示例市档案馆", "13900000148");
        // Waits for the types to load, so the submit does not run on an empty spinner.
        waitFor(() -> edit.spHotCategory.getCount() == 3);
        click(edit.findViewById(R.id.btn_next));
        waitFor(edit::isFinishing);
        // The save carries the certification name typed by fill and puts the status back to 0.
        assertEquals("示例单位", TestServers.content.record("oaApplications", id).get("certificationName").getAsString());
        assertEquals(0, TestServers.content.record("oaApplications", id).get("enableStatus").getAsInt());
    }

    /** A refused application edited with a changed phone keeps its type, and a wrong code leaves it in edit mode. */
    @Test
    public void refusedEditKeepsTypeAndRecordAfterWrongCode() {
        LoginEntity user = signIn("13900000049");
        apply(user, "示例市博物馆", "3", "13900000149");
        // Reads the new application's id from the user's list, since apply returns nothing.
        long id = call("app/officialAccountsAppApply/getMyAuditList.do", user).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsLong();
        TestServers.content.record("oaApplications", id).addProperty("enableStatus", 2);
        MyAuditDetailActivity refused = Robolectric.buildActivity(MyAuditDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> refused.tvMenu.getVisibility() == View.VISIBLE);
        click(refused.tvMenu);
        OfficialRequestActivity edit = Robolectric.buildActivity(OfficialRequestActivity.class,
                shadowOf(refused).getNextStartedActivity()).setup().get();
        waitFor(() -> edit.spHotCategory.getCount() == 3);
        // The edit form preselects the stored type 3, shown as 媒体.
        assertEquals("媒体", edit.spHotCategory.getSelectedItem());

        fill(edit, "示例市博物馆", "13900000249");
        sendCode(edit, "13900000249");
        // Keeps the code sendCode typed, then replaces it by the same rule used in
        // formRulesAndWrongCode.
        String right = edit.etCode.getText().toString();
        edit.etCode.setText("999999".equals(right) ? "000000" : "999999");
        click(edit.findViewById(R.id.btn_next));
        waitFor(() -> "验证码错误".equals(toast()));
        // Retyping the right code lets the same record save: the phone changes, typeId stays 3,
        // and the list still holds one application.
        edit.etCode.setText(right);
        click(edit.findViewById(R.id.btn_next));
        waitFor(edit::isFinishing);
        JsonObject saved = TestServers.content.record("oaApplications", id);
        assertEquals("13900000249", saved.get("operatorPhone").getAsString());
        assertEquals(3, saved.get("typeId").getAsInt());
        assertEquals(1, call("app/officialAccountsAppApply/getMyAuditList.do", user).getAsJsonArray("data").size());
    }

    /** Sends an application of the given type straight to the server, with its own SMS code. */
    private static void apply(LoginEntity user, String name, String typeId, String phone) {
        // The code must be requested first, so lastSmsCode has one for this phone when the body is
        // built.
        call("app/phoneVerifyCode/getPhoneVerifyCode.do?codeIndex=4&deviceId=t&phoneNumber=" + phone, null);
        JsonObject apply = new JsonObject();
        // Name and value pairs, all sent as strings, including typeId. Attachments are one
        // comma-separated value.
        for (String[] field : new String[][]{{"name", name}, {"typeId", typeId}, {"certificationCategory", "person"},
                {"operatorName", "王五"}, {"operatorPhone", phone}, {"applyAttachment", "u1,u2"}, {"cover", "u0"},
                {"phoneVerifyCode", TestServers.content.lastSmsCode(phone)}}) {
            apply.addProperty(field[0], field[1]);
        }
        // Any reply code but 0 fails the test.
        assertEquals(0, call("app/officialAccountsAppApply/submit.do", user, apply).get("code").getAsInt());
    }

    /**
     * Fills every text field the form checks except the code and selects category position 1. The
     * phone is a parameter so callers can make it valid or not.
     */
    private static void fill(OfficialRequestActivity form, String name, String phone) {
        form.etName.setText(name);
        form.etAuthenticationSubject.setText("示例单位");
        form.etIntroduction.setText("发布本单位的公告和服务信息。");
        form.etOperatorName.setText("张三");
        form.etPhone.setText(phone);
        form.etEmail.setText("ops@example.cn");
        form.spCategory.setSelection(1);
    }

    /**
     * Taps get-code, waits for the server to record a code for this phone and types that code in.
     */
    private static void sendCode(OfficialRequestActivity form, String phone) {
        click(form.tvGetCode);
        waitFor(() -> TestServers.content.lastSmsCode(phone) != null);
        form.etCode.setText(TestServers.content.lastSmsCode(phone));
    }

    /** The add slot of the attachment grid. */
    private static View addSlot(OfficialRequestActivity form) {
        // The add slot is always the grid's last item, after any picked attachments.
        return row(form.mRecyclerView, form.mRecyclerView.getAdapter().getItemCount() - 1).findViewById(R.id.item);
    }

    /** Taps view, which opens the picker, and hands the picked files back through the result. */
    private static void pick(Activity screen, View view, Uri... picked) {
        // The tap must start a GET_CONTENT picker for a result. At least one uri is required,
        // because picked[0] is read unconditionally.
        click(view);
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        Intent result = new Intent();
        // The first uri starts the ClipData and the rest are added after it, so the screen
        // receives all picked files in order.
        ClipData clip = ClipData.newRawUri("picked", picked[0]);
        for (int i = 1; i < picked.length; i++) {
            clip.addItem(new ClipData.Item(picked[i]));
        }
        result.setClipData(clip);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    /**
     * Writes a small .png file under the app cache dir and returns its file uri. Calling again
     * with the same name overwrites the same file.
     */
    private static Uri image(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try {
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }

    // ---- helpers ----

    /** The 政务号 tab page, as MainActivity adds it, after its first load. */
    private static OfficialMainFragment openHome() {
        // A bare AppCompatActivity hosts the fragment, and commitNow attaches it synchronously so
        // its views exist before the wait.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OfficialMainFragment home = OfficialMainFragment.newInstance("政务号", false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // More than three rows means content beyond the three fixed rows has arrived.
        waitFor(() -> adapter(home.recyclerView).getData().size() > 3);
        return home;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<Object, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<Object, ?>) list.getAdapter();
    }

    /** The laid-out row at position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Robolectric does not lay views out on its own, so the list is measured and laid out at
        // 1080 by 1920. Otherwise findViewHolderForAdapterPosition can return null and the call
        // fails.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Matches on the ":title" suffix so the item type prefix is ignored, and fails with the full
     * row list when nothing matches.
     */
    private static int indexOf(List<String> rows, String title) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).endsWith(":" + title)) {
                return i;
            }
        }
        throw new AssertionError(title + " not in " + rows);
    }

    /**
     * Taps the laid-out row and returns the intent the tap started on the host activity.
     */
    private static Intent clickRow(OfficialMainFragment home, int position) {
        click(row(home.recyclerView, position));
        return next(home.requireActivity());
    }

    /** The list in the directory's page of the given class, once that page is shown. */
    private static RecyclerView pageList(OfficialAccountSecondActivity screen, Class<? extends Fragment> type, int list) {
        // Looks the page up again on every poll, since the fragment and its view may only appear
        // after the activity's setup.
        waitFor(() -> page(screen, type) != null && page(screen, type).getView() != null);
        return page(screen, type).getView().findViewById(list);
    }

    /**
     * Returns the first fragment of the given class in the activity's manager, or null when none
     * is added.
     */
    private static Fragment page(OfficialAccountSecondActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Takes the started intent off the shadow's queue, so a second call returns the one started
     * after it.
     */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen was opened", intent);
        return intent;
    }

    /** A tap, let through the app's double-tap guards. */
    static void click(View view) {
        // Clears the throttle before every tap, because taps in a test come faster than a user's
        // and would otherwise be dropped.
        unthrottle();
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Resets the static lastCallTime of app.util3.ClickThrottle to 0 by reflection. A renamed
     * field fails the test instead of silently dropping clicks.
     */
    static void unthrottle() {
        try {
            java.lang.reflect.Field last = app.util3.ClickThrottle.class.getDeclaredField("lastCallTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fetches the user's subscription records from the server and reports whether any has the
     * given officialAccountsId.
     */
    private static boolean subscribed(LoginEntity user, int account) {
        for (var a : call("app/officialAccounts/getMineSubscriptionRecord.do", user).getAsJsonArray("data")) {
            if (a.getAsJsonObject().get("officialAccountsId").getAsInt() == account) {
                return true;
            }
        }
        return false;
    }

    /** Signs the phone in by SMS code on the server and stores the login as the app does. */
    static LoginEntity signIn(String phone) {
        // Requests a code with codeIndex 3, then logs in with phone and code in the query string.
        // The reply's data becomes the LoginEntity saved to Cache, where screens built afterwards
        // find it.
        call("app/phoneVerifyCode/getPhoneVerifyCode.do?codeIndex=3&deviceId=t&phoneNumber=" + phone, null);
        JsonObject login = call("app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone
                + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone), null);
        LoginEntity user = new Gson().fromJson(login.get("data"), LoginEntity.class);
        Cache.getCache().saveLogin(user);
        return user;
    }

    static JsonObject call(String path, LoginEntity user) {
        // Posts an empty JSON object as the body.
        return call(path, user, new JsonObject());
    }

    /**
     * The token goes unchanged into the Authorization header when a user is given. An IOException
     * fails the test as an AssertionError.
     */
    static JsonObject call(String path, LoginEntity user, JsonObject body) {
        Request.Builder request = new Request.Builder().url(TestServers.content.baseUrl() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (user != null) {
            request.header("Authorization", user.getToken());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Checks up to 1500 times, 20 ms apart, idling the main looper after each sleep, so it gives
     * up after about 1500 × 20 ms = 30 seconds. The final assert repeats the check and reports the
     * last toast to show why it failed.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out; last toast: " + toast(), done.getAsBoolean());
    }
}
