/*
 * Wraps an OkHttp Cookie so that two cookies count as equal when their name, domain, path, secure
 * flag and host-only flag match, ignoring value and expiry. In a hash-based set this gives one
 * entry per cookie identity, so a cookie with new values matches the old entry for the same
 * identity.
 */
package com.baidu.bcpoem.libnetwork.okhttp.cookie.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

class IdentifiableCookie {
    private Cookie cookie;

    public IdentifiableCookie(Cookie cookie){
        this.cookie = cookie;
    }

    /**
     * Wraps each cookie in iteration order into a list sized to the input.
     */
    public static List<IdentifiableCookie> decorateAll(Collection<Cookie> cookies) {
        List<IdentifiableCookie> identifiableCookies = new ArrayList<>(cookies.size());
        for(Cookie cookie : cookies){
            identifiableCookies.add(new IdentifiableCookie(cookie));
        }
        return identifiableCookies;
    }

    @Override
    public boolean equals(Object other) {
        if(!(other instanceof IdentifiableCookie)) {
            return false;
        }
        IdentifiableCookie otherCookie = (IdentifiableCookie) other;
        return otherCookie.cookie.name().equals(cookie.name())
                && otherCookie.cookie.domain().equals(cookie.domain())
                && otherCookie.cookie.path().equals(cookie.path())
                && otherCookie.cookie.secure() == cookie.secure()
                && otherCookie.cookie.hostOnly() == cookie.hostOnly();
    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, with true mapped to 0 and false to
        // 1, so wrappers that are equal under equals always get the same hash.
        int hash = 17;
        hash = 31 * hash + cookie.name().hashCode();
        hash = 31 * hash + cookie.domain().hashCode();
        hash = 31 * hash + cookie.path().hashCode();
        hash = 31 * hash + (cookie.secure() ? 0 : 1);
        hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
        return hash;
    }

    public Cookie getCookie() {
        return cookie;
    }
}
