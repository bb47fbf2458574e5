/*
 * Runs a scan-then-confirm flow. onResume opens the camera and surfaceCreated attaches it to the
 * preview; hasSurface lets whichever of the two comes last start the preview. onPreviewFrame fills
 * code, swaps the preview for the confirm button and stops later onResume calls from reopening the
 * camera. onClick hands code to the presenter. The presenter's success callbacks close the screen,
 * and its error callbacks put the server's message in tvResult.
 */
package com.quadavex.media.ui.qrcode;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quadavex.media.R;
import com.quadavex.media.base.AppMVPActivity;
import com.quadavex.media.entity.Data;

import app.login.presenter.QrLoginContract;
import app.login.presenter.QrLoginPresenter;
import app.mvp.MvpView;

import java.io.IOException;

/**
 * Logs a PC editor in with this app's account: the user scans the QR code the editor shows and
 * confirms. While the screen is in front and no code is read, the back camera's preview shows and
 * each preview frame is decoded with ZXing; the first text read is the code, and the camera is
 * released then or when the screen goes. A code of the feedback editor (its text names "feedback")
 * goes to feedBackQrCode, any other to the broke-news editor's loginByQrCode.
 */
public class QRCodeActivity extends AppMVPActivity<QrLoginPresenter> implements QrLoginContract.QrLoginView,
        SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.tv_result)
    public TextView tvResult;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.preview)
    public SurfaceView preview;

    /**
     * Null until a frame decodes. After that the camera stays shut for the rest of this screen's
     * life, and the confirm button reads this value.
     */
    private String code;
    /** Open from onResume until the code is read or onPause. */
    Camera camera;
    private boolean hasSurface;

    @Override
    public MvpView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initListener() {
        preview.getHolder().addCallback(this);
    }

    @Override
    public void initData() {
        tvTitle.setText("扫码登录");
        tvResult.setText("请扫描电脑端编辑器上的二维码");
        btnConfirm.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once a code is read, returning to the screen keeps the confirm state instead of scanning
        // again.
        if (code != null) {
            return;
        }
        // Camera.open returns null when there is no back camera and throws RuntimeException when
        // it cannot be opened. Both cases end with the error text and no preview.
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            tvResult.setText("无法打开相机");
            return;
        }
        // The screen stays portrait; back cameras are mounted landscape.
        camera.setDisplayOrientation(90);
        // Frames reach onPreviewFrame on the main thread, because the camera was opened from it.
        camera.setPreviewCallback(this);
        // The surface already exists, so surfaceCreated is called directly to attach the new
        // camera to it and start the preview.
        if (hasSurface) {
            surfaceCreated(preview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // The camera is given up on every pause, and onResume opens it again unless a code was
        // read.
        releaseCamera();
        super.onPause();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so that no frame reaches onPreviewFrame for a released
            // camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            try {
                // setPreviewDisplay throws IOException when the surface cannot be used. The
                // preview then stays blank and the error text shows.
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                tvResult.setText("无法打开相机");
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /** Decodes an NV21 frame's luminance; a frame without a QR code leaves the screen waiting. */
    @Override
    public void onPreviewFrame(byte[] data, Camera device) {
        // The preview size is in sensor orientation. setDisplayOrientation rotates only what is
        // shown, not these frame bytes.
        Camera.Size size = device.getParameters().getPreviewSize();
        try {
            // The whole frame is used as is (left 0, top 0, full width and height, no mirroring).
            // Only the first width*height bytes, the NV21 Y plane, are read; for a 640x480 preview
            // that is 307200 bytes.
            code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
        } catch (ReaderException e) {
            return;
        }
        // The camera is released at once so that no later frame overwrites code.
        releaseCamera();
        preview.setVisibility(View.GONE);
        tvResult.setText("确认登录电脑端编辑器？");
        btnConfirm.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.close, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.btn_confirm:
                // The editor is signed in as this app's user, so one must be signed in here.
                if (!checkLogin()) {
                    return;
                }
                if (code.contains("feedback")) {
                    presenter.feedBackQrCode(code);
                } else {
                    presenter.loginByQrCode(code);
                }
                break;
        }
    }

    /**
     * The int parameter shadows the field code. Only the message is shown and the read code is
     * kept, so confirm can be pressed again.
     */
    @Override
    public void onLoginError(int code, String message) {
        tvResult.setText(message);
    }

    @Override
    public void onLoginSuccess(Data<Object> objectData) {
        showToast("登录成功");
        finish();
    }

    @Override
    public void onFeedBackError(int code, String message) {
        tvResult.setText(message);
    }

    @Override
    public void onFeedBackSuccess(Data<Object> objectData) {
        showToast("登录成功");
        finish();
    }
}
