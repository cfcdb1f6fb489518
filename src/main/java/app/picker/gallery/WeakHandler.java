/*
 * Handler on the main looper that forwards each message to a listener held only through a
 * WeakReference. Once the listener is collected, messages are dropped.
 */
package app.picker.gallery;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 功能：弱引用
 */

public class WeakHandler extends Handler {
    public WeakReference<MessageListener> listener;

    public WeakHandler(MessageListener listener) {
        // Bound to the main looper, so messages sent from any thread are handled on the main
        // thread.
        super(Looper.getMainLooper());
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public void dispatchMessage(Message msg) {
        super.dispatchMessage(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MessageListener l = this.listener != null ? listener.get() : null;
        if (l != null) {
            l.onMessage(msg);
        }
    }


    public interface MessageListener {
        void onMessage(Message msg);
    }
}
