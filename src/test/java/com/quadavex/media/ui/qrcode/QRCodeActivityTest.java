/*
 * Drives the QR scanner against a local test server: opening it from the home screen with or
 * without the camera permission, decoding frames fed to the camera, and confirming an editor
 * login. A test signs in through the server's SMS-code endpoints, stores the login in Cache, opens
 * QRCodeActivity and pushes one synthetic preview frame through the camera's preview callback. The
 * scanner decodes the frame and shows a confirmation, and the confirm button sends the login. The
 * test then asks a stub endpoint what the server recorded for that code. The main looper is idled
 * by hand around every click because Robolectric queues posted work until then.
 */
package com.quadavex.media.ui.qrcode;

import static com.quadavex.media.TestScreens.toast;
import static com.quadavex.media.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quadavex.media.R;
import com.quadavex.media.TestServers;
import com.quadavex.media.entity.LoginEntity;
import com.quadavex.media.model.Cache;
import com.quadavex.media.ui.fragment.HomeFragment;
import com.quadavex.media.ui.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Scanning a PC editor's QR code with the camera and confirming its login with the signed-in account. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    /**
     * Starts the test servers once for the whole class; every helper builds its URLs from
     * TestServers.content.baseUrl().
     */
    @BeforeClass

    public static void servers() {

        TestServers.start();

    }

    @Test
    public void homeScanButtonOpensScanner() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Granting CAMERA before the click lets HomeFragment start the scanner at once with no
        // reason dialog, unlike the next test.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeFragment home = HomeFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.imgScan.performClick();
        // Runs the click debouncer's re-enabling, which a later test's clicks need.
        shadowOf(Looper.getMainLooper()).idle();
        // peekNextStartedActivity leaves the intent queued, so the check can run repeatedly while
        // waitFor polls.
        waitFor(() -> {
            Intent next = shadowOf(host).peekNextStartedActivity();
            return next != null && QRCodeActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void scanWithoutCameraExplainsThenOpensScannerOnceGranted() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The device's camera group, which the dialog lists; Robolectric's package manager has none.
        PermissionGroupInfo group = new PermissionGroupInfo();
        group.name = "android.permission-group.CAMERA";
        group.labelRes = com.android.internal.R.string.status_bar_camera;
        group.icon = com.android.internal.R.drawable.perm_group_camera;
        shadowOf(host.getPackageManager()).addPermissionGroupInfo(group);
        HomeFragment home = HomeFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.imgScan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no grant, the click shows the permission library's reason dialog instead of
        // starting the scanner, and idling the looper lets it appear.
        Dialog reason = ShadowDialog.getLatestDialog();
        assertTrue(reason.isShowing());
        assertEquals("扫描二维码获取相关信息\n需要以下权限", ((TextView) reason.findViewById(com.permissionx.guolindev.R.id.messageText)).getText().toString());
        TextView allow = reason.findViewById(com.permissionx.guolindev.R.id.positiveBtn);
        assertEquals("知道啦", allow.getText().toString());
        // The positive button makes the library ask for the permission; Robolectric only records
        // that request, which is read back below.
        allow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // Robolectric never answers the request, so the test grants CAMERA, which changes later
        // permission checks, and then delivers the result itself with the recorded request code.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> {
            Intent next = shadowOf(host).peekNextStartedActivity();
            return next != null && QRCodeActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void scannedCodeLogsEditorInAsThisUser() throws Exception {
        // Signing in first matters: confirming without a stored login opens the login screen
        // instead, as the last test shows.
        LoginEntity user = signIn("13800000011");
        QRCodeActivity scan = scan("pc-login-1");
        assertEquals("确认登录电脑端编辑器？", scan.tvResult.getText().toString());
        click(scan, R.id.btn_confirm);
        waitFor(scan::isFinishing);
        assertEquals("登录成功", toast());
        // Asks the stub which system and user the server logged in for this code, which shows that
        // the confirm reached the server with this user's id.
        JsonObject done = call("stub/qrLogin?qrCodeInfo=pc-login-1").getAsJsonObject("data");
        assertEquals("brokeNews", done.get("system").getAsString());
        assertEquals(user.getId(), done.get("appUserId").getAsString());

        // A code with different text leads the server to record a different system, here feedback
        // instead of brokeNews.
        QRCodeActivity feedback = scan("ewspcfeedback-2");
        click(feedback, R.id.btn_confirm);
        waitFor(feedback::isFinishing);
        assertEquals("feedback", call("stub/qrLogin?qrCodeInfo=ewspcfeedback-2").getAsJsonObject("data").get("system").getAsString());
    }

    @Test
    public void frameWithoutCodeKeepsWaitingAndConfirmNeedsValidLogin() throws Exception {
        ActivityController<QRCodeActivity> screen = Robolectric.buildActivity(QRCodeActivity.class).setup();
        Camera camera = screen.get().camera;
        // With null text the frame is plain white, so nothing decodes and the confirm button stays
        // hidden.
        shadowOf(camera).invokePreviewCallback(frame(camera, null));
        assertEquals(View.GONE, screen.get().btnConfirm.getVisibility());
        click(screen.get(), R.id.close);
        // Taking the screen through pause, stop and destroy is what releases the camera when no
        // code was ever read.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(camera).isReleased());

        QRCodeActivity scan = scan("pc-login-3");
        click(scan, R.id.btn_confirm);
        assertEquals(LoginActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());

        // A stored login whose token the server rejects: the confirm still goes out, but the
        // answer is shown in tvResult and the screen stays open.
        LoginEntity stale = signIn("13800000012");
        stale.setToken("expired");
        Cache.getCache().saveLogin(stale);
        click(scan, R.id.btn_confirm);
        waitFor(() -> "请先登录".contentEquals(scan.tvResult.getText()));
        assertFalse(scan.isFinishing());
    }

    /** Opens the scanner and shows its camera a frame holding text as a QR code. */
    private static QRCodeActivity scan(String text) throws Exception {
        // setup() runs onCreate and onResume, so the activity's camera and preview callback exist
        // before a frame is pushed.
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        Camera camera = screen.camera;
        shadowOf(camera).invokePreviewCallback(frame(camera, text));
        // A decoded code releases the camera before returning, while the camera is still live when
        // a frame holds no code.
        assertTrue(shadowOf(camera).isReleased());
        return screen;
    }

    /** An NV21 preview frame of the camera's size: white, with text's QR code (none if null) in the Y plane. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // NV21 holds a full Y plane of width times height bytes plus interleaved chroma of half
        // that; a 640x480 preview needs 307200 + 153600 = 460800 bytes. Filling with 255 makes
        // every luma value white.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 255);
        if (text != null) {
            // The 300x300 matrix is copied to rows 90 to 389 and columns 170 to 469 of the Y
            // plane, so the preview must be at least 470 wide and 390 high for rows not to wrap.
            // Dark modules become 0.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    frame[(y + 90) * size.width + x + 170] = code.get(x, y) ? 0 : (byte) 255;
                }
            }
        }
        return frame;
    }

    /** Signs the phone in by SMS code on the server and stores the login as the app does. */
    private static LoginEntity signIn(String phone) throws Exception {
        // The code must be requested before lastSmsCode can return it for this phone.
        call("app/phoneVerifyCode/getPhoneVerifyCode.do?codeIndex=3&deviceId=t&phoneNumber=" + phone);
        JsonObject login = call("app/user/loginByPhoneAndVerifyCode.do?userPhone=" + phone
                + "&phoneVerifyCode=" + TestServers.content.lastSmsCode(phone));
        LoginEntity user = new Gson().fromJson(login.get("data"), LoginEntity.class);
        Cache.getCache().saveLogin(user);
        return user;
    }

    private static void click(QRCodeActivity screen, int id) {
        // Idling before the click runs work already queued; idling after runs what the click
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject call(String path) throws Exception {
        // Every call is a POST with an empty JSON body; the response is closed by
        // try-with-resources, and a body that is not a JSON object throws.
        Request request = new Request.Builder().url(TestServers.content.baseUrl() + path)
                .post(RequestBody.create("", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
