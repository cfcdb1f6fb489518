package app.live;

import com.netease.yanxuan.module.live.model.event.EventStream;

/**
 * 事件处理器接口。
 */
public interface EventHandler {
    /**
     * 处理事件流
     */
    boolean handleEvent(EventStream eventStream);
}
