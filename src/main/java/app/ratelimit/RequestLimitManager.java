/*
 * Keeps a table of active rate-limit entries keyed by scene id and rebuilds it from scratch on
 * each update; random is a shared generator seeded with the current time.
 */
package app.ratelimit;

import android.util.SparseArray;

import com.netease.talnolor.httptask.config.RequestLimitVO;

import java.util.List;
import java.util.Random;

import app.util3.CollectionUtils;

public class RequestLimitManager {

    /**
     * SceneId - LimitItem 映射表
     */
    public static SparseArray<RequestLimitEntry> limitsByScene = new SparseArray<>();

    public static Random random = new Random(System.currentTimeMillis());

    /**
     * 更新数据
     *
     * @param limitItems 限流信息
     */
    public static void update(List<RequestLimitVO> limitItems) {
        // Clearing first means a null or empty list removes every limit.
        limitsByScene.clear();
        if (CollectionUtils.isEmpty(limitItems)) {
            return;
        }
        for (RequestLimitVO item : limitItems) {
            // An entry needs enable, a positive lossRate and a positive interval. When two items
            // share a scene, the later one in the list wins, and each entry's expiry counts from
            // this update.
            if (item != null && item.enable && item.lossRate > 0 && item.interval > 0) {
                limitsByScene.put(item.scene, new RequestLimitEntry(item));
            }
        }
    }

}
