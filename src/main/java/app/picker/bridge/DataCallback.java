package app.picker.bridge;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * Bridge the host app implements, so the picker can report analytics events and run host-defined
 * actions.
 */
public interface DataCallback {
    /**
     * 用于打点埋点，提供统一的入口进行埋点
     * @param eventType 事件类型
     * @param action 事件动作
     * @param label 事件标签
     * @param extValues 自定义参数列表
     */
    void dataCollect(String eventType, String action, String label, Map<String, String> extValues);

    /**
     * 用于集成方提供与sdk交互的自定义动作
     * @param activity 上下文
     * @param action 动作标识，用于处理不同的动作
     * @param data 动作数据
     */
    void call(FragmentActivity activity, String action, Map data);
}
