package com.netease.yanxuan.tangram.extend;

import java.lang.ref.WeakReference;

import app.cache.WeakObjectCache;

/**
 * The cells' view of the page's object cache: the objects the page put in, looked up by class.
 */
public class CommonObjRefService {
    public WeakObjectCache cache;

    public CommonObjRefService(WeakObjectCache cache) {
        this.cache = cache;
    }

    public <T> WeakReference<T> getObjRef(Class<T> key) {
        return cache.getByClass(key);
    }

    public <T> WeakReference<T> getRef(Class<T> key) {
        return cache.getByClass(key);
    }

    public <T> WeakReference<T> getWeakReference(Class<T> key) {
        return cache.getByClass(key);
    }

    public <T> WeakReference<T> getWeakService(Class<T> key) {
        return cache.getByClass(key);
    }
}
