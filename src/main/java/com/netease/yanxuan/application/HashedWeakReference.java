/*
 * Weak reference whose hash is taken from the referent at construction, so it stays the same after
 * the referent is cleared.
 */
package com.netease.yanxuan.application;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class HashedWeakReference<T> extends WeakReference<T> {
    public int hash;

    public HashedWeakReference(@Nullable T referent) {
        super(referent);
        this.hash = referent != null ? referent.hashCode() : 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equal only when both referents are live and identical; a cleared reference equals
        // nothing, not even itself.
        return o instanceof HashedWeakReference && ((HashedWeakReference<?>) o).get() != null && ((HashedWeakReference<?>) o).get() == get();
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
