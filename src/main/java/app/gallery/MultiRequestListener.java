/*
 * Fans Fresco request events out to a set of per-image UriRequestListener objects registered
 * through addListener. A start event binds a listener to a request id by matching its ImageRequest
 * by identity. Later success, failure and cancellation events are routed by that id, delivered to
 * the matching listeners, and those listeners are then removed from the set. Start, success and
 * failure are acted on only for prefetch requests, while cancellation is handled for any request.
 * All access to the set goes through one static lock.
 */
package app.gallery;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiRequestListener extends UriRequestListener {

    /**
     * Static, so every instance shares this monitor and their handlers serialize against each
     * other.
     */
    public static final Object lock = new Object();
    public Set<UriRequestListener> listeners = new HashSet<>();

    public MultiRequestListener() {
        // Nulls are passed because every overridden request callback here ignores the inherited
        // fields.
        super(null, null);
    }

    public void addListener(@NonNull UriRequestListener listener) {
        synchronized (lock) {
            if (listener != null) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void onRequestCancellation(String requestId) {
        synchronized (lock) {
            // Matches are collected first and removed after the loop, since removing from the
            // HashSet while iterating it would throw ConcurrentModificationException.
            List<UriRequestListener> removeListeners = new ArrayList<>();
            for (UriRequestListener listener : listeners) {
                if (listener != null && TextUtils.equals(listener.getRequestId(), requestId)) {
                    listener.onRequestCancellation(requestId);
                    removeListeners.add(listener);
                }
            }
            for (UriRequestListener listener : removeListeners) {
                listeners.remove(listener);
            }
        }
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        // Non-prefetch failures return early, so only prefetch listeners are notified.
        if (!isPrefetch) {
            return;
        }
        synchronized (lock) {
            List<UriRequestListener> removeListeners = new ArrayList<>();
            for (UriRequestListener listener : listeners) {
                if (listener != null && TextUtils.equals(listener.getRequestId(), requestId)) {
                    listener.onRequestFailure(request, requestId, throwable, isPrefetch);
                    removeListeners.add(listener);
                }
            }
            for (UriRequestListener listener : removeListeners) {
                listeners.remove(listener);
            }
        }
    }

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
        if (!isPrefetch) {
            return;
        }
        synchronized (lock) {
            for (UriRequestListener listener : listeners) {
                // Identity check: only the listener built for this exact ImageRequest object gets
                // the id, and it stays in the set to receive the final event.
                if (listener != null && listener.getImageRequest() == request) {
                    listener.setRequestId(requestId);
                    listener.onRequestStart(request, callerContext, requestId, isPrefetch);
                }
            }
        }
    }

    @Override
    public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
        if (!isPrefetch) {
            return;
        }
        synchronized (lock) {
            List<UriRequestListener> removeListeners = new ArrayList<>();
            for (UriRequestListener listener : listeners) {
                if (listener != null && TextUtils.equals(listener.getRequestId(), requestId)) {
                    listener.onRequestSuccess(request, requestId, isPrefetch);
                    removeListeners.add(listener);
                }
            }
            for (UriRequestListener listener : removeListeners) {
                listeners.remove(listener);
            }
        }
    }
}
