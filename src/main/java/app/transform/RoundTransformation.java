/*
 * Glide bitmap transformation that rounds the corners with Glide's helper, drawing bitmaps from
 * the pool. Equality, hash code and disk cache key all include the radius, so Glide caches results
 * per radius and treats two instances with the same radius as one transformation.
 */
package app.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the bitmap with the given radius in pixels.
 */
public class RoundTransformation extends BitmapTransformation {

    private static final String ID = "app.transform.RoundTransformation";

    private final int radius;

    public RoundTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the bitmap keeps its own size.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For radius 8 the digest receives the text of ID followed by "8", so a different radius
        // gives a different cache key.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransformation && ((RoundTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Matches equals: the same radius always gives the same hash.
        return ID.hashCode() * 31 + radius;
    }
}
