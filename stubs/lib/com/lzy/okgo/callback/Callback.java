// Stand-in for OkGo 3's Callback (com.lzy.okgo.callback), not served by any registry: the steps of one call, in order.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    /** Main thread, before the request is built: may still add params. */
    void onStart(Request<T, ? extends Request> request);

    /** OkHttp's thread: turns a 2xx answer into the body; what it throws goes to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread, with a body kept from an earlier call (CacheMode.FIRST_CACHE_THEN_REQUEST). */
    void onCacheSuccess(Response<T> response);

    /** Main thread; response.getException() tells what went wrong. */
    void onError(Response<T> response);

    /** Main thread, last, after onSuccess or onError. */
    void onFinish();
}
