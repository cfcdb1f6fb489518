package com.netease.yanxuan.tangram.extend;

import android.view.View;

import app.tangram.support.EventProducerRegistry;
import events.EventNotifier;

/**
 * The cells' event route to the page: hands each event to the listeners registered under its key;
 * as an EventNotifier (for the cells' adapters) it uses the page's own key.
 */
public class CellEventService implements EventNotifier {
    public EventProducerRegistry registry;
    public String pageKey;

    public CellEventService(EventProducerRegistry registry, String pageKey) {
        this.registry = registry;
        this.pageKey = pageKey;
    }

    public void dispatchEvent(String key, String eventId, View target, int position, Object... params) {
        if (registry != null) {
            registry.dispatch(key, eventId, target, position, params);
        }
    }

    @Override
    public boolean onEventNotify(String eventName, View view, int type, Object... args) {
        dispatchEvent(pageKey, eventName, view, type, args);
        return false;
    }
}
