// Stand-in for OkGo (com.lzy.okgo): cache modes; the app sets NO_CACHE.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
