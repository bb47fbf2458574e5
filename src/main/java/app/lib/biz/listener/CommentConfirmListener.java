/*
 * Single-method callback that passes the confirmed text as a String.
 */
package app.lib.biz.listener;

/**
 * Told the comment text the user confirmed in a comment input popup.
 */
public interface CommentConfirmListener {

    void onConfirm(String content);
}
