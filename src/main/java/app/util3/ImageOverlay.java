/*
 * Shows a list of images one at a time as a full-screen view over an activity's content, advancing
 * on each tap. show builds a new ImageView, loads the current URL through ImageLoader and posts
 * message 1 so the main-thread handler adds the view sized to the screen. The click listener steps
 * through the list and, after the last image, removes the view and resets the position. The
 * singleton keeps index, the root view, the image view and the activity between calls.
 */
package app.util3;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import app.util2.ImageLoader;
import app.util2.ScreenUtils2;

import java.util.List;

public class ImageOverlay {
    private static volatile ImageOverlay instance;
    /**
     * Position in the current list; it outlives a single show call.
     */
    private int index = 0;

    private ViewGroup rootView;
    private ImageView imageView;
    private Activity activity;


    private ImageOverlay() {
    }

    public static ImageOverlay getInstance() {
        if (instance == null) {
            synchronized (ImageOverlay.class) {
                if (instance == null) {
                    instance = new ImageOverlay();
                }
            }
        }
        return instance;
    }

    /**
     * Bound to the main looper, so the view is added on the UI thread whichever thread posts the
     * message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                layoutParams.format = PixelFormat.RGBA_8888;
                layoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
                // Width and height come from ScreenUtils2 for the stored activity, making the
                // image cover the screen.
                layoutParams.width = ScreenUtils2.getScreenWidth(activity);
                layoutParams.height = ScreenUtils2.getScreenHeight(activity);
                rootView.addView(imageView, layoutParams);
            }
        }
    };


    public void show(Activity activity, List<String> urls) {

        this.activity = activity;
        rootView = activity.findViewById(android.R.id.content);
        imageView = new ImageView(activity);
        imageView.setLayoutParams(new WindowManager.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // urls must not be empty. index carries over between calls and is reset to 0 when the
        // overlay closes or when it is past the end of the new list.
        if (index >= urls.size()) {
            index = 0;
        }
        ImageLoader.load(imageView, urls.get(index));

        handler.sendEmptyMessage(1);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three URLs, the first two taps show images 2 and 3, and the third tap
                // removes the view and sets index back to 0.
                if (index < urls.size() - 1) {
                    index++;
                    ImageLoader.load(imageView, urls.get(index));
                } else {
                    index = 0;
                    rootView.removeView(imageView);
                }
            }
        });

    }
}
