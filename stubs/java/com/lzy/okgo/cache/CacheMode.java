// Stand-in for com.lzy.okgo.cache.CacheMode (OkGo 3.x). The stand-in keeps no cache: every mode asks the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT,
    NO_CACHE
}
