/*
 * Holds at most one pending pair of login token and authorisation, passed from offer to a later
 * take. Both methods lock on the class, so a take never sees half of an offer. A newer offer
 * overwrites one that has not been taken, and take empties the slot.
 */
package com.quadavex.media.ui.login;

/**
 * Stand-in for the carrier's one-click login SDK, which can't be had here (no SIM or carrier to
 * ask): the carrier side hands in the token it issued for this device's number with offer(), and
 * the login screen takes it once for LoginPresenter.loginByPhone.
 */
public final class CarrierAuth {

    private static String[] pending;

    private CarrierAuth() {
    }

    /**
     * The token the carrier issued for this device's number (loginToken) and the carrier's
     * authorisation it came with (loginAuthor).
     */
    public static synchronized void offer(String loginToken, String loginAuthor) {
        pending = new String[]{loginToken, loginAuthor};
    }

    /** {loginToken, loginAuthor}, or null when the carrier gave none; a token is handed out once. */
    static synchronized String[] take() {
        String[] auth = pending;
        pending = null;
        return auth;
    }
}
