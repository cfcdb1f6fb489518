package com.qiyukf.nimlib.sdk;

import java.io.Serializable;

/**
 * Told of each event of what it observes, on the main thread.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
