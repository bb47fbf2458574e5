/* Stand-in for JPush (cn.jpush), which can't be had here: own code written from the app's calls. */
package cn.jpush.android.api;

/**
 * Outcome of a command run by the push service.
 */
public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + ", errorCode=" + errorCode + ", msg='" + msg + "'}";
    }
}
