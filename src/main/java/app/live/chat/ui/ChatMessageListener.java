/*
 * Receives live events as an EventStreamHandler, plus batches of chat messages with a flag that
 * asks for immediate bulk rendering.
 */
package app.live.chat.ui;

import com.netease.yanxuan.module.live.model.event.EventStream;

import java.util.List;

import live.player.events.EventStreamHandler;

public interface ChatMessageListener extends EventStreamHandler {
    void onMessagesUpdated(List<EventStream> newMessages, List<EventStream> allMessages, boolean forceResample);
}
