/*
 * Helpers the screen tests share: a bounded poll that idles the main looper until a condition
 * holds, and a reader for the latest toast's text in the app's custom toast layout.
 */
package com.quadavex.media;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting for the app's answers and reading its toasts. */
public final class TestScreens {

    private TestScreens() {
    }

    /** Runs the main looper until done holds (at most 30 s), then asserts it. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1500 rounds of 20 ms. The condition is checked again after the loop, so a
        // timeout fails with an assertion instead of returning quietly.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Text of the latest (custom view) toast, "" when none was shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Expects every toast to carry a custom view that contains R.id.tv_toast.
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }
}
