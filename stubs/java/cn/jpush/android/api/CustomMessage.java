/* Stand-in for JPush (cn.jpush), which can't be had here: own code written from the app's calls. */
package cn.jpush.android.api;

/**
 * A custom (in-app, not displayed) message pushed to the device.
 */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    /** JSON of the extra fields sent with the message. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
