package app.live;

import com.netease.yanxuan.module.live.model.event.EventStream;

import java.util.List;

/**
 * 定义处理事件更新的接口。
 * 实现该接口的类可以接收并处理直播间的事件流。
 */
public interface LiveEventListener {
    /**
     * 事件更新的回调方法。
     * 当直播间有新的事件时，该方法会被触发。
     *
     * @param eventStream 最新的直播事件流。
     */
    void onEventsReceived(List<EventStream> eventStream);
}
