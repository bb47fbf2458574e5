/*
 * Thin static front for the screens onto the analytics Sdk singleton. Every event goes through
 * Sdk.getInstance().trackEvent, and the client id is read from the same instance.
 */
package com.ty.sdk;

import android.content.Context;

import app.api.EventCallback;
import app.event2.Event;
import app.event2.EventNames;
import app.webjs.Sdk;

/**
 * Static entry to the usage-analytics SDK for the app's screens: push reports a named event,
 * logout reports the user signing out, and the SDK's version and this device's client id.
 */
public class Ty {

    /**
     * The version reported by getVersion. It is a constant, not read from the Sdk.
     */
    public static final String VERSION = "1.0.0";

    public static void push(Context context, String eventName, Event event, EventCallback callback) {
        Sdk.getInstance().trackEvent(context, eventName, event, callback);
    }

    public static void logout(Context context) {
        // A sign-out is reported as the appLogout event, with no payload and no callback.
        Sdk.getInstance().trackEvent(context, EventNames.appLogout, null, null);
    }

    public static String getVersion() {
        return VERSION;
    }

    public static String getClientId() {
        return Sdk.getInstance().getClientId();
    }
}
