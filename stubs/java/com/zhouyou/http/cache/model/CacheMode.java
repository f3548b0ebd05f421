// Stands in for RxEasyHttp's CacheMode (com.zhouyou.http): the modes the app uses.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    /** Network only, nothing stored. */
    NO_CACHE,
    /** Network first and store the answer; the stored answer when the network fails. */
    FIRSTREMOTE
}
