/*
 * Routes calls made on service interfaces. A call the notification handler claims ends there with
 * null; any other is invoked by reflection on the implementation registered for the method's
 * declaring interface, with the transaction published to ServiceRemoteImpl during the call.
 * Asynchronous future calls return a TransactionFuture, and reply and setCallback meet through a
 * weak map so the result reaches the callback on the UI thread whichever of the two comes first.
 * notify wraps an event in a one-argument transaction and dispatches it to observers on the UI
 * thread.
 */
package com.qiyukf.nimlib.invocation;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.basesdk.utils.Handlers;
import com.qiyukf.unicorn.api.RequestCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runs the calls of the SDK's service interfaces: "observe..." calls (un)register observers,
 * other calls go to the implementation registered for the interface; replies and notices reach
 * callbacks and observers on the main thread.
 */
public final class InvocationManager {

    private static final String TAG = "InvocationManager";

    /**
     * Keyed by interface class; a second register for the same interface replaces the first.
     */
    private static final Map<Class<?>, Object> implementations = new HashMap<>();
    private static NotificationHandler notificationHandler;
    /**
     * Transactions replied to before any callback was set; weak keys let an entry go once nothing
     * else holds its transaction.
     */
    private static final Map<Transaction, Boolean> replied = new WeakHashMap<>();

    private InvocationManager() {
    }

    /**
     * Registers the implementation of a service interface.
     */
    public static synchronized <T> void register(Class<T> service, T implementation) {
        implementations.put(service, implementation);
    }

    private static synchronized NotificationHandler notificationHandler() {
        // Created on first use, bound to the shared UI handler.
        if (notificationHandler == null) {
            notificationHandler = new NotificationHandler(Handlers.sharedUiHandler());
        }
        return notificationHandler;
    }

    public static Object invoke(Transaction transaction) throws Throwable {
        if (notificationHandler().process(transaction)) {
            return null;
        }
        Method method = transaction.getMethodObject();
        Object implementation;
        synchronized (InvocationManager.class) {
            implementation = implementations.get(method.getDeclaringClass());
        }
        if (implementation == null) {
            NimLog.e(TAG, "no implementation for " + transaction.getUri());
            // Result 414 makes isSuccess false, so a callback set later gets onFailed(414).
            transaction.setResult(414);
            // Only an asynchronous future call gets a future, and it is replied to at once so a
            // callback set afterwards still hears the failure; sync or non-future calls get null.
            TransactionFuture failed = transaction.isFuture() && !transaction.isSync() ? new TransactionFuture(transaction) : null;
            if (failed != null) {
                reply(transaction);
            }
            return failed;
        }
        TransactionFuture future = transaction.isFuture() && !transaction.isSync()
                ? new TransactionFuture(transaction) : null;
        // Published before the call and cleared in finally, so the implementation can reach its
        // transaction and none lingers after an exception.
        ServiceRemoteImpl.setTransaction(transaction);
        try {
            Object result = method.invoke(implementation, transaction.getArgs());
            // An asynchronous future call returns its future whatever the implementation returned;
            // other calls return the method's own result.
            return future != null ? future : result;
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the implementation's own exception.
            throw e.getCause();
        } finally {
            ServiceRemoteImpl.clearTransaction();
        }
    }

    static void setCallback(final Transaction transaction, RequestCallback callback) {
        boolean done;
        // Setting the callback and checking for an earlier reply under one lock closes the race
        // with reply: either reply sees the callback, or this sees reply's mark.
        synchronized (replied) {
            transaction.setCallback(callback);
            // The mark is removed, so a second setCallback after the reply does not deliver it
            // again.
            done = replied.remove(transaction) != null;
        }
        if (done) {
            deliver(transaction);
        }
    }

    /**
     * Sends the transaction's result to its callback; one given later still gets it.
     */
    public static void reply(final Transaction transaction) {
        if (transaction == null) {
            return;
        }
        synchronized (replied) {
            // No callback yet: the mark lets setCallback deliver the reply later.
            if (transaction.getCallback() == null) {
                replied.put(transaction, Boolean.TRUE);
                return;
            }
        }
        deliver(transaction);
    }

    @SuppressWarnings("unchecked")
    private static void deliver(final Transaction transaction) {
        // The callback is read only when the posted task runs, so clearing it first, as abort
        // does, suppresses the delivery.
        Handlers.sharedUiHandler().post(new Runnable() {
            @Override
            public void run() {
                RequestCallback callback = transaction.getCallback();
                if (callback == null) {
                    return;
                }
                // Success gives onSuccess with the reply; otherwise a Throwable reply gives
                // onException and anything else onFailed with the result code.
                if (transaction.isSuccess()) {
                    callback.onSuccess(transaction.getReply());
                } else if (transaction.getReply() instanceof Throwable) {
                    callback.onException((Throwable) transaction.getReply());
                } else {
                    callback.onFailed(transaction.getResult());
                }
            }
        });
    }

    /**
     * Tells the observers registered through observerClass's method of that name of the event.
     */
    public static void notify(Class<?> observerClass, String method, Object event) {
        Method observe = null;
        // The first public method with that name is taken; overloads are not told apart.
        for (Method m : observerClass.getMethods()) {
            if (m.getName().equals(method)) {
                observe = m;
                break;
            }
        }
        if (observe == null) {
            NimLog.e(TAG, "no observer method " + observerClass.getSimpleName() + "/" + method);
            return;
        }
        final Transaction transaction = new Transaction().setMethod(observe).setArgs(new Object[]{event});
        Handlers.sharedUiHandler().post(new Runnable() {
            @Override
            public void run() {
                // Dispatch runs on the UI thread, after notify has returned.
                notificationHandler().dispatch(transaction);
            }
        });
    }
}
