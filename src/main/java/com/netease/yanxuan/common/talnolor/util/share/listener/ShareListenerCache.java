/*
 * Routes share callbacks to listeners registered per Context, carrying each context across the
 * event bus only as its hash code. Callers register a listener with addListener, then post click,
 * result or remove events that carry that hash code. Each onEvent handler runs on the main thread,
 * maps the hash code back to a live Context by scanning the weak map, and then calls or removes
 * that context's listener. Every instance registers itself with the default EventBus when
 * constructed.
 */
package com.netease.yanxuan.common.talnolor.util.share.listener;

import android.content.Context;

import com.netease.yanxuan.common.talnolor.util.share.ShareFrom;
import com.netease.talnolor.share.listener.ShareListener;
import com.netease.yanxuan.application.ApplicationModule;

import com.netease.hearttouch.hteventbus.EventBus;
import app.http.model.SourceInfo;
import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.Map;
import java.util.WeakHashMap;

public class ShareListenerCache implements ApplicationModule {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    public static volatile ShareListenerCache instance;

    public ShareListenerCache() {
        // This registration is what lets the @Subscribe handlers below receive posted events.
        EventBus.getDefault().register(this);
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
     * Weak keys let a Context be garbage-collected while still registered, after which its entry
     * drops out and its events are ignored.
     */
    public WeakHashMap<Context, ShareListener> listeners = new WeakHashMap<Context, ShareListener>();

    /**
     * Returns the first key whose hashCode matches, or null if none does. If two live contexts
     * share a hash code, whichever the iteration reaches first is returned.
     */
    public final synchronized Context findContextByHashCode(int hashCode) {
        for (Map.Entry<Context, ShareListener> e: listeners.entrySet()) {
            Context ctx = e.getKey();
            if (ctx != null && ctx.hashCode() == hashCode) {
                return ctx;
            }
        }
        return null;
    }

    public synchronized void postBtnClickEvent(int ctxHashCode, String platformType, int contentType, String shareType, ShareFrom shareFrom) {
        BtnClickEvent e = new BtnClickEvent();
        e.prevContextCode = ctxHashCode;
        e.platformType = platformType;
        e.destType = contentType;
        e.shareType = shareType;
        // Sent as a string, then turned back into the share library's ShareFrom by fromValue in
        // the handler; null stays null here.
        e.shareFrom = shareFrom != null ? shareFrom.toString() : null;
        EventBus.getDefault().post(e);
    }

    public synchronized void postShareResultEvent(int ctxHashCode, int errorCode, String errorStr, String platformType, int contentType, String shareType, int shareSource) {
        ShareResultEvent e = new ShareResultEvent();
        e.prevContextCode = ctxHashCode;
        e.errorCode = errorCode;
        e.errorMsg = errorStr;
        e.platformType = platformType;
        e.destType = contentType;
        e.shareType = shareType;
        e.shareSource = shareSource;
        EventBus.getDefault().post(e);
    }

    public synchronized void addListener(Context ctx, ShareListener listener) {
        // A null context or listener is ignored, and a second call with the same context replaces
        // its earlier listener.
        if (ctx != null && listener != null) {
            listeners.put(ctx, listener);
        }
    }

    public synchronized void postRemoveEvent(final int ctxHashCode) {
        RemoveEvent e = new RemoveEvent();
        e.prevContextCode = ctxHashCode;
        EventBus.getDefault().post(e);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BtnClickEvent e) {
        Context ctx = findContextByHashCode(e.prevContextCode);
        if (ctx != null) {
            ShareListener listener = listeners.get(ctx);
            if (listener != null) {
                listener.onShareBtnClicked(e.platformType, e.destType, e.shareType, com.netease.talnolor.share.ShareFrom.fromValue(e.shareFrom));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ShareResultEvent e) {
        Context ctx = findContextByHashCode(e.prevContextCode);
        if (ctx != null) {
            ShareListener listener = listeners.get(ctx);
            if (listener != null) {
                // An error code of 0 means success; any other value, such as -1, goes to
                // onShareFailed along with the message.
                if (e.errorCode == 0) {
                    listener.onShareSuccess(e.platformType, e.destType, e.shareType, e.shareSource);
                } else {
                    listener.onShareFailed(e.platformType, e.destType, e.shareType, e.shareSource, e.errorCode, e.errorMsg);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final RemoveEvent e) {
        Context ctx = findContextByHashCode(e.prevContextCode);
        if (ctx != null) {
            // Only the matched entry is removed, and an unknown hash code leaves the map
            // unchanged.
            listeners.remove(ctx);
        }
    }


    public static class BtnClickEvent extends SourceInfo {
        public int prevContextCode;
        public String platformType;
        public int destType;
        public String shareType;
        public String shareFrom;
    }

    public static class ShareResultEvent extends SourceInfo {
        public int prevContextCode;
        public int errorCode;
        public String errorMsg;
        public String platformType;
        public int destType;
        public String shareType;
        public int shareSource;
    }

    public static class RemoveEvent extends SourceInfo {
        public int prevContextCode;
    }
}
