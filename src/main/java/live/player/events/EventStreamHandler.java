/*
 * A link in the dispatcher's handler chain; returning true stops later handlers.
 */
package live.player.events;

import com.netease.yanxuan.module.live.model.event.EventStream;

public interface EventStreamHandler {
    boolean handleEvent(EventStream eventStream);
}
