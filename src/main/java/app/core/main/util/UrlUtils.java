/*
 * Normalises backend article addresses for a WebView. Empty input becomes "", text with a URI
 * scheme is returned trimmed, and anything else is resolved against the base URL through OkHttp's
 * HttpUrl.
 */
package app.core.main.util;

import android.text.TextUtils;

import app.network.NetworkConfig;
import okhttp3.HttpUrl;

/**
 * Puts the article addresses the backend sends into a form a WebView can load: surrounding blanks
 * go, and an address given relative to the backend ("h5/page/1" or "/h5/page/1") is resolved
 * against NetworkConfig.BASE_URL. Absolute addresses stay as they are.
 */
public class UrlUtils {

    private UrlUtils() {
    }

    /** Null gives "", "  https://x/a " gives "https://x/a", "h5/a" gives BASE_URL + "h5/a". */
    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String trimmed = url.trim();
        // Any scheme counts as absolute, so "tel:123" is returned unchanged; input made only of
        // blanks arrives here as "" after trimming.
        if (trimmed.isEmpty() || trimmed.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            return trimmed;
        }
        HttpUrl base = HttpUrl.parse(NetworkConfig.BASE_URL);
        // "/h5/a" resolves from the root of the base host, while "h5/a" is appended to the base
        // path; if the base does not parse or resolve gives null, the trimmed text is returned.
        HttpUrl resolved = base == null ? null : base.resolve(trimmed);
        return resolved == null ? trimmed : resolved.toString();
    }
}
