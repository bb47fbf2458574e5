/*
 * Receives picture taps from a WebView page and shows them in XPopup's image viewer, posted to the
 * main thread with the tapped picture's index and the whole list of sources.
 */
package app.util3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.widget.BigLogoConfig;

/**
 * The "imagelistener" object of the article WebViews. The script each screen injects makes a tap
 * on a picture call openImage(src, all srcs), which shows the page's pictures full screen, starting
 * at the tapped one.
 */
public class ImageJsBridge {

    private final Context context;

    public ImageJsBridge(Context context) {
        this.context = context;
    }

    /**
     * Called by the page on its own thread; the viewer is shown on the main thread. A src missing
     * from imgs opens the first picture.
     */
    @JavascriptInterface
    public void openImage(String img, String[] imgs) {
        List<Object> urls = new ArrayList<>(Arrays.asList(imgs));
        // indexOf gives -1 for a src not in the list, and max turns that into 0; for imgs [a, b,
        // c] and img b the viewer starts at 1.
        int position = Math.max(0, urls.indexOf(img));
        // JavaScript interface calls arrive on a WebView background thread, and the popup must be
        // built and shown on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> new XPopup.Builder(context)
                .asImageViewer(null, position, urls, null, new BigLogoConfig())
                .show());
    }
}
