package app.live.im;

import com.netease.yanxuan.module.live.model.event.EventStream;

import app.live.EventHandler;

import java.util.List;

/**
 * Receives entry and chat messages as two separate lists, so each kind can be shown its own way.
 */
public interface EventStreamListener extends EventHandler {
    /**
     * 分别处理进场消息和聊天消息
     *
     * @param enterStreamEvents   进场消息
     * @param messageStreamEvents 聊天消息
     * @param bTranscript         为 true 时立即展示聊天消息
     */
    void onStreamsReceived(List<EventStream> enterStreamEvents,
                           List<EventStream> messageStreamEvents,
                           boolean bTranscript);
}
