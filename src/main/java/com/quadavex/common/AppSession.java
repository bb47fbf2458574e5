/*
 * Holds one process-wide state value behind an eagerly created singleton; the value lives only in
 * memory, so each new process begins again at NOT_STARTED.
 */
package com.quadavex.common;

/**
 * How this process was started. The state is -1 until SplashActivity has run in the process; a
 * screen that Android restores after it killed the process finds -1 and starts over from the
 * splash screen, which loads the settings and navigation the screens need.
 */
public final class AppSession {

    /** The splash screen has not run in this process. */
    public static final int NOT_STARTED = -1;
    /** The splash screen has run: settings and navigation were loaded. */
    public static final int STARTED = 1;

    private static final AppSession instance = new AppSession();

    private int state = NOT_STARTED;

    private AppSession() {
    }

    public static AppSession getInstance() {
        return instance;
    }

    public int getState() {
        return state;
    }

    /**
     * Any int is stored; nothing here limits it to the two constants.
     */
    public void setState(int state) {
        this.state = state;
    }
}
