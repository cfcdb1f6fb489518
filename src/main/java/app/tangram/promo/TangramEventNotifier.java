package app.tangram.promo;

import android.view.View;

import app.tangram.support.EventProducerRegistry;

import events.EventNotifier;

/**
 * notify the delegate when the event is captured
 */
public class TangramEventNotifier implements EventNotifier {
    public EventProducerRegistry listener;

    public void setListener(EventProducerRegistry listener) {
        this.listener = listener;
    }

    @Override
    public boolean onEventNotify(String key, View sender, int position, Object... params) {
        if (listener != null) {
            // Forwards under HomeTangramManager.TAG. With no listener, the event is
            // dropped.
            listener.dispatch(HomeTangramManager.TAG, key, sender, position, params);
        }
        // Always returns false, whether or not the event was dispatched.
        return false;
    }
}
