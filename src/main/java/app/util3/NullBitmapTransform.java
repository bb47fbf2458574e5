package app.util3;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * A transformation whose result is always null.
 */
public class NullBitmapTransform extends d.b.a.r.r.d.h_2{

    @Override
    public Bitmap c(@NonNull d.b.a.r.p.a0.e_2 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Ignores the pool and the requested size.
        return null;
    }



    @Override
    public void b(@NonNull MessageDigest messageDigest) {

    }
}
