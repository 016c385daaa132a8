// Stand-in for OkGo 3's CookieStore (com.lzy.okgo.cookie.store), not served by any registry: where CookieJarImpl keeps cookies.
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    /** Keeps the cookies a response to the url set, replacing ones of the same name, domain and path. */
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The unexpired cookies that go with a request to the url. */
    List<Cookie> loadCookie(HttpUrl url);
}
