// Stand-in for OkGo 3's Response (com.lzy.okgo.model), not served by any registry: the converted body or the error of one call.
package com.lzy.okgo.model;

public final class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    public Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /** HTTP status code, or -1 when no HTTP answer came (cache, network error). */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** HTTP status message, or null when no HTTP answer came. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }
}
