/*
 * Runs the circle screens under Robolectric against the local test servers that TestServers starts
 * once per class, and drives them as a user would. Each test builds a host activity or fragment,
 * waits for server data to reach an adapter, then clicks rows and checks the Intent or result that
 * comes out. The helpers set up state: signIn stores a login in Cache, call hits the content
 * backend directly, and posted reads what the backend stored. Every wait is waitFor, which polls a
 * condition while idling the main looper, since network answers arrive on other threads and are
 * only delivered to views once the looper runs. Tests that like or publish first need a login from
 * signIn, and the like test needs Cache cleared beforehand.
 */
package com.quadavex.media.ui.quanzi;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.entity.qz.QzArticleEntity;
import com.quadavex.media.entity.qz.QzTypeEntity;
import com.quadavex.media.entity.qz.TopicEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.login.LoginActivity;
import com.quadavex.media.ui.quanzi.activity.PersonalDetailActivity;
import com.quadavex.media.ui.quanzi.activity.PostDetailsActivity;
import com.quadavex.media.ui.quanzi.activity.PublishActivity;
import com.quadavex.media.ui.quanzi.activity.QzPhotoDetailActivity;
import com.quadavex.media.ui.quanzi.activity.QzVideoDetailActivity;
import com.quadavex.media.ui.quanzi.activity.SelectTopicActivity;
import com.quadavex.media.ui.quanzi.activity.TopicDetailActivity;
import com.quadavex.media.ui.quanzi.activity.TopicDiscussionActivity;
import com.quadavex.media.ui.quanzi.activity.TopicImageListActivity;
import com.quadavex.media.ui.quanzi.activity.TopicTextListActivity;
import com.quadavex.media.ui.quanzi.fragmet.CircleFragment;
import com.quadavex.media.ui.quanzi.fragmet.CircleIndexFragment;
import com.quadavex.media.ui.quanzi.fragmet.NewCircleFragment;
import com.quadavex.media.ui.quanzi.fragmet.TopicNewAndHotFragment;
import com.quadavex.media.ui.quanzi.fragmet.TjListFragment;
import com.quadavex.media.ui.quanzi.fragmet.TopicFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;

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
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Circles: home, a circle's feed, posts, video swipe, publishing, topics, profiles. */
@RunWith(RobolectricTestRunner.class)
public class CirclesTest {

    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    /** The circle tab lists the "index" types as tabs; 推荐 shows the recommended posts, 晒文字 its topics. */
    @Test
    public void circleHomeShowsTypesRecommendedAndTopics() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CircleIndexFragment home = CircleIndexFragment.newInstance(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The tabs come from the server, so the tab count is the signal that loading is done,
        // before any tab text is read.
        waitFor(() -> home.tabLayout.getTabCount() == 5);
        // newInstance(false) is the variant whose close image stays hidden.
        assertEquals(View.GONE, home.imgClose.getVisibility());
        assertEquals(List.of("推荐", "拍客", "美食", "话题", "晒文字"), tabs(home.tabLayout));

        // Page 0 is the recommended list, so its TjListFragment already exists as a child fragment
        // and only needs to be found.
        RecyclerView tj = pageList(home, TjListFragment.class, R.id.recyclerView);
        waitFor(() -> adapter(tj).getData().size() == 2);
        assertEquals("江边的灯光秀", ((QzArticleEntity) adapter(tj).getItem(0)).getTitle());

        // Jumping to page 4 without animation creates the TopicFragment page, which pageList then
        // waits for.
        home.mViewPager.setCurrentItem(4, false);
        RecyclerView topics = pageList(home, TopicFragment.class, R.id.recyclerView);
        waitFor(() -> adapter(topics).getData().size() == 2);
        assertEquals("身边的好人好事", ((TopicEntity) adapter(topics).getItem(0)).getTopicName());
        click(row(topics, 1));
        Intent open = next(host);
        assertEquals(TopicDiscussionActivity.class.getName(), open.getComponent().getClassName());
        // The topic id travels as a long extra, so it is read with getLongExtra; an int extra
        // would come back as the default 0.
        assertEquals(5L, open.getLongExtra("id", 0));
    }

    /** A circle's page shows its topics and posts; like needs login, then reaches the server; a post opens its detail. */
    @Test
    public void circleFeedLikesAndOpensPosts() {
        // Clearing the login makes the first like click go to the login screen instead of the
        // server.
        Cache.getCache().clearLogin();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The type is built locally with one topic, so the top topic list needs no server answer.
        CircleFragment page = CircleFragment.newInstance(type(2, "meishi", "美食", 2, "家常菜"));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor(() -> adapter(page.mRecyclerView).getData().size() == 1);
        assertEquals("家常菜", ((TopicEntity) adapter(page.mTopRecyclerView).getItem(0)).getTopicName());
        View post = row(page.mRecyclerView, 0);
        assertEquals("周末做了一锅红烧肉", ((TextView) post.findViewById(R.id.tv_title_name)).getText().toString());

        click(post.findViewById(R.id.ll_like));
        assertEquals(LoginActivity.class.getName(), next(host).getComponent().getClassName());
        // Signing in after the redirect stores the token in Cache; the page then sends it with the
        // second like.
        LoginEntity user = signIn("13900000057");
        // The count is read before the like so the expected value after it is derived rather than
        // fixed, e.g. a count of 3 must become 4.
        int likes = Integer.parseInt(((TextView) row(page.mRecyclerView, 0).findViewById(R.id.tv_like)).getText().toString());
        click(row(page.mRecyclerView, 0).findViewById(R.id.ll_like));
        waitFor(() -> "点赞成功".equals(toast()));
        // The row shows the post's new like count from the answer.
        waitFor(() -> String.valueOf(likes + 1).equals(((TextView) row(page.mRecyclerView, 0).findViewById(R.id.tv_like)).getText().toString()));
        // The post's detail is fetched with the same user's token, so the praiseType checked here
        // is the server's view for that user after the like.
        assertEquals(0, call("app/qzArticle/getQzArticleDetailById.do?qzArticleId=2", user)
                .getAsJsonObject("data").get("praiseType").getAsInt());

        click(row(page.mRecyclerView, 0));
        Intent open = next(host);
        assertEquals(QzPhotoDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("id", 0));
        // The avatar opens the author's profile, carrying the author id 901 as a long extra.
        click(row(page.mRecyclerView, 0).findViewById(R.id.img_head_shot));
        assertEquals(901L, next(host).getLongExtra("createdById", 0));
    }

    /** A photo post shows its text, author and pictures; a text post shows in the post page; a missing post says so. */
    @Test
    public void postsShowTheirContent() {
        // Post ids go as int extras here, unlike the long ids used for topics and types.
        QzPhotoDetailActivity photo = Robolectric.buildActivity(QzPhotoDetailActivity.class, new Intent().putExtra("id", 2)).setup().get();
        waitFor(() -> "周末做了一锅红烧肉".equals(photo.tvContent.getText().toString()));
        assertEquals("美食达人", photo.tvUserName.getText().toString());
        assertEquals("家常菜", photo.tvTopicName.getText().toString());
        // Two pictures are expected in the picture list for post 2.
        assertEquals(2, photo.mRecyclerViewImg.getAdapter().getItemCount());

        PostDetailsActivity text = Robolectric.buildActivity(PostDetailsActivity.class, new Intent().putExtra("id", 3)).setup().get();
        waitFor(() -> text.tvContent.getText().toString().startsWith("每天骑车上班"));
        assertEquals("我的通勤路", text.tvTopicName.getText().toString());

        // No post has id 99, so the screen reports it through a toast, which is all the test
        // checks.
        PostDetailsActivity missing = Robolectric.buildActivity(PostDetailsActivity.class, new Intent().putExtra("id", 99)).setup().get();
        waitFor(() -> toast().contains("不存在"));
    }

    /** The short-video swipe starts at the tapped video of the circle. */
    @Test
    public void videoSwipeLoadsTheCircleVideos() {
        // qzTypeId is passed as a String while the other two ids are longs; the screen reads each
        // with a matching type.
        QzVideoDetailActivity swipe = Robolectric.buildActivity(QzVideoDetailActivity.class, new Intent()
                .putExtra("qzTypeId", "1").putExtra("minArticleId", 1L).putExtra("appUserId", 900L)).setup().get();
        waitFor(() -> adapter(swipe.mRecyclerView).getData().size() == 1);
        assertEquals("江边的灯光秀", ((QzArticleEntity) adapter(swipe.mRecyclerView).getItem(0)).getTitle());
    }

    /** The short-video swipe of a circle without videos: a pull at the top asks again and the screen stays open, empty. */
    @Test
    public void videoSwipeOfACircleWithoutVideosTakesAPull() {
        // 美食 has only a photo post, so its video feed comes back empty.
        QzVideoDetailActivity swipe = Robolectric.buildActivity(QzVideoDetailActivity.class, new Intent()
                .putExtra("qzTypeId", "2")).setup().get();
        // autoRefresh starts the same pull-to-refresh flow a finger drag at the top would.
        swipe.refreshLayout.autoRefresh();
        // The header's last step is a delayed post, so the looper's clock runs on while waiting.
        waitFor(() -> {
            // Plain idle() only runs tasks already due; idleFor also moves the looper clock 100 ms
            // each pass, so the header's delayed final step eventually runs and the state can
            // return to None.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return swipe.refreshLayout.getState() == RefreshState.None;
        });
        assertEquals(0, adapter(swipe.mRecyclerView).getData().size());
        // An empty answer leaves the screen open rather than closing it.
        assertFalse(swipe.isFinishing());
    }

    /** Publishing needs a topic, text and pictures, in that order; then the post is stored with its uploaded pictures. */
    @Test
    public void publishChecksTopicTextPicturesThenStores() {
        // The publish request needs a login, so it is stored before the screen is built.
        signIn("13900000060");
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class, new Intent().putExtra("type", 1).putExtra("typeId", 2L)).setup().get();
        // With nothing filled in, the first check to fail is the topic check.
        click(screen.findViewById(R.id.menu));
        assertEquals("请选择话题", toast());

        click(screen.tvGotoNext);
        // The topic picker is started for a result; its Intent is kept so the result can be
        // delivered back against the same request.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectTopicActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Robolectric does not launch the picker itself, so it is built from the captured Intent.
        SelectTopicActivity topics = Robolectric.buildActivity(SelectTopicActivity.class, pick.intent).setup().get();
        waitFor(() -> adapter(topics.recyclerView).getData().size() == 1);
        click(row(topics.recyclerView, 0));
        assertTrue(topics.isFinishing());
        // Hands the picker's result Intent back to the publish screen, as the system would after
        // the picker finishes.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(topics).getResultIntent());
        assertEquals("家常菜", screen.tvGotoNext.getText().toString());

        click(screen.findViewById(R.id.menu));
        assertEquals("请输入内容", toast());
        // The text is padded with spaces; posted later finds the stored post by the trimmed title.
        screen.etValue.setText("  今天的晚饭  ");
        click(screen.findViewById(R.id.menu));
        assertEquals("请选择图片", toast());

        // Row 0 of the picture list is the entry that starts the image picker.
        click(row(screen.mRecyclerView, 0).findViewById(R.id.item));
        ShadowActivity.IntentForResult images = shadowOf(screen).getNextStartedActivityForResult();
        // Two file Uris go in one ClipData, the form a multi-select picker returns.
        ClipData clip = ClipData.newRawUri("picked", image("a"));
        clip.addItem(new ClipData.Item(image("b")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(screen).receiveResult(images.intent, Activity.RESULT_OK, picked);
        // After two pictures are picked, the list holds three entries.
        assertEquals(3, adapter(screen.mRecyclerView).getData().size());
        click(screen.findViewById(R.id.menu));
        waitFor(screen::isFinishing);
        JsonObject post = posted("今天的晚饭");
        assertEquals("2", post.get("qzTopicId").getAsString());
        // coverPicture holds the uploaded pictures as one comma-separated string, two parts here.
        assertEquals(2, post.get("coverPicture").getAsString().split(",").length);
    }

    /** A circle's topics list and search open a topic page; the text list hands the picked topic back; an unmatched search is empty. */
    @Test
    public void topicListsSearchOpenAndPick() {
        // Type 5 with its code is the text circle whose two topics the list shows.
        TopicImageListActivity list = Robolectric.buildActivity(TopicImageListActivity.class,
                new Intent().putExtra("typeId", 5L).putExtra("typeCode", "shaiwenzi")).setup().get();
        waitFor(() -> adapter(list.recyclerView).getData().size() == 2);
        list.edtSearch.setText("读书");
        click(list.tvSearch);
        // The search for that term narrows the two topics to one.
        waitFor(() -> adapter(list.recyclerView).getData().size() == 1);
        click(row(list.recyclerView, 0));
        Intent topic = next(list);
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(5L, topic.getLongExtra("id", 0));
        list.edtSearch.setText("没有这个话题");
        click(list.tvSearch);
        // A search with no match shows the empty layout instead of rows.
        waitFor(() -> list.emptyLayout.getVisibility() == View.VISIBLE);

        // type 1 puts this list in pick mode, where a row click returns the topic instead of
        // opening it.
        TopicTextListActivity pick = Robolectric.buildActivity(TopicTextListActivity.class,
                new Intent().putExtra("typeId", 5L).putExtra("type", 1)).setup().get();
        waitFor(() -> adapter(pick.recyclerView).getData().size() == 2);
        click(row(pick.recyclerView, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The picked topic's id is returned as an int extra and its name as a string extra.
        assertEquals(4, shadowOf(pick).getResultIntent().getIntExtra("topicId", 0));
        assertEquals("身边的好人好事", shadowOf(pick).getResultIntent().getStringExtra("topicName"));
    }

    /** A topic page shows the topic and its newest and hottest posts; the discussion page lists its posts as rows. */
    @Test
    public void topicPagesShowTopicAndPosts() {
        // id and typeId are long extras while qzTopicId is a String extra.
        TopicDetailActivity detail = Robolectric.buildActivity(TopicDetailActivity.class, new Intent()
                .putExtra("id", 2L).putExtra("typeId", 2L).putExtra("qzTopicId", "2")).setup().get();
        waitFor(() -> "家常菜".equals(detail.tvTopicName.getText().toString()));
        assertEquals(2, detail.tabLayout.getTabCount());
        // The first NewCircleFragment is taken as the newest-posts page of the two tabs.
        RecyclerView newest = activityPageList(detail, NewCircleFragment.class);
        waitFor(() -> adapter(newest).getData().size() == 1);
        assertEquals("周末做了一锅红烧肉", ((QzArticleEntity) adapter(newest).getItem(0)).getTitle());

        TopicDiscussionActivity talk = Robolectric.buildActivity(TopicDiscussionActivity.class, new Intent()
                .putExtra("id", 3L).putExtra("typeId", 3L)).setup().get();
        waitFor(() -> "我的通勤路".equals(talk.tvTopicName.getText().toString()));
        RecyclerView rows = activityPageList(talk, TopicNewAndHotFragment.class);
        waitFor(() -> adapter(rows).getData().size() == 1);
        click(row(rows, 0));
        Intent post = next(talk);
        assertEquals(PostDetailsActivity.class.getName(), post.getComponent().getClassName());
        // The post id is passed as an int extra to the post page.
        assertEquals(3, post.getIntExtra("id", 0));
    }

    /** A user's profile shows the name and one tab per circle type, each with that user's posts only. */
    @Test
    public void profileShowsTheUsersPostsByCircle() {
        PersonalDetailActivity me = Robolectric.buildActivity(PersonalDetailActivity.class, new Intent()
                .putExtra("createdById", 900L).putExtra("createdByStr", "小编").putExtra("createdByType", "admin")).setup().get();
        // The title comes straight from the createdByStr extra, so it is checked without waiting.
        assertEquals("小编", me.tvTitle.getText().toString());
        waitFor(() -> me.tabLayout.getTabCount() == 3);
        // The profile has one tab per circle type, here three; there is no recommended or topic
        // tab.
        assertEquals(List.of("拍客", "美食", "晒文字"), tabs(me.tabLayout));
        RecyclerView posts = activityPageList(me, NewCircleFragment.class);
        waitFor(() -> adapter(posts).getData().size() == 1);
        assertEquals("江边的灯光秀", ((QzArticleEntity) adapter(posts).getItem(0)).getTitle());
        // Moving to page 1 creates the second NewCircleFragment; the wait below needs both its
        // presence and its view.
        me.mViewPager.setCurrentItem(1, false);
        waitFor(() -> pages(me, NewCircleFragment.class).size() == 2 && pages(me, NewCircleFragment.class).get(1).getView() != null);
        RecyclerView food = pages(me, NewCircleFragment.class).get(1).getView().findViewById(R.id.recyclerView);
        // User 900 has no post under this type, so that page's empty layout becomes visible and
        // its list stays empty.
        waitFor(() -> ((NewCircleFragment) pages(me, NewCircleFragment.class).get(1)).emptyLayout.getVisibility() == View.VISIBLE);
        assertEquals(0, adapter(food).getData().size());
    }

    // ---- helpers ----

    private static JsonObject posted(String title) {
        // Ids 1 to 3 are checked even when missing; past them the scan stops at the first id with
        // no record, e.g. with records 1 to 5 it checks 1 to 6 and stops.
        for (long id = 1; TestServers.content.record("qzArticles", id) != null || id < 4; id++) {
            JsonObject post = TestServers.content.record("qzArticles", id);
            if (post != null && title.equals(post.get("title").getAsString())) {
                return post;
            }
        }
        // Reaching the end of the scan means no stored post had this exact title.
        throw new AssertionError(title + " was not stored");
    }

    private static QzTypeEntity type(long id, String code, String name, long topicId, String topicName) {
        // Gson's fromJson on a String reads leniently, so the unquoted names and single-quoted
        // values parse; e.g. type(2, "meishi", "美食", 2, "家常菜") gives type 2 with one topic 2 whose
        // typeId is also 2.
        return new Gson().fromJson("{id:" + id + ",typeCode:'" + code + "',typeName:'" + name
                + "',topicList:[{id:" + topicId + ",typeId:" + id + ",topicName:'" + topicName + "'}]}", QzTypeEntity.class);
    }

    private static Uri image(String name) {
        // Each name gets its own file in the app's cache directory, so two calls give two distinct
        // Uris.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try {
            // Only a few fixed bytes are written; the picker path needs a readable file, not a
            // full image.
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return Uri.fromFile(file);
    }

    private static LoginEntity signIn(String phone) {
        // First asks the content backend to send a code, so lastSmsCode has one to return for this
        // phone.
        call("app/phoneVerifyCode/getPhoneVerifyCode.do?codeIndex=3&deviceId=t&phoneNumber=" + phone, null);
        JsonObject login = call("app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone
                + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone), null);
        LoginEntity user = new Gson().fromJson(login.get("data"), LoginEntity.class);
        // Saving to Cache is what makes the app's screens see the user as logged in; the entity is
        // also returned for direct calls.
        Cache.getCache().saveLogin(user);
        return user;
    }

    private static JsonObject call(String path, LoginEntity user) {
        // Every call is a POST with an empty JSON object body, whatever the path.
        Request.Builder request = new Request.Builder().url(TestServers.content.baseUrl() + path)
                .post(RequestBody.create("{}", MediaType.get("application/json")));
        if (user != null) {
            // The token goes as the Authorization header only when a user is given; with null the
            // call is anonymous.
            request.header("Authorization", user.getToken());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The reply must be a JSON object; try-with-resources closes the response after the
            // body is read.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static List<String> tabs(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab's text sits in its custom view, which must be a TextView or the cast fails.
            out.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        return out;
    }

    /** The list of the host's page of the given class, once that page has its view. */
    private static RecyclerView pageList(Fragment host, Class<? extends Fragment> type, int list) {
        // Searches the host fragment's child fragments, so it fits pages held by a fragment, not
        // by an activity.
        waitFor(() -> page(host, type) != null && page(host, type).getView() != null);
        return page(host, type).getView().findViewById(list);
    }

    /** The list of an activity's first page of the given class, once that page has its view. */
    private static RecyclerView activityPageList(FragmentActivity host, Class<? extends Fragment> type) {
        // Searches the activity's fragment manager and takes the first match, which is page 0 for
        // these screens.
        waitFor(() -> !pages(host, type).isEmpty() && pages(host, type).get(0).getView() != null);
        return pages(host, type).get(0).getView().findViewById(R.id.recyclerView);
    }

    private static List<Fragment> pages(FragmentActivity host, Class<? extends Fragment> type) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // isInstance also matches subclasses of the given class.
            if (type.isInstance(f)) {
                out.add(f);
            }
        }
        return out;
    }

    private static Fragment page(Fragment host, Class<? extends Fragment> type) {
        // Returns the first matching child or null, which the wait in pageList treats as not yet
        // there.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static BaseQuickAdapter<Object, ?> adapter(RecyclerView list) {
        // Unchecked cast: the list must use a BaseQuickAdapter, or this throws ClassCastException.
        return (BaseQuickAdapter<Object, ?>) list.getAdapter();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and idling first brings the row into range, then an exact 1080 by 1920 measure
        // and layout binds the view holders; a row outside that layout would have no holder.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails at once with a clear message rather than a NullPointerException later.
        assertNotNull("no screen was opened", intent);
        return intent;
    }

    private static void click(View view) {
        try {
            // Zeroes the static lastCallTime of ClickThrottle by reflection before each click, so
            // the time of the previous click cannot gate this one.
            java.lang.reflect.Field last = app.util3.ClickThrottle.class.getDeclaredField("lastCallTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Idling before the click flushes pending work, and idling after it runs what the click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        // Polls up to 1500 times with 20 ms sleeps, about 30 seconds, idling the main looper after
        // each sleep so answers from other threads reach the views.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout the last toast is put in the message, since screens report server errors
        // there.
        assertTrue("timed out; last toast: " + toast(), done.getAsBoolean());
    }
}
