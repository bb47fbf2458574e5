/* Stand-in for XPopup (com.lxj.xpopup), which can't be had here: own code written from the app's calls. */
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Loads the images shown by the image viewer and fetches an image as a file for saving.
 */
public interface XPopupImageLoader {

    /** Shows the image at uri (a url, Uri, File, resource id...) in imageView. */
    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /** Returns the image at uri as a local file, or null when it can't be fetched. Blocks. */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
