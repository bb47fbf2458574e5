/*
 * Opens the agreement screen through its static start method once for each title and checks the
 * HTML loaded into its WebView. page() takes the intent recorded on the application and builds the
 * screen from it. It then runs the looper until the WebView has received data and returns that
 * data.
 */
package com.quadavex.media.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.quadavex.media.TestServers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The user agreement and the privacy policy, opened the way AgreementPopup's links open them. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    @Test
    public void showsAgreementOrPolicyByTitle() throws Exception {
        assertTrue(page("用户协议").contains("使用本应用即表示您同意本协议"));
        assertTrue(page("隐私协议").contains("我们只收集提供服务所必需的信息"));
    }

    /** The HTML the screen opened for title shows once the server answered. */
    private static String page(String title) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AgreementActivity.start(app, title);
        // The screen is built from the very intent start recorded, so its extras decide which text
        // it asks for.
        Intent intent = shadowOf(app).getNextStartedActivity();
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(title, screen.tvTitle.getText().toString());
        ShadowWebView web = shadowOf(screen.webView);
        // Up to 1500 rounds of 20 ms; idle runs the tasks that are due, letting the server's
        // answer reach the WebView.
        for (int i = 0; i < 1500 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns the loaded HTML string itself, not a URL.
        return web.getLastLoadDataWithBaseURL().data;
    }
}
