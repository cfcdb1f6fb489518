/*
 * Two hooks: one receives event fields with a string map, the other receives an activity, a
 * function name and a raw map.
 */
package app.callback;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

public interface BridgeCallback {

    /**
     * 数据上报
     */
    void dataCollect(String ct, String event, String eventGroup, Map<String, String> kvMap);

    void call(FragmentActivity activity, String funcName, Map data);
}
