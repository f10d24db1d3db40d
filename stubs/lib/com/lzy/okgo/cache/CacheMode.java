// Stand-in for the OkGo 2 library: the cache modes the app names (recorded on a request only).
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT,
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
