/*
 * Keeps named EventChannels and their EventStreamHandlers in two maps with the same keys, so
 * native code can push events to Dart by name. register creates the channel on the Dart executor
 * reached through c_2.n().l() and attaches the handler. dispatch forwards data to that handler,
 * and unregister detaches the handler and forgets both entries.
 */
package app.flutter.plugins;

import e.d.a.c_2;

import io.flutter.plugin.common.EventChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * EventChannel 注册管理类
 */
public class EventChannelManager {

    public Map<String, EventChannel> channels = new HashMap<>();
    public Map<String, EventStreamHandler> handlers = new HashMap<>();

    public static EventChannelManager getInstance() {
        return InstanceHolder.get();
    }

    public void register(String channelName, EventStreamHandler handler) {
        EventChannel eventChannel = new EventChannel(c_2.n().l().getDartExecutor(), channelName);
        eventChannel.setStreamHandler(handler);
        channels.put(channelName, eventChannel);
        handlers.put(channelName, handler);
    }

    public void unregister(String channelName) {
        EventChannel eventChannel = channels.get(channelName);
        if (eventChannel != null) {
            // Clearing the stream handler first stops the channel from routing listen and cancel
            // calls to the removed handler; unknown names are ignored.
            eventChannel.setStreamHandler(null);
            channels.remove(channelName);
            handlers.remove(channelName);
        }
    }

    public void dispatch(String channelName, Object arguments) {
        EventStreamHandler handler = handlers.get(channelName);
        // Names that are not registered are dropped silently; the handler itself drops data until
        // Dart listens.
        if (handler != null) {
            handler.send(arguments);
        }
    }

    /**
     * Lazy holder: the instance is created when get() first loads this class, and class
     * initialization runs only once.
     */
    public static class InstanceHolder {

        public static final EventChannelManager instance = new EventChannelManager();

        public static EventChannelManager get() {
            return instance;
        }
    }
}
