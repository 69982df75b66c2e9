/*
 * Holds use-case streams by string key in an LruCache capped at five entries, so storing a sixth
 * key evicts the least recently used one.
 */
package com.valrinex.android.files.domain.interactor;

import android.util.LruCache;

public class CachedStorage {

    private LruCache<String, Object> cache = new LruCache<>(5);

    public CachedStorage() {
    }

    public Object get(String key) {
        return cache.get(key);
    }

    public void put(String s, Object o) {
        cache.put(s, o);
    }

    public void remove(String key) {
        cache.remove(key);
    }

}
