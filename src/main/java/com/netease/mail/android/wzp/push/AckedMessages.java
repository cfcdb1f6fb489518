/*
 * Keeps a bounded record of recently seen message ids. A FIFO queue holds insertion order for
 * eviction and a HashSet answers lookups; every method is synchronized so the two stay in step.
 * Each put rewrites the whole list through the subclass's store as newline-separated ids.
 */
package com.netease.mail.android.wzp.push;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

public abstract class AckedMessages {

    private static int LIMIT = 50;
    private Queue<String> midQueue = new LinkedList<String>();
    private Set<String> midSet = new HashSet<String>();

    private synchronized void storeToDisk() {
        StringBuffer sb = new StringBuffer();

        Iterator<String> i = midQueue.iterator();
        while (i.hasNext()) {
            sb.append(i.next());
            sb.append("\n");
        }

        store(sb.toString());
    }

    public abstract void load();

    public abstract void store(String value);

    public synchronized boolean isContains(String mid) {
        return midSet.contains(mid);
    }

    public synchronized void put(String mid) {
        // Evicts the oldest ids until there is room, so at most 50 are kept; a 51st put drops the
        // first.
        while (midQueue.size() >= LIMIT) {
            String evicted = midQueue.remove();
            midSet.remove(evicted);
        }

        midQueue.add(mid);
        midSet.add(mid);

        storeToDisk();
    }
}
