/* Stand-in for Matisse (com.zhihu.matisse, the fork with forResult(ActivityResultLauncher, String)), which can't be had here: own code written from the app's calls. */
package com.zhihu.matisse;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Collects the pick settings and launches the pick. The pick is the system document picker
 * (ACTION_GET_CONTENT) for the chosen media types, allowing several items when maxSelectable is
 * above 1; its result comes back to the caller's launcher and is read with
 * Matisse.obtainResult. The grid options (countable, thumbnailScale, originalEnable, imageEngine,
 * capture, crop) belong to the library's own picker screen and are kept but have no effect on
 * the system picker.
 */
public final class SelectionCreator {

    private final Set<MimeType> mimeTypes;
    private boolean countable;
    private boolean showSingleMediaType;
    private int maxSelectable = 1;
    private float thumbnailScale = .5f;
    private boolean originalEnable;
    private boolean capture;
    private CaptureStrategy captureStrategy;
    private ImageEngine imageEngine;
    private boolean crop;
    private int cropAspectX;
    private int cropAspectY;

    SelectionCreator(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
    }

    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    /**
     * Stored but never read here, unlike Matisse, whose grid then lists one media type only when
     * the chosen types are all images or all videos.
     */
    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        this.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        this.originalEnable = enable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        this.capture = enable;
        return this;
    }

    /**
     * Nothing here checks this against capture, while Matisse's picker screen throws when capture
     * is on and no strategy is set.
     */
    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /** The fork's crop switch (square crop). */
    public SelectionCreator isCrop(boolean crop) {
        return isCrop(crop, 1, 1);
    }

    /** The fork's crop switch with the crop's aspect ratio. */
    public SelectionCreator isCrop(boolean crop, int aspectX, int aspectY) {
        this.crop = crop;
        this.cropAspectX = aspectX;
        this.cropAspectY = aspectY;
        return this;
    }

    /**
     * Launches the pick through launcher. permissionTitle is the fork's text for its storage
     * permission prompt; the system picker needs no permission, so it is not shown.
     */
    public void forResult(ActivityResultLauncher<Intent> launcher, String permissionTitle) {
        boolean images = true;
        boolean videos = true;
        String[] types = new String[mimeTypes.size()];
        int i = 0;
        for (MimeType type : mimeTypes) {
            String name = type.toString();
            images &= name.startsWith("image/");
            videos &= name.startsWith("video/");
            types[i++] = name;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (images) {
            intent.setType("image/*");
        } else if (videos) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        }
        // The system picker sets no upper bound on a multiple pick, unlike Matisse's grid, which
        // stops taking items at maxSelectable.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        Matisse.lastMaxSelectable = maxSelectable;
        launcher.launch(intent);
    }
}
