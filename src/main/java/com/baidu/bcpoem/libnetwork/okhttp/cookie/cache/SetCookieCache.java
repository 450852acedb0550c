package com.baidu.bcpoem.libnetwork.okhttp.cookie.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;

/**
 * The cookies in memory, one per name, domain, path and flags: a newer cookie replaces the older.
 */
public class SetCookieCache {

    private final Set<IdentifiableCookie> cookies = new HashSet<>();

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (IdentifiableCookie cookie : IdentifiableCookie.decorateAll(newCookies)) {
            cookies.remove(cookie);
            cookies.add(cookie);
        }
    }

    /**
     * Drops the expired cookies and returns them, so they can be removed from storage too.
     */
    public synchronized List<Cookie> removeExpired() {
        List<Cookie> expired = new ArrayList<>();
        Iterator<IdentifiableCookie> it = cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next().getCookie();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie);
                it.remove();
            }
        }
        return expired;
    }

    public synchronized List<Cookie> getAll() {
        List<Cookie> all = new ArrayList<>(cookies.size());
        for (IdentifiableCookie cookie : cookies) {
            all.add(cookie.getCookie());
        }
        return all;
    }
}
