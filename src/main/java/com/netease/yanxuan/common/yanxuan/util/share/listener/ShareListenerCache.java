/*
 * Routes share-panel callbacks back to the listener of the activity that opened the panel, when
 * the code reporting them holds only that activity's hash code. putListener stores the listener
 * under the opening context in a weak-keyed map. The post methods wrap a hash code and result data
 * in private event objects and post them on the app-wide event bus, on which the singleton
 * registers itself when it is first built. Each subscriber runs on the main thread, scans the map
 * for the context whose hashCode equals the event's code, and then calls or removes that context's
 * listener. A listener is reached only while its context is still held strongly somewhere else,
 * because the map lets unreferenced keys be collected.
 */
package com.netease.yanxuan.common.yanxuan.util.share.listener;

import android.content.Context;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.hearttouch.hteventbus.HtEventBus;
import com.netease.yanxuan.application.ApplicationModule;
import com.netease.talnolor.share.ShareFrom;
import ht.org.greenrobot.eventbus2.ThreadMode;
import ht.org.greenrobot.eventbus2.Subscribe;

import java.util.Map;
import java.util.WeakHashMap;
import com.netease.talnolor.share.listener.ShareListener;

public class ShareListenerCache implements ApplicationModule {
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile ShareListenerCache instance;
    /**
     * The weak keys let an entry vanish once its context is collected, so a finished activity does
     * not keep itself or its listener alive through this map.
     */
    private WeakHashMap<Context, ShareListener> listenerMap;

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

    private ShareListenerCache() {
        this.listenerMap = new WeakHashMap<>();
        // The instance registers in its constructor, so the subscriber methods receive events only
        // once getInstance has been called at least once.
        HtEventBus.getInstance().register(this);
    }

    public synchronized void putListener(Context activity, ShareListener listener) {
        // A null context or listener is ignored, which leaves any listener already stored for that
        // context in place. A non-null pair replaces the previous listener for the context.
        if (!(activity == null || listener == null)) {
            listenerMap.put(activity, listener);
        }
    }

    /**
     * prevContextCode is the opening context's hashCode. shareFrom travels as its toString and is
     * turned back into a constant with ShareFrom.fromValue in the subscriber.
     */
    public synchronized void postShareBtnClick(int prevContextCode, String platGroup, int plat, String type, ShareFrom shareFrom) {
        BtnClickEvent event = new BtnClickEvent();
        event.prevContextCode = prevContextCode;
        event.platformType = platGroup;
        event.destType = plat;
        event.shareType = type;
        event.shareFrom = shareFrom != null ? shareFrom.toString() : null;
        HtEventBus.getInstance().post(event);
    }

    /**
     * source is passed through unchanged. The subscriber decides between success and failure by
     * errorCode alone.
     */
    public synchronized void postShareResult(int prevContextCode, int errorCode, String errorMsg, String platGroup, int plat, String type, int source) {
        ShareResultEvent event = new ShareResultEvent();
        event.prevContextCode = prevContextCode;
        event.errorCode = errorCode;
        event.errorMsg = errorMsg;
        event.platformType = platGroup;
        event.destType = plat;
        event.shareType = type;
        event.shareSource = source;
        HtEventBus.getInstance().post(event);
    }

    /**
     * Removal goes through the same main-thread subscriber as the callbacks instead of editing the
     * map here.
     */
    public synchronized void postRemove(int prevContextCode) {
        RemoveEvent event = new RemoveEvent();
        event.prevContextCode = prevContextCode;
        HtEventBus.getInstance().post(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BtnClickEvent event) {
        // If no stored context has this hash code, the event is dropped without any callback.
        Context activity = findContextByHash(event.prevContextCode);
        if (activity != null) {
            ShareListener listener = listenerMap.get(activity);
            if (listener != null) {
                ShareFrom shareFrom = ShareFrom.fromValue(event.shareFrom);
                listener.onShareBtnClicked(event.platformType, event.destType, event.shareType, shareFrom);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareResultEvent event) {
        Context activity = findContextByHash(event.prevContextCode);
        if (activity != null) {
            ShareListener listener = this.listenerMap.get(activity);
            if (listener != null) {
                // For example, errorCode 0 calls onShareSuccess, while errorCode 2 calls
                // onShareFailed with 2 and errorMsg.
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
        Context activity = findContextByHash(event.prevContextCode);
        if (activity != null) {
            listenerMap.remove(activity);
        }
    }

    // Finds the registered context whose hash code matches the given one
    private synchronized Context findContextByHash(int prevContextCode) {
        // This is a linear scan that returns the first match in iteration order, so two live
        // contexts with equal hash codes resolve to whichever comes first. It returns null when
        // nothing matches.
        Context activity;
        for (Map.Entry<Context, ShareListener> entry : listenerMap.entrySet()) {
            activity = entry.getKey();
            if (activity != null && activity.hashCode() == prevContextCode) {
                return activity;
            }
        }
        return null;
    }

    /**
     * These event classes are private, so only this class can create them, and the posts here
     * reach only the subscribers above.
     */
    private static class ShareResultEvent extends EventBase {
        public String errorMsg;
        public String platformType;
        public int shareSource;
        public String shareType;
        public int destType;
        public int errorCode;
        public int prevContextCode;

        private ShareResultEvent() {
        }
    }

    private static class BtnClickEvent extends EventBase {
        public String shareFrom;
        public String platformType;
        public String shareType;
        public int destType;
        public int prevContextCode;

        private BtnClickEvent() {
        }
    }

    private static class RemoveEvent extends EventBase {
        public int prevContextCode;

        private RemoveEvent() {
        }
    }
}
