/*
 * Pairs a name held by NamedBase with one route interceptor; getListener and getInterceptor both
 * return that same stored listener field.
 */
package app.callback;

import app.core.NamedBase;

public class ListenerHolder extends NamedBase {
    public Listener listener;

    public ListenerHolder(String name, Listener listener) {
        super(name);
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    /** What the router runs for this entry's URL. */
    public Listener getInterceptor() {
        return listener;
    }
}
