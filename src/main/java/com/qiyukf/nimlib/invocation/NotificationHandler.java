/*
 * Keeps observer lists keyed by uri and delivers events to them. process accepts only "observe…"
 * calls whose arguments are exactly an Observer and a Boolean. True adds the observer and lets the
 * interceptor push an initial value; false removes it; anything else returns false. dispatch later
 * sends the transaction's first argument to every observer in that uri's list.
 */
package com.qiyukf.nimlib.invocation;

import android.os.Handler;

import com.qiyukf.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NotificationHandler {

    private final NotificationInterceptor interceptor;

    /**
     * Each list is a plain ArrayList guarded by locking on the list itself. Entries are never
     * removed from the map, so a uri whose observers were all removed keeps an empty list and
     * dispatch still returns true for it.
     */
    private final Map<String, List<Observer>> observers = new ConcurrentHashMap<String, List<Observer>>();

    public NotificationHandler(final Handler uiHandler) {
        interceptor = new NotificationInterceptor(uiHandler);
    }

    private void addObserver(final String uri, final Observer observer) {
        List<Observer> list;
        // Locking the map makes the get-then-put atomic, so two first registrations for the same
        // uri end up in one shared list.
        synchronized (observers) {
            list = observers.get(uri);
            if (list == null) {
                list = new ArrayList<Observer>();
                observers.put(uri, list);
            }
        }
        synchronized (list) {
            // Duplicates are not checked, so an observer added twice is called twice per event.
            list.add(observer);
        }
    }

    private void removeObserver(final String uri, final Observer observer) {
        final List<Observer> list = observers.get(uri);
        if (list != null) {
            synchronized (list) {
                list.remove(observer);
            }
        }
    }

    public boolean dispatch(final Transaction transaction) {
        final String uri = transaction.getUri();
        final List<Observer> list = observers.get(uri);
        if (list != null) {
            final List<Observer> temp;
            synchronized (list) {
                // Observers are copied under the lock and called outside it. Callbacks may then
                // add or remove observers without a ConcurrentModificationException, and no lock
                // is held during them.
                temp = new ArrayList<Observer>(list);
            }
            for (final Observer o : temp) {
                o.onEvent(transaction.getArgs()[0]);
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean process(final Transaction transaction) {
        final String method = transaction.getMethod();
        // For example, method "observeOtherClients" with args {observer, true} registers the
        // observer under the transaction's uri.
        if (method.startsWith("observe")) {
            final Object[] args = transaction.getArgs();
            if (args != null && args.length == 2) {
                final Object observer = args[0];
                if (observer instanceof Observer) {
                    final Object register = args[1];
                    if (register instanceof Boolean) {
                        final Observer o = (Observer) observer;
                        if ((Boolean) register) {
                            addObserver(transaction.getUri(), o);
                            interceptor.onRegister(transaction.getUri(), o);
                        } else {
                            removeObserver(transaction.getUri(), o);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
