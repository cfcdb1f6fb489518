/*
 * Receives each batch of event streams that the poller fetches.
 */
package live.player.events;

import com.netease.yanxuan.module.live.model.event.EventStream;

import java.util.List;

public interface EventStreamListener {
    void onEventStreams(List<EventStream> eventStreams);
}
