package com.netease.mail.android.wzp.push;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

/**
 * Remembers the last 50 received mids. The set mirrors the queue for lookups, and the queue keeps
 * arrival order for eviction.
 */
public abstract class AckedMessages {

    private static int LIMIT = 50;
    private Queue<String> q = new LinkedList<String>();
    private Set<String> s = new HashSet<String>();

    private synchronized void storeToDisk() {
        StringBuffer sb = new StringBuffer();

        Iterator<String> i = q.iterator();
        while (i.hasNext()) {
            sb.append(i.next());
            sb.append("\n");
        }

        store(sb.toString());
    }

    public abstract void load();

    public abstract void store(String value);

    public synchronized boolean isContains(String s) {
        return this.s.contains(s);
    }

    /**
     * Oldest ids are evicted before adding, so the size never exceeds LIMIT. Callers check
     * isContains first. Each put rewrites the whole list through store as newline-separated ids.
     */
    public synchronized void put(String _s) {
        while (q.size() >= LIMIT) {
            String s2r = q.remove();
            s.remove(s2r);
        }

        q.add(_s);
        s.add(_s);

        storeToDisk();
    }
}
