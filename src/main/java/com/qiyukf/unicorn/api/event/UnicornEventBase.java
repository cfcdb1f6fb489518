package com.qiyukf.unicorn.api.event;

import android.content.Context;

/**
 * The host app's handling of an SDK event (such as a request for a human staff); it answers
 * through the callback.
 */
public interface UnicornEventBase<T> {
    void onEvent(T event, Context context, EventCallback<T> callback);
}
