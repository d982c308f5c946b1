/*
 * OkHttp cookie jar that keeps cookies in memory, keyed by domain, path and name, and mirrors them
 * to SharedPreferences as a string set. Storage is read lazily, once, on the first save or
 * request, and every change rewrites the whole set. Expired cookies are pruned before each lookup
 * and after each save. Every public method is synchronized on the jar.
 */
package com.net.jiubao.base.library.rxhttp.cookie;

import com.blankj.utilcode.util.SPUtils;
import com.net.jiubao.base.library.rxhttp.constant.SPKeys;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * cookie（含会话cookie）保存在SP的SPKeys.COOKIE中，重启后仍有效
 */
public class SPCookieJar implements CookieJar {

    /**
     * Each stored line is the domain, this tab, then the cookie's toString() text.
     */
    private static final String SEPARATOR = "\t";

    /**
     * Putting an existing key replaces the cookie, so a server update overwrites the old value.
     */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private boolean loaded = false;

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        load();
        for (Cookie cookie : list) {
            cookies.put(key(cookie), cookie);
        }
        // Pruning after the merge removes cookies the server deleted by sending an expiry in the
        // past.
        removeExpired();
        save();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        removeExpired();
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookies.values()) {
            if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /**
     * 清除全部cookie
     */
    public synchronized void clear() {
        cookies.clear();
        // Marking the jar as loaded stops a later load from restoring stored cookies, and save
        // then writes an empty set.
        loaded = true;
        save();
    }

    private String key(Cookie cookie) {
        // For example, domain "a.b", path "/" and name "sid" give "a.b/|sid".
        return cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    private void removeExpired() {
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = cookies.values().iterator();
        while (it.hasNext()) {
            if (it.next().expiresAt() < now) {
                it.remove();
            }
        }
    }

    private void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        try {
            Set<String> saved = SPUtils.getInstance().getStringSet(SPKeys.COOKIE);
            for (String line : saved) {
                int index = line.indexOf(SEPARATOR);
                // Lines with no tab, or with an empty domain before the tab, are ignored.
                if (index <= 0) {
                    continue;
                }
                // The domain is turned into a URL only so that Cookie.parse has a host to check
                // the cookie against; the cookie keeps its own path and flags.
                HttpUrl url = HttpUrl.parse("http://" + line.substring(0, index) + "/");
                if (url == null) {
                    continue;
                }
                Cookie cookie = Cookie.parse(url, line.substring(index + 1));
                if (cookie != null) {
                    cookies.put(key(cookie), cookie);
                }
            }
        } catch (Throwable e) {
            // On failure, cookies parsed so far stay, and loaded stays true, so storage is not
            // read again.
            e.printStackTrace();
        }
    }

    private void save() {
        try {
            // The set is rebuilt from scratch, so removed cookies also disappear from storage.
            Set<String> lines = new HashSet<>();
            for (Cookie cookie : cookies.values()) {
                // 会话cookie也保存，重启后保持登录
                lines.add(cookie.domain() + SEPARATOR + cookie.toString());
            }
            SPUtils.getInstance().put(SPKeys.COOKIE, lines);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
