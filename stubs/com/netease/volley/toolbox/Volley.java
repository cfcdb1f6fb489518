// Stub: stands in for the maker's volley fork's Volley factory: a started request queue that sends through the given stack and delivers on the main thread.
package com.netease.volley.toolbox;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.volley.Cache;
import com.netease.volley.ExecutorDelivery;
import com.netease.volley.RequestQueue;

public class Volley {
    private static final int NETWORK_THREAD_POOL_SIZE = 4;

    public static RequestQueue newRequestQueue(Context context, HurlStack stack) {
        if (stack == null) {
            stack = new HurlStack();
        }
        RequestQueue queue = new RequestQueue(new Cache(), stack, NETWORK_THREAD_POOL_SIZE,
                new ExecutorDelivery(new Handler(Looper.getMainLooper())));
        queue.start();
        return queue;
    }
}
