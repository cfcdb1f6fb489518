// Stub: stands in for the maker's event bus: registers objects by their @Subscribe methods and delivers each posted event to the methods that take its type, on the thread they ask for.
package com.netease.hearttouch.hteventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    private final Map<Class<?>, CopyOnWriteArrayList<Subscription>> mSubscriptionsByType = new HashMap<>();
    private final Map<Object, List<Class<?>>> mTypesBySubscriber = new HashMap<>();
    private Handler mMainHandler;
    private volatile boolean mEnabled;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Turns on the debug checks: a subscriber without @Subscribe methods is refused, and posts are logged. */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * The app hands in the marker type of its subscribers' index; this bus finds the subscriber
     * methods of each registered object by their annotation, so it keeps no index.
     */
    public void addSubscriberMarker(Class<?> marker) {
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return mTypesBySubscriber.containsKey(subscriber);
    }

    /** A Class object registers that class's static @Subscribe methods, if it has any. */
    public synchronized void register(Object subscriber) {
        if (mTypesBySubscriber.containsKey(subscriber)) {
            return;
        }
        boolean statics = subscriber instanceof Class;
        Class<?> clazz = statics ? (Class<?>) subscriber : subscriber.getClass();
        List<Class<?>> types = new ArrayList<>();
        Set<String> signatures = new HashSet<>();
        for (Class<?> c = clazz; c != null && !c.getName().startsWith("java.") && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.getParameterTypes().length != 1
                        || Modifier.isStatic(method.getModifiers()) != statics || method.isBridge()) {
                    continue;
                }
                // a subscriber method overridden by a subscriber method of a subclass is taken once
                if (!signatures.add(method.getName() + ">" + method.getParameterTypes()[0].getName())) {
                    continue;
                }
                method.setAccessible(true);
                Class<?> eventType = method.getParameterTypes()[0];
                CopyOnWriteArrayList<Subscription> subscriptions = mSubscriptionsByType.get(eventType);
                if (subscriptions == null) {
                    subscriptions = new CopyOnWriteArrayList<>();
                    mSubscriptionsByType.put(eventType, subscriptions);
                }
                Subscription subscription = new Subscription(subscriber, method, subscribe.threadMode(), subscribe.priority());
                int index = 0;
                while (index < subscriptions.size() && subscriptions.get(index).priority >= subscription.priority) {
                    index++;
                }
                subscriptions.add(index, subscription);
                types.add(eventType);
            }
        }
        if (types.isEmpty() && mEnabled && !statics) {
            throw new HTEventBusException("Subscriber " + clazz + " has no public methods with the @Subscribe annotation");
        }
        mTypesBySubscriber.put(subscriber, types);
    }

    public synchronized void unregister(Object subscriber) {
        List<Class<?>> types = mTypesBySubscriber.remove(subscriber);
        if (types == null) {
            return;
        }
        for (Class<?> type : types) {
            CopyOnWriteArrayList<Subscription> subscriptions = mSubscriptionsByType.get(type);
            if (subscriptions != null) {
                for (Subscription subscription : subscriptions) {
                    if (subscription.subscriber == subscriber) {
                        subscription.active = false;
                        subscriptions.remove(subscription);
                    }
                }
            }
        }
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        if (mEnabled) {
            Log.d(TAG, "post " + event.getClass().getName());
        }
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Class<?> type : eventTypes(event.getClass())) {
                List<Subscription> subscriptions = mSubscriptionsByType.get(type);
                if (subscriptions != null) {
                    targets.addAll(subscriptions);
                }
            }
        }
        for (Subscription subscription : targets) {
            deliver(subscription, event);
        }
    }

    private static Set<Class<?>> eventTypes(Class<?> eventClass) {
        Set<Class<?>> types = new LinkedHashSet<>();
        for (Class<?> c = eventClass; c != null; c = c.getSuperclass()) {
            types.add(c);
            addInterfaces(types, c.getInterfaces());
        }
        return types;
    }

    private static void addInterfaces(Set<Class<?>> types, Class<?>[] interfaces) {
        for (Class<?> i : interfaces) {
            if (types.add(i)) {
                addInterfaces(types, i.getInterfaces());
            }
        }
    }

    private void deliver(final Subscription subscription, final Object event) {
        // Only MAIN changes thread in this stub, and only when the post comes from off the main
        // looper; every other mode runs on the posting thread, unlike greenrobot's EventBus, where
        // ASYNC always uses a separate thread and BACKGROUND leaves the main thread.
        if (subscription.threadMode == ThreadMode.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            synchronized (this) {
                if (mMainHandler == null) {
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mMainHandler.post(() -> invoke(subscription, event));
        } else {
            invoke(subscription, event);
        }
    }

    private static void invoke(Subscription subscription, Object event) {
        if (!subscription.active) {
            return;
        }
        try {
            subscription.method.invoke(subscription.subscriber instanceof Class ? null : subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final ThreadMode threadMode;
        final int priority;
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, ThreadMode threadMode, int priority) {
            this.subscriber = subscriber;
            this.method = method;
            this.threadMode = threadMode;
            this.priority = priority;
        }
    }
}
