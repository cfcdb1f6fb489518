package com.netease.yanxuan.tangram.extend;

import java.lang.ref.WeakReference;

import app.cache.WeakObjectCache;

/**
 * The cells' view of the page's object cache: the objects the page put in, looked up by class.
 */
public class CellServiceRegistry {
    public WeakObjectCache cache;

    public CellServiceRegistry(WeakObjectCache cache) {
        this.cache = cache;
    }

    public <T> WeakReference<T> getServiceRef(Class<T> key) {
        return cache.getByClass(key);
    }

    public <T> WeakReference<T> getWeakService(Class<T> key) {
        return cache.getByClass(key);
    }

    public <T> WeakReference<T> getObjectRef(Class<T> key) {
        return cache.getByClass(key);
    }

    public <T> WeakReference<T> getRef(Class<T> key) {
        return cache.getByClass(key);
    }

    public <T> WeakReference<T> getReference(Class<T> key) {
        return cache.getByClass(key);
    }
}
