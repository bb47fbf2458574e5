/*
 * Static readers of the package name, the ANDROID_ID and the clipboard text, plus clearing the
 * clipboard; reading goes through ClipboardHelper while clearing talks to ClipboardManager
 * directly.
 */
package app.util3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;

/**
 * Facts about the app and the device, and the clipboard text that MainActivity checks for a shared
 * link or an invitation code.
 */
public class AppInfoHelper {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The device's ANDROID_ID, or "" where the device has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getClipboardText(Context context) {
        return ClipboardHelper.getInstance(context).getClipText();
    }

    public static void clearClipboard(Context context) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the primary clip with empty text under an empty label rather than removing it,
        // so the clip's text is then empty.
        manager.setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
