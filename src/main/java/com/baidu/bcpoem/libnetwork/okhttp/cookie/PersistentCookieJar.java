/*
 * Implements OkHttp's CookieJar over two stores: SetCookieCache answers requests,
 * SharedPrefsCookiePersistor survives restarts; both methods lock the jar, so cache and store
 * change together.
 */
package com.baidu.bcpoem.libnetwork.okhttp.cookie;

import com.baidu.bcpoem.libnetwork.okhttp.cookie.cache.SetCookieCache;
import com.baidu.bcpoem.libnetwork.okhttp.cookie.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookies in memory for the session; the persistent ones are also stored and reloaded at start.
 */
public class PersistentCookieJar implements CookieJar {

    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // Stored cookies are loaded at construction, before any request can ask for them.
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        // Session cookies are kept in memory only, so they end with the process.
        persistor.saveAll(persistent);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        // Expired cookies leave memory and storage before matching, so none is sent.
        persistor.removeAll(cache.removeExpired());
        List<Cookie> valid = new ArrayList<>();
        for (Cookie cookie : cache.getAll()) {
            // Cookie.matches checks domain, path and the secure flag against the URL.
            if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        return valid;
    }
}
