package yxs.core;

import com.netease.libs.collector.model.YXSEvent;
import com.netease.libs.collector.model.YXSFixDegradeVO;

/**
 * 事件监听器：事件记录时的介入点
 */
public interface EventListener {

    /**
     * 事件公共字段补全后回调，可以修改事件内容。
     *
     * @param event  当前事件
     * @param config 降级配置
     */
    void onEvent(YXSEvent event, YXSFixDegradeVO config);
}
