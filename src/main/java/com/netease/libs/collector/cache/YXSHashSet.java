/*
 * Insertion-ordered set capped at maxSize entries: adding a new element when it is full first
 * evicts the oldest one.
 */
package com.netease.libs.collector.cache;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * 去重队列
 */
public class YXSHashSet<T> extends LinkedHashSet<T> {

    public int maxSize = 100;

    public YXSHashSet() {}

    @Override
    public boolean add(T o) {

        // Re-adding an element already present never evicts anything.
        if (size() == maxSize && !contains(o)) {

            removeFirst();
        }

        return super.add(o);

    }

    public final void removeFirst() {
        Iterator<T> it = iterator();
        while (it.hasNext()) {
            T t = it.next();
            remove(t);
            break;
        }

    }
}
