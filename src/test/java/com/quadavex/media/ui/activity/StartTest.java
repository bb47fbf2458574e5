/*
 * Walks the app's start sequence under Robolectric against the test servers: the splash screen
 * with its consent dialog and start ad, the intro pictures, and MainActivity with its tabs built
 * from the server's navigation list. nextAfterSplash and mainAfterIntro chain the screens by
 * building each one from the intent the previous one started. Some tests replace part of the
 * server content with TestServers.content.load and restore it in a finally block, so later tests
 * see the usual data. closeScreens runs the main looper and finishes every activity after each
 * test, so delayed work from one test does not reach the next.
 */
package com.quadavex.media.ui.activity;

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

import com.google.android.material.tabs.TabLayout;
import com.quadavex.common.AppSession;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.SplashEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.dialog.UpdateAppPopupView;
import com.quadavex.media.ui.fragment.HomeFragment;
import com.quadavex.media.utils.VersionHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringReader;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.activity.ActivityStack;
import app.storage.KeyValueStore;
import app.util3.ClipboardHelper;

/** The start: splash, consent, start ad, intro pictures, and the main shell with the server's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void servers() {
        // Starts the servers that give the start data, the intro pictures, the navigation list and
        // the version.
        TestServers.start();
    }

    @After
    public void closeScreens() {
        // Runs what the screens posted, such as ButterKnife's re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing every activity in ActivityStack keeps screens of one test from running during
        // the next.
        ActivityStack.finishAll();
    }

    /**
     * The condition is checked before the first sleep, so the method returns at once when it
     * already holds; otherwise it runs 1500 rounds of 20 ms at most, 30 s in all. An interrupt
     * becomes an AssertionError, so callers need not declare it.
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
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs an accepted splash screen until it opens the next screen, skipping the start ad. */
    static Intent nextAfterSplash(Intent intent) {
        // Marking the agreement as already shown skips the consent dialog.
        KeyValueStore.put(Cache.SHOW_AGREEMENT, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The splash either shows the skip counter of its start ad or finishes early and goes
        // straight on.
        waitFor(() -> splash.tvSkip.getVisibility() == View.VISIBLE || splash.isFinishing());
        if (!splash.isFinishing()) {
            // Posted work runs first, such as ButterKnife's re-enabling of clicks, so the skip
            // click is not dropped.
            shadowOf(Looper.getMainLooper()).idle();
            splash.tvSkip.performClick();
        }
        // The intent returned opens either the intro pictures or the main screen.
        return shadowOf(splash).getNextStartedActivity();
    }

    /** From the intro pictures' enter button, the intent of the main screen. */
    static Intent mainAfterIntro(Intent intro) {
        // Idling after setup lets the intro screen finish its posted setup before its enter image
        // is clicked.
        IntroduceFigureActivity screen = Robolectric.buildActivity(IntroduceFigureActivity.class, intro).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.activity_introduce_figure_img).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The upgrade prompt among the popups over content, or null. */
    static View upgrade(ViewGroup content) {
        // Only the direct children of content are searched; the prompt is found by its type.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof UpdateAppPopupView) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    /** Consent, the start data, the start ad's countdown, the intro pictures, then the main screen. */
    @Test
    public void firstStartAsksConsentShowsAdAndIntroThenMain() {
        // On a fresh start the consent dialog is shown.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        splash.findViewById(R.id.tv_agree).performClick();
        waitFor(() -> splash.tvSkip.getVisibility() == View.VISIBLE);
        // The start ad counts down from 3.
        assertEquals("跳过 3", splash.tvSkip.getText().toString());
        // Accepting consent loads the start data into Cache, including a private key.
        assertNotNull(Cache.getCache().getAPPAllSet().getPrivateKey());
        // Consent is stored, so the next start does not ask again.
        assertFalse(KeyValueStore.getBoolean(Cache.SHOW_AGREEMENT, true));

        // idleFor moves the main looper's clock on by one second, so the counter ticks from 3 to
        // 2; two more seconds end the ad and start the intro screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 2", splash.tvSkip.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intro = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroduceFigureActivity.class.getName(), intro.getComponent().getClassName());
        // The intro screen gets the pictures as the serializable extra splashEntity, two of them.
        SplashEntity pictures = (SplashEntity) intro.getSerializableExtra("splashEntity");
        assertEquals(2, pictures.getGroupPicture().size());
        assertTrue(pictures.getGroupPicture().get(1).endsWith("img/intro-2.png"));

        IntroduceFigureActivity introScreen = Robolectric.buildActivity(IntroduceFigureActivity.class, intro).setup().get();
        // The banner holds the two pictures, counting only real pages.
        assertEquals(2, introScreen.banner.getRealCount());
        introScreen.imgExperience.performClick();
        Intent main = shadowOf(introScreen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The navigation list reaches MainActivity as a string extra and includes the tabs the
        // server offers.
        assertTrue(main.getStringExtra("homeNavBarList").contains("政务号"));
    }

    /**
     * The main shell builds the server's tabs in its order, with the floating module banner,
     * and prompts a forced upgrade when the server offers a higher version.
     */
    @Test
    public void mainShowsTheServersTabsInOrderAndTheUpgradePrompt() {
        // Reaches the main screen's intent through an accepted splash and the intro pictures, as a
        // real start would.
        Intent main = mainAfterIntro(nextAfterSplash(new Intent()));
        int installed = VersionHelper.getVersionCode(RuntimeEnvironment.getApplication());
        // The server now offers the installed version plus one, which makes the main screen prompt
        // an upgrade.
        TestServers.content.load(new StringReader("{\"about\":{\"appVersionCode\":" + (installed + 1)
                + ",\"forceUpdate\":0,\"apkUrl\":\"\",\"icon\":\"{base}img/logo.png\"}}"));
        MainActivity screen;
        try {
            screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            ViewGroup content = screen.findViewById(android.R.id.content);
            waitFor(() -> upgrade(content) != null);
            // The prompt's cancel button is not shown, so the prompt cannot be dismissed.
            assertFalse(upgrade(content).findViewById(R.id.tv_cancel).isShown());
        } finally {
            // The usual about data, version 1, is restored even if the checks fail, because other
            // tests rely on it.
            TestServers.content.load(new StringReader("{\"about\":{\"appName\":\"示例新闻\",\"appVersionCode\":1,\"forceUpdate\":0,"
                    + "\"apkUrl\":\"\",\"icon\":\"{base}img/logo.png\",\"content\":\"<p>示例新闻是一款演示用的本地新闻客户端。</p>\"}}"));
        }
        TabLayout tabs = screen.mTabLayout;
        // The tabs must appear in the server's order.
        String[] expected = {"首页", "视频", "政务号", "服务", "我的"};
        assertEquals(expected.length, tabs.getTabCount());
        for (int i = 0; i < expected.length; i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.nav_bar_title);
            assertEquals(expected[i], title.getText().toString());
        }
        // The floating module banner is shown on the first tab.
        assertEquals(View.VISIBLE, screen.rlBottomFloating.getVisibility());
        long firstPage = screen.viewPager.getAdapter().getItemId(0);
        // The first page holds the home fragment, looked up by the tag built from "f" and its item
        // id.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("f" + firstPage) instanceof HomeFragment);

        // Selecting the second tab moves the pager and hides the floating banner.
        tabs.getTabAt(1).select();
        assertEquals(1, screen.viewPager.getCurrentItem());
        assertEquals(View.GONE, screen.rlBottomFloating.getVisibility());
    }

    /** Refusing consent ends the start; no intro pictures lead straight to the main screen; no navigation offers a retry. */
    @Test
    public void refusalStopsNoIntroGoesToMainAndMissingNavRetries() {
        SplashActivity refused = Robolectric.setupActivity(SplashActivity.class);
        // Refusing consent finishes the splash without starting any screen.
        refused.findViewById(R.id.tv_cancel).performClick();
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());
        // After a refusal, no start data is saved.
        assertNull(Cache.getCache().getAPPAllSet());

        // With an empty groupPicture list, the splash goes straight to the main screen.
        TestServers.content.load(new StringReader("{\"introduceFigure\":{\"id\":1,\"groupPicture\":[]}}"));
        try {
            Intent next = nextAfterSplash(new Intent());
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // The usual intro data, two pictures shown for 3 seconds, is restored for later tests.
            TestServers.content.load(new StringReader("{\"introduceFigure\":{\"id\":1,\"advertisementName\":\"欢迎页\",\"showTime\":3,"
                    + "\"groupPicture\":[\"{base}img/intro-1.png\",\"{base}img/intro-2.png\"]}}"));
        }

        // Without a navigation list the main screen shows the retry layout; tapping it loads the
        // five tabs from the server.
        MainActivity bare = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        assertEquals(View.VISIBLE, bare.retryLayout.getVisibility());
        bare.retryLayout.performClick();
        waitFor(() -> bare.mTabLayout.getTabCount() == 5);
        assertEquals(View.VISIBLE, bare.contentLayout.getVisibility());
    }

    /** A navigation list without any tab the app knows offers the retry, which then loads the server's tabs. */
    @Test
    public void navigationWithoutKnownTabsRetries() {
        // The session is marked STARTED before MainActivity is built directly, without the splash.
        AppSession.getInstance().setState(AppSession.STARTED);
        // An empty list gives no tab, so the retry layout shows and the content stays hidden.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("homeNavBarList", "[]");
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, empty).setup().get();
        assertEquals(View.VISIBLE, screen.retryLayout.getVisibility());
        assertEquals(View.GONE, screen.contentLayout.getVisibility());

        // A list holding only the type "lianjie", which the app does not know, also leads to the
        // retry.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("homeNavBarList",
                "[{\"id\":9,\"sort\":1,\"moduleName\":\"外链\",\"moduleDataType\":\"lianjie\"}]");
        MainActivity other = Robolectric.buildActivity(MainActivity.class, unknown).setup().get();
        assertEquals(View.VISIBLE, other.retryLayout.getVisibility());
        other.retryLayout.performClick();
        // The retry's request is answered off the main thread, so the looper is run and the test
        // waits for the tabs.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> other.mTabLayout.getTabCount() == 5);
        assertEquals(View.VISIBLE, other.contentLayout.getVisibility());
    }

    /** A shared article's text on the clipboard opens the article when the main screen resumes. */
    @Test
    public void sharedLinkOnClipboardOpensTheArticle() throws Exception {
        Intent main = mainAfterIntro(nextAfterSplash(new Intent()));
        String page;
        // Fetches the article page whose share text a reader would copy.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(TestServers.content.baseUrl() + "h5/articles/1002").build()).execute()) {
            page = r.body().string();
        }
        // Keeps only the text of the paragraph with id "share"; (?s) lets the pattern span line
        // breaks.
        String share = page.replaceAll("(?s).*<p id=\"share\"[^>]*>([^<]*)</p>.*", "$1");
        // A main screen of an earlier test checks the clipboard 1 s after it resumed, and would take
        // the link: those checks run first, on an empty clipboard.
        Thread.sleep(1100);
        // Running the looper now makes those delayed checks happen before the link is copied.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardHelper.getInstance(RuntimeEnvironment.getApplication()).copyText(share);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // peekNextStartedActivity waits without using up the intent, which is then taken and
        // checked.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1002, article.getIntExtra("id", 0));
    }
}
