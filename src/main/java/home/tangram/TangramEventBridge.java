/*
 * Relays Tangram component events to one optional EventNotifier, tagged with
 * TangramBizHelper.EVENT_SOURCE. When no listener is set, events are dropped.
 */
package home.tangram;

import android.view.View;

import com.netease.yanxuan.tangram.domain.bizhelper.TangramBizHelper;

import app.cache.EventNotifier;

/**
 * Tangram组件事件监听
 */

public class TangramEventBridge implements events.EventNotifier {
    public EventNotifier listener;

    @Override
    public boolean onEventNotify(String s, View view, int i, Object... objects) {

        if (listener != null) {
            listener.notifyEvent(TangramBizHelper.EVENT_SOURCE, s, view, i, objects);
        }

        // The event is always reported as not consumed, whether or not a listener received it.
        return false;
    }

    public void setListener(EventNotifier l) {
        this.listener = l;
    }
}
