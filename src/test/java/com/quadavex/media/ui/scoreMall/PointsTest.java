/*
 * Exercises the points screens under Robolectric against the local test servers: task centre,
 * mall, history, orders and rules, plus the home tab's web shop. Tests seed state through call and
 * signIn. call POSTs an empty JSON body to a content-server path and returns the parsed reply.
 * signIn logs a phone in by SMS code and saves the LoginEntity in the Cache that screens read as
 * the current user. Points are earned by calling the score endpoint directly, so balances are set
 * before a screen is built. Views are read after layout or row give them a fixed 1080x1920 size,
 * and click, exchange and find drive taps and popups.
 */
package com.quadavex.media.ui.scoreMall;

import static com.quadavex.media.TestScreens.waitFor;
import static com.quadavex.media.TestScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.News2Entity;
import com.quadavex.media.entity.MyModuleEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.fragment.HomeFragment;
import com.quadavex.media.ui.login.LoginActivity;
import com.quadavex.media.ui.scoreMall.activity.OrderDetailsActivity;
import com.quadavex.media.ui.scoreMall.activity.ScoreDetailActivity;
import com.quadavex.media.ui.scoreMall.activity.ScoreMallActivity;
import com.quadavex.media.ui.scoreMall.activity.ScoreOrderHistoryActivity;
import com.quadavex.media.ui.scoreMall.activity.ScoreRulesActivity;
import com.quadavex.media.ui.scoreMall.activity.ScoreSignInActivity;
import com.quadavex.media.ui.shopping.ShoppingIndexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.BooleanSupplier;

import app.storage.KeyValueStore;
import app.util2.JsonUtils;
import app.util3.NewsNavigator;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Points and shopping: task centre, points mall, points history, orders, rules, web shop. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @BeforeClass

    public static void servers() {

        // Runs once, before any screen or helper sends a request to the servers.
        TestServers.start();

    }

    @Test
    public void taskCentreShowsWeekAndTasks() throws Exception {
        signIn("13800000691");
        ScoreSignInActivity screen = Robolectric.buildActivity(ScoreSignInActivity.class).setup().get();
        assertEquals("100", screen.tvIntegralCount.getText().toString());
        assertTrue(screen.layoutDay2.isSelected());
        assertFalse(screen.layoutDay3.isSelected());
        assertEquals("50积分", screen.tvIntegral4.getText().toString());
        assertEquals("100积分", screen.tvIntegral7.getText().toString());
        // The sign-in reward label is not a field of the activity, so it is found by id from the
        // decor view.
        assertEquals("+10积分", text(screen.getWindow().getDecorView(), R.id.tv_sign_in_integral));
        assertEquals(5, screen.mRecyclerView.getAdapter().getItemCount());
        // The whole window is given a size so the task list binds rows before row and text read
        // them.
        layout(screen);
        // Header rows and task rows use different ids: row 0 is read through tv_name and row 1
        // through tv_child_name.
        assertEquals("日常任务", text(row(screen.mRecyclerView, 0), R.id.tv_name));
        assertEquals("阅读", text(row(screen.mRecyclerView, 1), R.id.tv_child_name));

        ShadowActivity shadow = shadowOf(screen);
        click(screen.findViewById(R.id.btn_shopping));
        assertEquals(ScoreMallActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(screen.findViewById(R.id.layout_integral_detail));
        assertEquals(ScoreDetailActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Tapping the complete button on row 2 finishes the task centre itself.
        click(row(screen.mRecyclerView, 2).findViewById(R.id.btn_complete));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void mallExchangesPointsForGoods() throws Exception {
        // Three shareArticle awards bring the new account to a balance of 15, which is too little
        // for the first item.
        LoginEntity user = signIn("13800000701");
        for (int i = 0; i < 3; i++) {
            call("app/scoreAddRecord/appAddScoreByScoreType.do?scoreType=shareArticle&token=" + user.getToken());
        }
        ScoreMallActivity mall = Robolectric.buildActivity(ScoreMallActivity.class).setup().get();
        TextView balance = mall.llMyInte.findViewById(R.id.tv_inte_num);
        // Goods and balance arrive separately, so both are awaited before any row is read.
        waitFor(() -> mall.recyclerView.getAdapter().getItemCount() == 2 && "15".equals(balance.getText().toString()));
        layout(mall);
        assertEquals("帆布袋", text(row(mall.recyclerView, 0), R.id.tv_goods_name));
        String stock = text(row(mall.recyclerView, 0), R.id.tv_goods_inventory);
        // The stock text has a four-character prefix, so substring(4) leaves the number; for
        // example, "库存: 20" leads to an expected "库存: 19" after one exchange.
        String less = "库存: " + (Integer.parseInt(stock.substring(4)) - 1);

        // Too few points: the server refuses and the screen says why.
        exchange(mall, 0);
        waitFor(() -> "积分不足".equals(toast()));
        // Three readArticle awards make the exchange affordable; after it the balance must read 1.
        call("app/scoreAddRecord/appAddScoreByScoreType.do?scoreType=readArticle&token=" + user.getToken());
        call("app/scoreAddRecord/appAddScoreByScoreType.do?scoreType=readArticle&token=" + user.getToken());
        call("app/scoreAddRecord/appAddScoreByScoreType.do?scoreType=readArticle&token=" + user.getToken());
        exchange(mall, 0);
        waitFor(() -> "兑换成功".equals(toast()));
        // The balance and the stock refresh after the exchange, so both are awaited, and layout
        // runs again so the rebound row is read.
        waitFor(() -> "1".equals(balance.getText().toString()));
        layout(mall);
        waitFor(() -> less.equals(text(row(mall.recyclerView, 0), R.id.tv_goods_inventory)));

        ShadowActivity shadow = shadowOf(mall);
        click(mall.llForRecord);
        assertEquals(ScoreOrderHistoryActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(mall.llMyInte);
        assertEquals(ScoreDetailActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Signed out: the balance request is refused.
        Cache.getCache().clearLogin();
        Robolectric.buildActivity(ScoreMallActivity.class).setup();
        waitFor(() -> "请先登录".equals(toast()));
    }

    @Test
    public void pointsHistoryEarnedAndSpent() throws Exception {
        signIn("13800000711");
        ScoreDetailActivity screen = Robolectric.buildActivity(ScoreDetailActivity.class).setup().get();
        // The overview list loads first; for a new account it shows 0, while the earned list
        // already holds 9 rows with the sign-in record on top.
        waitFor(() -> screen.overviewRecyclerView.getAdapter().getItemCount() == 1);
        layout(screen);
        assertEquals("0", text(row(screen.overviewRecyclerView, 0), R.id.tv_inte_num));
        assertEquals(9, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("签到", text(row(screen.recyclerView, 0), R.id.tv_name));
        assertEquals("+10积分", text(row(screen.recyclerView, 0), R.id.tv_integral));

        // Selecting the spend tab swaps the list to spend records, 4 rows shown as negative
        // amounts.
        click(screen.tvTabSpend);
        layout(screen);
        assertTrue(screen.tvTabSpend.isSelected());
        assertEquals(4, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("-10积分", text(row(screen.recyclerView, 0), R.id.tv_integral));
        // The next page is empty: the rows stay and the screen says there is no more.
        screen.loadMoreData();
        waitFor(() -> "没有更多数据啦".equals(toast()));
        assertEquals(4, screen.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void ordersListAndDetail() throws Exception {
        LoginEntity user = signIn("13800000721");
        // Before any purchase the order list shows emptyLayout.
        ScoreOrderHistoryActivity none = Robolectric.buildActivity(ScoreOrderHistoryActivity.class).setup().get();
        waitFor(() -> none.emptyLayout.getVisibility() == View.VISIBLE);

        for (int i = 0; i < 3; i++) {
            call("app/scoreAddRecord/appAddScoreByScoreType.do?scoreType=shareArticle&token=" + user.getToken());
        }
        call("app/scoreAddRecord/appAddScoreByScoreType.do?scoreType=readArticle&token=" + user.getToken());
        call("app/scoreAddRecord/appAddScoreByScoreType.do?scoreType=readArticle&token=" + user.getToken());
        call("app/scoreAddRecord/appAddScoreByScoreType.do?scoreType=readArticle&token=" + user.getToken());
        // The purchase goes through the API, not the mall screen; its data field is the new order
        // id, which the list must pass on.
        String orderId = call("app/scoreOrder/purchaseCommodity.do?productId=1&token=" + user.getToken()).get("data").getAsString();

        ScoreOrderHistoryActivity list = Robolectric.buildActivity(ScoreOrderHistoryActivity.class).setup().get();
        waitFor(() -> list.recyclerView.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("帆布袋", text(row(list.recyclerView, 0), R.id.title));
        assertEquals("待发放", text(row(list.recyclerView, 0), R.id.tv_live_state));
        // Clicking a row starts OrderDetailsActivity with the order id in the id extra.
        row(list.recyclerView, 0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(orderId, open.getStringExtra("id"));

        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
        // The detail loads asynchronously, so the goods name is awaited before the other fields
        // are read.
        waitFor(() -> "帆布袋".equals(detail.tvGoodsName.getText().toString()));
        assertEquals("订单编号：" + orderId, detail.tvOrderNo.getText().toString());
        assertEquals("待发放", detail.tvOrderStatus.getText().toString());

        // Someone else's order is refused.
        signIn("13800000722");
        Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("id", orderId)).setup();
        waitFor(() -> "订单不存在".equals(toast()));
    }

    @Test
    public void rulesShowServerHtml() throws Exception {
        ScoreRulesActivity screen = Robolectric.buildActivity(ScoreRulesActivity.class).setup().get();
        ShadowWebView web = shadowOf(screen.webView);
        // The rules are loaded as HTML data with a base URL, not by address, so the check reads
        // the last loadDataWithBaseURL data.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("积分可在积分商城兑换礼品"));
        assertEquals("积分规则", screen.tvTitle.getText().toString());
    }

    @Test
    public void shopChannelOpensWebShopWithLoginHandover() throws Exception {
        // The test starts signed out, so the shop first opens on its home and later asks for a
        // login.
        Cache.getCache().clearLogin();
        String base = TestServers.content.baseUrl() + "shop/";
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = HomeFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // layout runs once the first tabs exist, so the tab views have sizes before the channel
        // list is replaced.
        waitFor(() -> home.tabLayout.getTabCount() > 0);
        layout(host);
        ShadowActivity hostShadow = shadowOf(host);
        // The channel list as the home presenter delivers it, with the shop channel second.
        String json = "[{\"id\":1,\"articleTypeName\":\"推荐\",\"categoryLink\":\"tuijian\",\"videoListType\":\"\",\"lbsMark\":\"1\",\"childMenu\":[]},"
                + "{\"id\":12,\"articleTypeName\":\"商城\",\"categoryLink\":\"" + base + "\",\"linkTitle\":\"积分商城\",\"videoListType\":\"systemModule\","
                + "\"systemModuleCode\":\"dianshang\",\"lbsMark\":\"1\",\"childMenu\":[]}]";
        // showNews2Items is fed the channel list directly. The second channel's systemModule type,
        // systemModuleCode and categoryLink make a tap on it open the web shop.
        home.showNews2Items(JsonUtils.parseList(json, News2Entity.class), null, false);
        waitFor(() -> home.tabLayout.getTabCount() == 2);
        layout(host);
        home.tabLayout.getTabAt(1).select();   // the reader taps the shop channel
        // Draining the looper runs the tab-selected callback, which starts ShoppingIndexActivity
        // for a result.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = hostShadow.getNextStartedActivityForResult().intent;
        assertEquals(ShoppingIndexActivity.class.getName(), open.getComponent().getClassName());

        // Signed out: the shop home; the shop's login page sends the reader to LoginActivity.
        ShoppingIndexActivity shop = Robolectric.buildActivity(ShoppingIndexActivity.class, open).setup().get();
        ShadowWebView web = shadowOf(shop.mWebView);
        // The shop loads categoryLink unchanged and titles itself with linkTitle.
        assertEquals(base, web.getLastLoadedUrl());
        assertEquals("积分商城", shop.tvTitle.getText().toString());
        // The test plays the WebView's part by reporting a navigation to the shop's login page and
        // then its title. The screen answers by starting LoginActivity for a result, with the url
        // extra naming the shop screen.
        web.getWebViewClient().shouldOverrideUrlLoading(shop.mWebView, base + "pages/users/login/index");
        web.getWebChromeClient().onReceivedTitle(shop.mWebView, "登录");
        ShadowActivity shopShadow = shadowOf(shop);
        Intent login = shopShadow.getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("ShoppingIndexActivity", login.getStringExtra("url"));

        // Back from a login: the page gets the user's phone and token and marks the shop signed in.
        LoginEntity user = signIn("13800000741");
        shopShadow.receiveResult(login, Activity.RESULT_OK, null);
        // On RESULT_OK the screen evaluates mobilePatriarchActDetails with the user's phone and
        // token.
        assertEquals("javascript:mobilePatriarchActDetails('" + user.getUserPhone() + "','" + user.getToken() + "')",
                web.getLastEvaluatedJavascript());
        // The script callback is invoked by hand with a JSON string value; its reply is what sets
        // KEY_IS_LOGIN_SHOPPING in the KeyValueStore.
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"ok\"");
        assertTrue(KeyValueStore.contains(Cache.getCache().KEY_IS_LOGIN_SHOPPING));

        // Signed out again with the shop still signed in: the shop home signs it out.
        Cache.getCache().clearLogin();
        // The earlier intent is reused. KEY_IS_LOGIN_SHOPPING is still set but the Cache has no
        // login, so when the shop home finishes loading, the screen calls mobileLoginOut.
        ShoppingIndexActivity again = Robolectric.buildActivity(ShoppingIndexActivity.class, open).setup().get();
        ShadowWebView web2 = shadowOf(again.mWebView);
        web2.getWebViewClient().onPageFinished(again.mWebView, base);
        assertEquals("javascript:mobileLoginOut('loginOut')", web2.getLastEvaluatedJavascript());

        // No extras: the screen refuses to open.
        ShoppingIndexActivity bad = Robolectric.buildActivity(ShoppingIndexActivity.class).setup().get();
        // Without extras the screen finishes during setup, and the parameter error toast is then
        // awaited.
        assertTrue(bad.isFinishing());
        waitFor(() -> "参数异常".equals(toast()));
    }

    private static void exchange(ScoreMallActivity mall, int position) throws Exception {
        // Tapping a goods row opens a popup. Its button is searched for only in the activity's
        // decor view, so the popup must be attached to that window.
        row(mall.recyclerView, position).performClick();
        View root = mall.getWindow().getDecorView();
        waitFor(() -> find(root, "兑换") != null);
        click(find(root, "兑换"));
    }

    /** The visible TextView whose text is exactly s (a popup's button), or null. */
    private static View find(View v, String s) {
        // isShown requires the view and all its ancestors to be visible, so hidden views with the
        // same text are skipped.
        if (v instanceof TextView && v.isShown() && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are scanned last to first, so a view added later, such as a popup laid over
            // the content, is found before one beneath it.
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(((ViewGroup) v).getChildAt(i), s);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static void click(View v) {
        // A missing view fails with an assertion here, rather than a NullPointerException inside
        // performClick.
        assertNotNull(v);
        v.performClick();
        // Draining the main looper lets anything the click posted run before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // The whole window is measured and laid out at 1080x1920, so lists inside it have a size
        // and bind their rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static View row(RecyclerView list, int position) {
        // The list is laid out on its own at window size so its holders exist; a position past
        // what fits gives a null holder and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static LoginEntity signIn(String phone) throws Exception {
        // codeIndex and deviceId are sent along with the phone; the code is then read back from
        // the content server's record, not from an SMS.
        call("app/phoneVerifyCode/getPhoneVerifyCode.do?codeIndex=3&deviceId=t&phoneNumber=" + phone);
        JsonObject login = call("app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone
                + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone));
        LoginEntity user = new Gson().fromJson(login.get("data"), LoginEntity.class);
        // From here on, every screen built acts as this user until clearLogin or another signIn
        // replaces the Cache login.
        Cache.getCache().saveLogin(user);
        return user;
    }

    private static JsonObject call(String path) throws Exception {
        // Every endpoint is hit with a POST and an empty JSON body, with parameters carried in the
        // query string.
        Request request = new Request.Builder().url(TestServers.content.baseUrl() + path)
                .post(RequestBody.create("", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The try-with-resources closes the response after its body is read; a reply that is
            // not a JSON object makes getAsJsonObject throw.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
