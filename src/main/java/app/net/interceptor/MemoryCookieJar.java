package app.net.interceptor;

import java.util.ArrayList;
import java.util.List;

import m.m_2;
import m.n_2;
import m.v;

import o.f.a.e_2;

/**
 * Entries live only in this list and are lost with the instance.
 */
public class MemoryCookieJar implements n_2 {
    private List<m_2> cookies = new ArrayList<>();

    @e_2
    @Override
    public List<m_2> a(@e_2 v httpUrl) {
        List<m_2> temp = new ArrayList<>();
        List<m_2> valid = new ArrayList<>();
        for (m_2 cookie : cookies) {
            if (cookie != null) {
                //判断是否过期
                if (cookie.o() < System.currentTimeMillis()) {
                    // Collected here and removed after the loop, because removing inside the
                    // for-each would throw ConcurrentModificationException.
                    temp.add(cookie);
                } else if (cookie.r(httpUrl)) {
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
    public void b(@e_2 v httpUrl, @e_2 List<m_2> list) {
        // Appends without replacing matching entries, so the list can hold duplicates.
        cookies.addAll(list);
    }
}
