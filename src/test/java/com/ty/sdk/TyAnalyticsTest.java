/*
 * Checks that the analytics SDK delivers events to a collector in the compressed and encrypted
 * form that decode reverses. One test starts the app's analytics and follows screen, article and
 * web page events to the shared test collector, finding each by event type among the posts made
 * after the test began. The other runs a private HttpServer that refuses uploads until told
 * otherwise and puts the SDK in cache mode. It checks that cached events survive a failed upload
 * and leave together, in push order, once an upload succeeds. setUp clears the Sdk singleton so
 * each test configures it afresh.
 */
package com.ty.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.quadavex.media.TestServers;
import com.quadavex.media.base.AppApplication;
import com.quadavex.media.ui.activity.TextSizeActivity;
import com.sun.net.httpserver.HttpServer;
import com.ty.sdk.analytics.AnalyticsManager;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.api.AnalyticsApi;
import app.util3.NewsNavigator;
import app.webjs.JsBridge;
import app.webjs.Sdk;
import device.util.AppUtil;
import event.cache.EventStore;
import stubs.server.AnalyticsCollector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class TyAnalyticsTest {

    @BeforeClass

    public static void servers() {

        // Started once; the first test's events go to the analytics collector among these servers.
        TestServers.start();

    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Sdk.instance is static, so clearing it keeps one test's init and upload mode from
        // reaching the next.
        Sdk.instance = null;
    }

    /** The sender's body: gzip of Base64 of AES/ECB/PKCS5 under the sender's key. */
    private static JSONObject decode(byte[] body) throws Exception {
        // The body is first gunzipped into Base64 text, which is then decoded and decrypted into
        // the event JSON.
        String base64 = new String(new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes(), StandardCharsets.UTF_8);
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_16_BYTE_KEY".getBytes(StandardCharsets.UTF_8), "AES"));
        return new JSONObject(new String(aes.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // idle() only runs tasks already due and does not move the looper clock, so delayed
            // uploads wait for an explicit idleFor; the final assertion fails the test if the
            // condition never held within about 30 seconds.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The first event of that type the collector received since post number from. */
    private static JSONObject received(int from, String eventType) throws Exception {
        // Starting at index from skips posts made by earlier tests; every call decodes each
        // remaining post again.
        List<AnalyticsCollector.Post> posts = TestServers.analytics.posts();
        for (int i = from; i < posts.size(); i++) {
            JSONObject event = decode(posts.get(i).body);
            if (eventType.equals(event.getString("eventType"))) {
                return event;
            }
        }
        // null when no matching event has arrived yet, which awaitReceived polls on.
        return null;
    }

    private static JSONObject awaitReceived(int from, String eventType) throws Exception {
        for (int i = 0; i < 1500 && received(from, eventType) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Still null after about 30 seconds without a match, so callers check the result.
        return received(from, eventType);
    }

    @Test
    public void screenArticleAndPageEventsReachTheCollector() throws Exception {
        ((AppApplication) app).startAnalytics();
        // Posts before this index are ignored by every lookup below.
        int from = TestServers.analytics.posts().size();
        TextSizeActivity screen = Robolectric.buildActivity(TextSizeActivity.class).setup().get();
        NewsNavigator.reportArticleEvent("VISIT_EVENT", "42", "Bridge reopens", "1001", "新闻");
        WebView page = new WebView(screen);
        // bindWebView registers the JsBridge under Ty_H5_Bridge; the test fetches it back from the
        // WebView shadow and calls it as a page script would.
        Sdk.getInstance().bindWebView(page);
        ((JsBridge) shadowOf(page).getJavascriptInterface("Ty_H5_Bridge")).jsCallApp(
                "{\"eventType\":\"h5_click\",\"userEventData\":{\"props\":{\"button\":\"vote\"},"
                        + "\"touchIds\":[{\"point\":\"userId\",\"id\":\"u7\"}]}}");

        JSONObject enter = awaitReceived(from, "app_enter");
        assertNotNull(enter);
        assertEquals(Ty.getClientId(), enter.getString("clientId"));
        assertEquals(AppUtil.getPreference(app, "ty_sp", "SP_targetId", ""), enter.getString("targetId"));
        // The sign is the MD5 of appKey, timestamp and clientSecret joined in that order, the two
        // keys read from the ty_sp preferences.
        String signed = AppUtil.getPreference(app, "ty_sp", "SP_appKey", "") + "" + enter.getLong("timestamp")
                + AppUtil.getPreference(app, "ty_sp", "SP_clientSecret", "");
        // %032x keeps the leading zeros BigInteger drops, giving all 32 hex digits of the 16 byte
        // digest.
        assertEquals(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(signed.getBytes()))),
                enter.getString("sign"));
        JSONObject view = awaitReceived(from, "app_view_screen");
        assertEquals(TextSizeActivity.class.getName(), view.getJSONObject("props").getString("onActivityCreated"));
        assertEquals("Android", view.getJSONObject("props").getString("platform"));
        JSONObject visit = awaitReceived(from, "VISIT_EVENT");
        assertEquals("42", visit.getJSONObject("props").getString("contentId"));
        assertEquals("1001", visit.getJSONObject("props").getString("moduleCode"));
        JSONObject click = awaitReceived(from, "h5_click");
        assertEquals("vote", click.getJSONObject("props").getString("button"));
        JSONArray touches = click.getJSONArray("touchIds");
        // A deviceId touch comes first, so the page's own userId touch is expected at index 1.
        assertEquals("deviceId", touches.getJSONObject(0).getString("point"));
        assertEquals("u7", touches.getJSONObject(1).getString("id"));
    }

    @Test
    public void cachedEventsWaitForTheCollectorAndGoInOrder() throws Exception {
        List<byte[]> bodies = Collections.synchronizedList(new ArrayList<>());
        // A one-element array lets the handler lambda see the flag flip later.
        boolean[] failing = {true};
        // Port 0 lets the system choose a free port, read back below to build the collector URL.
        HttpServer collector = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        collector.createContext("/", ex -> {
            bodies.add(ex.getRequestBody().readAllBytes());
            // 503 while failing and 200 afterwards; -1 sends no response body.
            ex.sendResponseHeaders(failing[0] ? 503 : 200, -1);
            ex.close();
        });
        collector.start();
        try {
            Sdk.getInstance().init(app, "http://127.0.0.1:" + collector.getAddress().getPort() + "/appsdk/callback",
                    "key-1", "secret-1", "target-1", "client-1");
            Sdk.getInstance().setUploadMode(AnalyticsApi.SdkListener.CACHE);
            Sdk.getInstance().setCacheConfig(Collections.singleton("WIFI"), 1, 100);
            // Reports a connected Wi-Fi network as active, matching the WIFI entry in the cache
            // settings.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                    ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                            true, NetworkInfo.State.CONNECTED));
            // The cache store is read straight from the delegate so the kept events can be
            // counted.
            EventStore store = ((AnalyticsManager) Sdk.getInstance().delegate).cacheStore;
            for (int i = 1; i <= 3; i++) {
                Ty.push(app, "event_" + i, null, null);
                int kept = i;
                // Each push is stored before the next, so the count rises 1, 2, 3; kept copies i
                // because the lambda needs an effectively final value.
                await(() -> store.count2() == kept);
            }
            // No upload has been tried yet because the looper clock has not moved.
            assertTrue(bodies.isEmpty());

            // Moving the clock one second triggers one upload attempt; the 503 reply leaves all
            // three events stored.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            await(() -> bodies.size() == 1);
            assertEquals(3, store.count2());

            failing[0] = false;
            // With the collector now accepting, the next attempt empties the store.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            await(() -> store.count2() == 0);
            assertEquals(2, bodies.size());
            // The second body is the retry carrying all three events as one batch, batchTotal 3,
            // in the order they were pushed.
            JSONObject batch = decode(bodies.get(1));
            assertEquals(3, batch.getInt("batchTotal"));
            for (int i = 0; i < 3; i++) {
                assertEquals("event_" + (i + 1), batch.getJSONArray("data").getJSONObject(i).getString("eventType"));
            }
        } finally {
            // Stops the private collector even when an assertion fails.
            collector.stop(0);
        }
    }
}
