/*
 * Bridges one EventChannel: onListen stores the sink that Dart provides, and send pushes data
 * through it as a success event.
 */
package app.flutter.plugins;

import io.flutter.plugin.common.EventChannel;

/**
 * EventChannel的通信适配类，作为扩展接口，用于实现业务层的EventChannel的联通
 */
public class EventStreamHandler implements EventChannel.StreamHandler {

    public EventChannel.EventSink sink;

    public void send(Object data) {
        // Data sent before any listener attaches is discarded.
        if (sink != null) {
            sink.success(data);
        }
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        sink = events;
    }

    @Override
    public void onCancel(Object arguments) {
    }
}
