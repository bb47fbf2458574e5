/*
 * Wraps the system clipboard behind a lazily created singleton, built once from the Context of the
 * first getInstance call. Each copy method replaces the primary clip with a single intent, text or
 * URI item labeled "Label", and getClipText reads back only the first item's text.
 */
package app.util3;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ClipboardHelper {
    /**
     * Static, so it is shared by every caller and set only once, when the singleton is first
     * built.
     */
    private static ClipboardManager clipboardManager;

    private static ClipboardHelper instance;

    private ClipboardHelper(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Only the Context from the first call is used; later arguments are ignored because the
     * instance already exists.
     */
    public static synchronized ClipboardHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ClipboardHelper(context);
        }
        return instance;
    }

    public void copyIntent(Intent intent) {
        ClipData clipData = ClipData.newIntent("Label", intent);
        clipboardManager.setPrimaryClip(clipData);
    }

    public void copyText(String text) {
        ClipData clipData = ClipData.newPlainText("Label", text);
        clipboardManager.setPrimaryClip(clipData);
    }

    public void copyUri(String uri) {
        ClipData clipData = ClipData.newRawUri("Label", Uri.parse(uri));
        clipboardManager.setPrimaryClip(clipData);
    }

    public String getClipText() {
        ClipData clipData = clipboardManager.getPrimaryClip();
        // Null when the clipboard is empty or its first item carries no text, such as an item
        // holding only an intent or a URI.
        if (clipData != null && clipData.getItemCount() > 0) {
            // 获取第一条文本数据（可修改此处获取所有数据）
            CharSequence text = clipData.getItemAt(0).getText();
            return text == null ? null : text.toString();
        }
        return null;
    }

}
