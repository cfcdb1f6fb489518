package com.netease.epay.sdk.h5c.turbo;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Keeps one WebView made ahead of time (prepare), so the first H5C page skips the WebView's
 * start-up; obtain hands it out once, bound to the page's context.
 */
public class H5CWebViewCacheHolder {
    private static final H5CWebViewCacheHolder INSTANCE = new H5CWebViewCacheHolder();

    private WebView cached;

    public static H5CWebViewCacheHolder getInstance() {
        return INSTANCE;
    }

    public void prepare(final Context context, boolean enable) {
        if (!enable || context == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        Runnable make = new Runnable() {
            @Override
            public void run() {
                synchronized (H5CWebViewCacheHolder.this) {
                    if (cached == null) {
                        try {
                            cached = new WebView(new MutableContextWrapper(app));
                        } catch (RuntimeException e) {
                            // No WebView on this device; pages make their own when they can.
                            cached = null;
                        }
                    }
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            make.run();
        } else {
            new Handler(Looper.getMainLooper()).post(make);
        }
    }

    /**
     * The prepared WebView bound to context, or null when there is none; it is handed out once.
     */
    public synchronized WebView obtain(Context context) {
        WebView view = cached;
        cached = null;
        if (view != null && view.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) view.getContext()).setBaseContext(context);
        }
        return view;
    }

    public synchronized void destroy() {
        if (cached != null) {
            cached.destroy();
            cached = null;
        }
    }
}
