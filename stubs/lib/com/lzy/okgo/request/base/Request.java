// Stand-in for OkGo 3's Request (com.lzy.okgo.request.base), not served by any registry: params, cache mode and execute on the served OkHttp 3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    /** Last good body of each request made with FIRST_CACHE_THEN_REQUEST, for this process. */
    private static final Map<String, Object> CACHE = Collections.synchronizedMap(new HashMap<String, Object>());

    protected final String url;
    protected final HttpParams params = new HttpParams();
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    protected Request(String url) {
        this.url = url;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, long value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, float value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, double value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, boolean value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, char value) {
        params.put(key, value);
        return (R) this;
    }

    /** Sends the key once per value (key=a&key=b); an empty list sends nothing. */
    public R addUrlParams(String key, List<String> values) {
        params.putUrlParams(key, values);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** The OkHttp request for the url and the params as they stand. */
    protected abstract okhttp3.Request generateRequest();

    /**
     * Runs the call on OkHttp's threads: onStart here (the caller's, main, thread), convertResponse on
     * OkHttp's thread, then onSuccess or onError and onFinish on the main thread.
     */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onStart(this);
        okhttp3.Request request = generateRequest();
        // Only FIRST_CACHE_THEN_REQUEST gets a cache key here, so every other OkGo cache mode runs
        // as NO_CACHE in this stub, whereas OkGo reads or stores its cache for those modes too.
        final String cacheKey = cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST
                ? request.method() + " " + url + " " + params : null;
        // The cached body comes from a static in-memory map, so it is lost when the process ends,
        // unlike OkGo, which keeps its cache in a database.
        if (cacheKey != null && CACHE.containsKey(cacheKey)) {
            final T cached = (T) CACHE.get(cacheKey);
            okGo.getDelivery().post(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(new Response<T>(cached, null, null));
                }
            });
        }
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries++ < okGo.getRetryCount() && !call.isCanceled()) {
                    call.clone().enqueue(this);
                    return;
                }
                deliver(callback, new Response<T>(null, e, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliver(callback, new Response<T>(null,
                            new IOException("HTTP " + response.code() + " " + response.message()), response));
                    return;
                }
                T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    response.close();
                    deliver(callback, new Response<T>(null, t, response));
                    return;
                }
                if (cacheKey != null && body != null) CACHE.put(cacheKey, body);
                deliver(callback, new Response<T>(body, null, response));
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
