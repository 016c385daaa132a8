// Stand-in for OkGo 3's DBCookieStore (com.lzy.okgo.cookie.store), not served by any registry: cookies kept across restarts in SharedPreferences.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The library's DBCookieStore keeps cookies in its SQLite database and can also list and remove
 * them; this stub can only save and load them.
 */
public class DBCookieStore implements CookieStore {
    private final SharedPreferences prefs;
    /** name|domain|path of each cookie, with the cookie. */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public DBCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        // Each entry is stored as "url\nSet-Cookie value", which Cookie.parse reads back.
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String stored = String.valueOf(e.getValue());
            int nl = stored.indexOf('\n');
            HttpUrl url = nl < 0 ? null : HttpUrl.parse(stored.substring(0, nl));
            Cookie cookie = url == null ? null : Cookie.parse(url, stored.substring(nl + 1));
            if (cookie != null) cookies.put(e.getKey(), cookie);
        }
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, cookie);
                editor.putString(key, url + "\n" + cookie);
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = prefs.edit();
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> e = it.next();
            if (e.getValue().expiresAt() < System.currentTimeMillis()) {
                it.remove();
                editor.remove(e.getKey());
            } else if (e.getValue().matches(url)) {
                result.add(e.getValue());
            }
        }
        editor.apply();
        return result;
    }
}
