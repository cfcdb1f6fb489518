/*
 * Holds the result of an asynchronous channel operation: success with an optional value, failure
 * with a cause, or cancellation. setSuccess, setFailure and cancel record the result and then call
 * the listeners on the channel's event loop, working from a copy of the listener list. addListener
 * also calls a new listener at once when the result is already known.
 */
package com.qiyukf.basesdk.net.socket.channel;

import com.qiyukf.basesdk.net.socket.handler.NioEventLoop;
import com.qiyukf.basesdk.net.socket.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ChannelFuture {

    private Throwable cause;
    private Channel channel;
    private List<ChannelListener> listeners;
    private NioEventLoop eventLoop;
    /**
     * Null until completion; setSuccess stores SUCCESS when given null, so isDone still sees the
     * future as complete.
     */
    private Object result;

    public ChannelFuture(Channel channel) {
        this.channel = channel;
        this.eventLoop = channel.pipeline().eventLoop();
    }

    private void notifyLateListener(final ChannelListener listener) {
        // A listener added before completion is left for notifyListeners; this path only covers
        // listeners added after the result is set.
        if (!isDone()) {
            return;
        }
        if (eventLoop.inEventLoop()) {
            listener.onComplete(this);
        } else {
            Utils.executeIn(eventLoop, new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(ChannelFuture.this);
                }
            });
        }
    }

    private void notifyListeners() {
        if (eventLoop.inEventLoop()) {
            notifyListeners0();
        } else {
            Utils.executeIn(eventLoop, new Runnable() {
                @Override
                public void run() {
                    notifyListeners0();
                }
            });
        }
    }

    private void notifyListeners0() {
        List<ChannelListener> snapshot;
        synchronized (this) {
            if (listeners == null) {
                return;
            }
            // Copying under the lock lets callbacks add or remove listeners without disturbing
            // this loop.
            snapshot = new ArrayList<>(listeners);
        }
        for (ChannelListener l : snapshot) {
            l.onComplete(this);
        }
    }

    private static final Result SUCCESS = new Result("SUCCESS");
    private static final Result CANCELED = new Result("CANCELED");

    public void addListener(ChannelListener listener) {
        synchronized (this) {
            if (listeners == null) {
                listeners = new ArrayList<>();
            }
            // A listener that is already registered is not added again, so it is called once per
            // notification.
            if (listeners.contains(listener)) {
                return;
            }
            listeners.add(listener);
        }
        notifyLateListener(listener);
    }

    public boolean cancel() {
        if (isDone()) {
            return false;
        }
        synchronized (this) {
            // Checked again under the lock, so CANCELED cannot replace a result that setSuccess
            // stored after the first check.
            if (isDone()) {
                return false;
            }
            result = CANCELED;
        }
        notifyListeners();
        return true;
    }

    public synchronized void removeListener(ChannelListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public void setFailure(Throwable e) {
        cause = e;
        notifyListeners();
    }

    public void setSuccess(Object result) {
        synchronized (this) {
            // After cancel, a later success is dropped and no second notification is sent.
            if (this.result == CANCELED) {
                return;
            }
            this.result = result == null ? SUCCESS : result;
            this.cause = null;
        }
        notifyListeners();
    }

    public Channel channel() {
        return channel;
    }

    public boolean isDone() {
        // Example: after cancel, result is CANCELED, so isDone is true while isSuccess is false.
        return result != null || cause != null;
    }

    public boolean isSuccess() {
        // Also true for a future that has not completed (no cause, null result), so it only means
        // something after isDone.
        return cause == null && result != CANCELED;
    }

    public static final class Result {

        String name;

        public Result(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "ChannelFutureResult " + name;
        }
    }

}
