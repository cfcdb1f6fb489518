/*
 * Acts as a process-wide hub that turns polled or pushed event streams into handler calls. Each
 * command 200 stream with a style is buffered into one of two lists. Every other stream is offered
 * to handlers in registration order until one returns true. After a batch, the buffers go in one
 * call to each ChatMessageListener. The poller built here feeds onEventStreams, and all paths
 * share the two buffers, which are cleared at the start of each dispatch.
 */
package live.player.events;

import com.netease.yanxuan.module.live.model.event.EventStream;

import app.live.chat.ui.ChatMessageListener;
import live.log.LiveErrorReporter;

import java.util.ArrayList;
import java.util.List;

public class LiveEventDispatcher implements EventStreamListener {
    /**
     * Volatile, so the double-checked locking in getInstance never publishes a half-built
     * instance.
     */
    public static volatile LiveEventDispatcher instance;
    public final LivePoller poller;
    public List<EventStreamHandler> listeners = new ArrayList<>();
    /**
     * Holds streams with styles 1 to 3; secondaryStreams holds style 4.
     */
    public List<EventStream> primaryStreams = new ArrayList<>();
    public List<EventStream> secondaryStreams = new ArrayList<>();

    public LiveEventDispatcher() {
        poller = new LivePoller();
        poller.setListener(this);
    }

    public static LiveEventDispatcher getInstance() {
        if (instance == null) {
            synchronized (LiveEventDispatcher.class) {
                if (instance == null) {
                    instance = new LiveEventDispatcher();
                }
            }
        }
        return instance;
    }

    public void startPolling(long liveId) {
        poller.start(liveId);
    }

    /**
     * 接收轮询的数据，并分发出去处理
     */
    @Override
    public void onEventStreams(List<EventStream> eventStreams) {
        processStreams(eventStreams, false);
    }

    public void addListener(EventStreamHandler eventStreamHandler) {
        listeners.add(eventStreamHandler);
    }

    /**
     * 单条消息分发
     */
    public void dispatch(EventStream eventStream) {
        primaryStreams.clear();
        secondaryStreams.clear();
        // A single chat stream is flushed at once with chatListReset false. Any other stream goes
        // through the handler chain.
        if (routeStream(eventStream)) {
            flushPending(false);
        } else {
            for (EventStreamHandler listener : listeners) {
                if (listener.handleEvent(eventStream)) {
                    break;
                }
            }
        }
    }

    public void dispatchStreams(List<EventStream> eventStreams) {
        dispatchStreamsWithFlag(eventStreams, false);
    }

    public void dispatchStreamsWithFlag(List<EventStream> streams, boolean chatListReset) {
        processStreams(streams, chatListReset);
    }

    public void removeListener(EventStreamHandler eventStreamHandler) {
        listeners.remove(eventStreamHandler);
    }

    public void release() {
        // The singleton instance is kept, so a later startPolling reuses this poller with no
        // handlers until new ones are added.
        poller.stop();
        listeners.clear();
    }

    public final void flushPending(boolean chatListReset) {
        if (primaryStreams.isEmpty() && secondaryStreams.isEmpty()) {
            return;
        }
        for (EventStreamHandler listener : listeners) {
            if (listener instanceof ChatMessageListener) {
                ((ChatMessageListener) listener).onMessagesUpdated(
                        secondaryStreams, primaryStreams, chatListReset);
                // Cleared right after each chat listener returns, so a listener must use the lists
                // during the call.
                primaryStreams.clear();
                secondaryStreams.clear();
            }
        }
    }

    public final void processStreams(List<EventStream> incoming, boolean chatListReset) {
        // A null batch is only logged, and the buffers keep their earlier contents.
        if (incoming != null) {
            primaryStreams.clear();
            secondaryStreams.clear();
            for (EventStream stream : incoming) {
                if (routeStream(stream)) {
                    continue;
                }
                for (EventStreamHandler listener : listeners) {
                    if (listener.handleEvent(stream)) {
                        break;
                    }
                }
            }
            // One flush after every stream of the batch has been routed.
            flushPending(chatListReset);
        } else {
            LiveErrorReporter.logError("LiveEventWrapper: eventStreams is null");
        }
    }

    // Command 200 with a style is buffered for the chat listener; unknown styles are consumed silently
    public final boolean routeStream(EventStream stream) {
        if (stream.command == 200L && stream.style != null) {
            // For example, command 200 with style "4" goes to secondaryStreams, with style "7" it
            // is dropped, and with a null style it goes to the handlers.
            switch (stream.style) {
                case "1":
                case "2":
                case "3":
                    primaryStreams.add(stream);
                    break;
                case "4":
                    secondaryStreams.add(stream);
                    break;
            }
            return true;
        }
        return false;
    }
}
