/* Stand-in for Matisse (com.zhihu.matisse, the fork with forResult(ActivityResultLauncher, String)), which can't be had here: own code written from the app's calls. */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads picker images into views.
 */
public interface ImageEngine {

    /**
     * Matisse's ImageEngine also declares thumbnail and GIF methods; only loadImage exists here.
     */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
