/*
 * Constant event-type strings for SDK start-up, app lifecycle changes, screen views and login
 * state, each a lowercase snake_case name.
 */
package app.event2;

public class EventNames {

    //"sdk_init"
    public static final String sdkInit = "sdk_init";
    public static final String appEnter = "app_enter";
    public static final String appBack = "app_back";
    public static final String appFront = "app_front";
    public static final String appViewScreen = "app_view_screen";
    public static final String appScreenOut = "app_screen_out";
    public static final String appLogin = "app_login";
    public static final String appLogout = "app_logout";
    public static final String appExit = "app_exit";
}
