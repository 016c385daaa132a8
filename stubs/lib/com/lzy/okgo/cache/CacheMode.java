// Stand-in for OkGo 3's CacheMode (com.lzy.okgo.cache), not served by any registry.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Only the network (the default). */
    NO_CACHE,
    /** The last good answer to the same request first (onCacheSuccess), then the network. */
    FIRST_CACHE_THEN_REQUEST
}
