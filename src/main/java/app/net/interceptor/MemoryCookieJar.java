/*
 * Keeps OkHttp cookies in a single in-memory list: responses add to it and each request reads from
 * it. Both methods are synchronized on the jar so concurrent calls never interleave their list
 * updates. Nothing is persisted, so each new instance starts empty.
 */
package app.net.interceptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

public class MemoryCookieJar implements CookieJar {
    private List<Cookie> cookies = new ArrayList<>();

    @NotNull
    @Override
    public synchronized List<Cookie> loadForRequest(@NotNull HttpUrl httpUrl) {
        List<Cookie> temp = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        // A cookie whose expiry is earlier than now is collected for removal and never returned,
        // even if it matches the URL. Removal waits until after the loop, because removing inside
        // a for-each would throw ConcurrentModificationException.
        for (Cookie cookie : cookies) {
            if (cookie != null) {
                //判断是否过期
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    temp.add(cookie);
                } else if (cookie.matches(httpUrl)) {
                    //如果没有过期，看cookie能否应用于请求的url
                    valid.add(cookie);
                }
            }
        }
        //移除过期的cookie
        cookies.removeAll(temp);
        return valid;
    }

    @Override
    public synchronized void saveFromResponse(@NotNull HttpUrl httpUrl, @NotNull List<Cookie> list) {
        // Replaces entries with the same name, domain and path, then appends the new ones.
        for (Cookie newCookie : list) {
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old != null && old.name().equals(newCookie.name())
                        && old.domain().equals(newCookie.domain())
                        && old.path().equals(newCookie.path())) {
                    it.remove();
                }
            }
        }
        // This runs after all removals, so two cookies with the same name, domain and path in one
        // response are both appended. An already expired cookie is stored too and is dropped on
        // the next loadForRequest.
        cookies.addAll(list);
    }
}
