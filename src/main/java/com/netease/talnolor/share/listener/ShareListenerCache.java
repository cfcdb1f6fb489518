/*
 * Routes share events from the event bus back to the ShareListener registered for a given Context.
 * Callers register a context with addListener, then post events carrying that context's hashCode.
 * The main-thread subscribers look up the matching context in the weak map and call its listener,
 * or drop the listener on a RemoveEvent. Contexts that are garbage-collected drop out of the map
 * by themselves, and events whose code matches no context are ignored.
 */
package com.netease.talnolor.share.listener;

import android.content.Context;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.share.ShareFrom;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.Map;
import java.util.WeakHashMap;

import ht.org.greenrobot.eventbus2.Subscribe;
public class ShareListenerCache implements PageSelectable {
    public static volatile ShareListenerCache instance;

    public ShareListenerCache() {
        // Registering in the constructor means the singleton receives bus events from its first
        // use onward.
        EventBusManager.getInstance().register(this);
    }

    public static ShareListenerCache getInstance() {
        if (instance == null) {
            synchronized (ShareListenerCache.class) {
                if (instance == null) {
                    instance = new ShareListenerCache();
                }
            }
        }
        return instance;
    }

    /**
     * One listener per context; adding again for the same context replaces the previous listener.
     */
    public WeakHashMap<Context, ShareListener> listenerMap = new WeakHashMap<>(); // key 使用 WeakReference，防止内存泄露

    public synchronized void addListener(Context context, ShareListener listener) {
        // A null context or listener is silently ignored.
        if (context != null && listener != null) {
            listenerMap.put(context, listener);
        }
    }

    /**
     * Linear scan comparing hash codes; when several live contexts share a code, the first one in
     * iteration order is returned.
     */
    public final synchronized Context findContextByHashCode(int prevContextCode) {
        for (Map.Entry<Context, ShareListener> entry : listenerMap.entrySet()) {
            Context key = entry.getKey();
            if (key != null && key.hashCode() == prevContextCode) {
                return key;
            }
        }
        return null;
    }

    public synchronized void postBtnClickEvent(int prevContextCode, String platformType, int funcType, String shareType, ShareFrom shareFrom) {
        BtnClickEvent event = new BtnClickEvent();
        event.prevContextCode = prevContextCode;
        event.platformType = platformType;
        event.destType = funcType;
        event.shareType = shareType;
        // ShareFrom travels as its string form and is turned back into a ShareFrom by
        // ShareFrom.fromValue in the subscriber; a null value is posted as null.
        event.shareFrom = shareFrom == null ? null : shareFrom.toString();
        EventBusManager.getInstance().post(event);
    }

    public synchronized void postShareResultEvent(int prevContextCode, int errorCode, String errorMsg, String platformType, int funcType, String shareType, int shareSource) {
        ShareResultEvent event = new ShareResultEvent();
        event.prevContextCode = prevContextCode;
        event.errorCode = errorCode;
        event.errorMsg = errorMsg;
        event.platformType = platformType;
        event.destType = funcType;
        event.shareType = shareType;
        event.shareSource = shareSource;
        EventBusManager.getInstance().post(event);
    }

    public synchronized void postRemoveEvent(int prevContextCode) {
        RemoveEvent event = new RemoveEvent();
        event.prevContextCode = prevContextCode;
        EventBusManager.getInstance().post(event);
    }

    /**
     * Delivered on the main thread, so listener callbacks run there whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BtnClickEvent event) {
        Context context = findContextByHashCode(event.prevContextCode);
        if (context != null) {
            ShareListener listener = listenerMap.get(context);
            if (listener != null) {
                ShareFrom shareFrom = ShareFrom.fromValue(event.shareFrom);
                listener.onShareBtnClicked(event.platformType, event.destType, event.shareType, shareFrom);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareResultEvent event) {
        Context context = findContextByHashCode(event.prevContextCode);
        if (context != null) {
            ShareListener listener = listenerMap.get(context);
            if (listener != null) {
                // Only error code 0 means success; any other value is passed to onShareFailed
                // together with its message.
                if (event.errorCode == 0) {
                    listener.onShareSuccess(event.platformType, event.destType, event.shareType, event.shareSource);
                } else {
                    listener.onShareFailed(event.platformType, event.destType, event.shareType, event.shareSource, event.errorCode, event.errorMsg);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RemoveEvent event) {
        // Removes only a context still present in the map; an unknown code does nothing.
        Context context = findContextByHashCode(event.prevContextCode);
        if (context != null) {
            listenerMap.remove(context);
        }
    }

    /**
     * Private constructors leave the post methods of the enclosing class as the only place these
     * events are built; destType carries the funcType value.
     */
    public static class BtnClickEvent extends EventBase {
        public String platformType;
        public int destType;
        public String shareType;
        public String shareFrom;
        public int prevContextCode;

        private BtnClickEvent() {
        }
    }

    public static class ShareResultEvent extends EventBase {
        public int errorCode;
        public String errorMsg;
        public String platformType;
        public int destType;
        public String shareType;
        public int shareSource;
        public int prevContextCode;

        private ShareResultEvent() {
        }
    }

    public static class RemoveEvent extends EventBase {
        public int prevContextCode;

        private RemoveEvent() {
        }
    }
}
