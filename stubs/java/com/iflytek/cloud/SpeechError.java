/* Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which can't be had here: own code written from the app's calls. */
package com.iflytek.cloud;

/**
 * Why a speech session failed: a code and a description.
 */
public class SpeechError extends Exception {
    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
        this.description = description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** The description, followed by the code when withCode is set. */
    public String getPlainDescription(boolean withCode) {
        return withCode ? description + "（错误码:" + errorCode + "）" : description;
    }
}
