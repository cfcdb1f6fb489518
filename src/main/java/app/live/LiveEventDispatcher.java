/*
 * Routes live-room event streams, whether from the poller or from callers, either into two batches
 * or along a chain of handlers. Streams with command 200 and a style are batched by collectStream
 * and delivered together to the handlers that implement EventStreamListener. Every other stream
 * goes to the handlers in the order they were added, until one returns true. The pending lists are
 * shared, unsynchronized instance state and are cleared at the start of each dispatch.
 */
package app.live;

import app.live.im.EventStreamListener;
import app.livelog.ErrorReporter;

import com.netease.yanxuan.module.live.model.event.EventStream;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责分发直播间事件的类。
 * 支持多个事件处理器和延迟执行的数据拉取。
 */
public class LiveEventDispatcher implements LiveEventListener {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built dispatcher.
     */
    public static volatile LiveEventDispatcher instance;
    public List<EventHandler> handlers = new ArrayList<>();
    public final LivePoller poller = new LivePoller();
    //待发送
    public List<EventStream> pendingStreams = new ArrayList<>();

    public List<EventStream> pendingNotifications = new ArrayList<>();

    public LiveEventDispatcher() {
        this.poller.setListener(this);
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

    /**
     * 开始轮询指定直播间的事件。
     *
     * @param liveId 直播间 id。
     */
    public void setPollInterval(long liveId) {
        // Starts the poller for this live room; its results come back through onEventsReceived as
        // non-history events.
        poller.start(liveId);
    }

    public void dispatch(EventStream eventStream) {
        pendingStreams.clear();
        pendingNotifications.clear();
        // A single batchable stream is flushed at once as non-history and never reaches the
        // handler chain.
        if (collectStream(eventStream)) {
            flushPending(false);
            return;
        }
        for (EventHandler handler : handlers) {
            if (handler.handleEvent(eventStream))
                break;
        }
    }

    public void clear() {
        poller.stop();
        handlers.clear();
    }

    public void addHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public void removeHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public void dispatchEvents(List<EventStream> eventStreams) {
        dispatchEvents(eventStreams, false);
    }

    public void dispatchEvents(List<EventStream> eventStreams, boolean isHistory) {
        processEvents(eventStreams, isHistory);
    }

    public final void flushPending(boolean isHistory) {
        // The lists are cleared as soon as the first EventStreamListener returns, so any later
        // listener receives the same lists empty, and a listener must copy whatever it keeps
        // beyond the call.
        if (!pendingStreams.isEmpty() || !pendingNotifications.isEmpty()) {
            for (EventHandler handler : handlers) {
                if (handler instanceof EventStreamListener) {
                    ((EventStreamListener) handler).onStreamsReceived(pendingNotifications, pendingStreams, isHistory);
                    pendingStreams.clear();
                    pendingNotifications.clear();
                }
            }
        }
    }

    public final void processEvents(List<EventStream> eventStreams, boolean isHistory) {
        // A null list is logged and ignored, and the pending lists are left untouched.
        if (eventStreams == null) {
            ErrorReporter.logErrorMessage("LiveEventWrapper: eventStreams is null");
            return;
        }
        pendingStreams.clear();
        pendingNotifications.clear();
        for (EventStream eventStream : eventStreams) {
            if (collectStream(eventStream)) {
                continue;
            }
            for (EventHandler handler : handlers) {
                if (handler.handleEvent(eventStream))
                    break;
            }
        }
        flushPending(isHistory);
    }

    public final boolean collectStream(EventStream stream) {
        if (stream.command != 200 || stream.style == null) {
            return false;
        }
        // Styles 1, 2, 3 and 5 are streams and 4 is a notification. Any other style still returns
        // true, so it is dropped and never offered to the handlers.
        switch (stream.style) {
            case "1":
            case "2":
            case "3":
            case "5":
                pendingStreams.add(stream);
                break;
            case "4":
                pendingNotifications.add(stream);
                break;
        }
        return true;
    }

    @Override
    public void onEventsReceived(List<EventStream> eventStream) {
        processEvents(eventStream, false);
    }
}
