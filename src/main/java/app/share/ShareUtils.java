/*
 * Sends share content to third-party platforms, either through ShareSDK by platform name or
 * straight to WeChat through its SDK. The ShareSDK paths fill ShareParams and hand them to the
 * named platform with a listener that reports nothing back. shareWechat builds a webpage message
 * and sends it, first turning an image URL into compressed thumbnail bytes when one is given. No
 * method returns a result.
 */
package app.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * 分享工具类: 处理第三方工具分享
 */
public class ShareUtils {

    private static final String TAG = "ShareUtil";
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Public entry point for thumbnail bytes; it delegates to the JPEG compression loop below.
     */
    public static byte[] toThumbData(Bitmap bitmap) {
        return compressThumbData(bitmap);
    }

    /**
     * 常规分享
     *
     * @param pName     分享的平台名
     */
    public static void sharePlatform(String pName, ShareBean shareBean) {

        Platform.ShareParams sp = new Platform.ShareParams();   // 图文及链接分享

        sp.setTitle(shareBean.title);

        sp.setText(shareBean.subTitle);

        sp.setTitleUrl(shareBean.webUrl);

        // Comes from the bean, so this is a webpage share unless the caller changed shareType.
        sp.setShareType(shareBean.shareType);

        sp.setUrl(shareBean.webUrl);

        sp.setImageUrl(shareBean.imageUrl);

        Platform qzone = ShareSDK.getPlatform(pName);

        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                String msg = "onError: " + throwable.toString();
            }

            @Override
            public void onCancel(Platform platform, int i) {
            }
        });

        qzone.share(sp);
    }

    /**
     * 图片分享
     *
     * @param pName   分享的平台名
     */
    public static void shareImageToPlatform(String imgPath, String pName) {
        // A null path ends the call silently, while an empty string is still passed on.
        if (imgPath == null) {
            return;
        }

        Platform.ShareParams sp = new Platform.ShareParams();
        // Title and text are cleared so only the image is shared.
        sp.setTitle(null);
        sp.setText(null);
        sp.setImageUrl(imgPath);

        sp.setShareType(Platform.SHARE_IMAGE);

        Platform qzone = ShareSDK.getPlatform(pName);

        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                String msg = "onError: " + throwable.toString();
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        qzone.share(sp);
    }

    /**
     * wxSceneSession goes straight into each request's scene field, so the caller picks the WeChat
     * target scene.
     */
    public static void shareWechat(Context context, ShareBean shareBean, int wxSceneSession) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
            api.registerApp(WX_APP_ID);

            //网页实例
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareBean.webUrl;

            //消息体
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareBean.title;
            msg.description = shareBean.subTitle;

            // With no image URL the message is sent at once, with no thumbnail.
            if (TextUtils.isEmpty(shareBean.imageUrl)) {
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = wxSceneSession;
                api.sendReq(req);
            } else {
                // The send happens later, in onResourceReady, after Glide loads the image as a 100
                // by 100 bitmap. If the image never loads, nothing is sent and the caller is not
                // told.
                Glide.with(context)
                        .asBitmap()
                        .load(shareBean.imageUrl)
                        .into(new SimpleTarget<Bitmap>(100,100) {
                                  @Override
                                  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                      // msg is effectively final, so this callback can fill its
                                      // thumbnail after shareWechat has returned.
                                      msg.thumbData = toThumbData(resource);

                                      SendMessageToWX.Req req = new SendMessageToWX.Req();
                                      req.transaction = String.valueOf(System.currentTimeMillis());
                                      req.message = msg;
                                      req.scene = wxSceneSession;
                                      api.sendReq(req);
                                  }
                              }

                        );
            }
        } catch (Exception e) {
        }
    }

    /**
     * Compresses to JPEG starting at quality 100 and lowers the quality by 10 on each pass until
     * the size check below passes.
     */
    private static byte[] compressThumbData(Bitmap bitmap) {
        int quality = 100;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //进行压缩
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Integer division means the loop stops once the output is below 33 792 bytes. For
        // example, 40 000 bytes gives 39, so it recompresses at 90, while 33 000 bytes gives 32
        // and is kept.
        while (output.toByteArray().length / 1024 > 32) {
            //压缩到此大小
            output.reset();//重置output即清空output
            //每次都减少10
            quality -= 10;
            // compress appends to the stream, which is why the stream is reset before each pass;
            // otherwise old and new bytes would be measured together.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        return output.toByteArray();
    }
}
