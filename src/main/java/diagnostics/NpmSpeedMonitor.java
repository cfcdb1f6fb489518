/*
 * Observes every NpmInfo record and keeps an insertion-ordered map from URL to speed sample. The
 * map holds at most referenceDataSize entries from LoadingOptimizeConfig, none older than five
 * minutes. startMonitoring then reports whether enough recent samples exist and whether every one
 * reaches minNetworkSpeed. Both methods lock NpmSpeedMonitor.class, so the map is never read while
 * it is being changed.
 */
package diagnostics;

import com.netease.epay.sdk.base.npm.NpmInfo;
import com.netease.epay.sdk.base.npm.NpmObserver;
import com.netease.epay.sdk.base.speed.SpeedManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NpmSpeedMonitor implements NpmObserver {

    public Map<String, SpeedRecord> records = new LinkedHashMap<>(8);

    @Override
    public List<String> focusUrls() {
        return Collections.singletonList("*");
    }

    @Override
    public void onNpmInfo(NpmInfo npmInfo) {
        synchronized (NpmSpeedMonitor.class) {
            SpeedManager.getInstance().tryFocusH5c(npmInfo);

            // Removing an existing URL first puts the new sample at the end of the insertion order
            // instead of in its old place.
            if (records.containsKey(npmInfo.url)) {
                records.remove(npmInfo.url);
            }

            // Evicts the oldest entry to make room. For example, with referenceDataSize 3 and A,
            // B, C stored, a new D leaves B, C, D.
            if (!records.isEmpty() && records.size() >= LoadingOptimizeConfig.getInstance().getReferenceDataSize()) {
                records.remove(records.keySet().iterator().next()); // remove first 先近先出!
            }

            // 丢弃超过5min的记录
            List<String> expiredUrls = new ArrayList<>();
            // Expired keys are gathered first, because removing from the map while iterating its
            // entries would throw ConcurrentModificationException.
            for (Map.Entry<String, SpeedRecord> entry : records.entrySet()) {
                SpeedRecord record = entry.getValue();
                if (System.currentTimeMillis() - record.timestamp > 300000L) {
                    expiredUrls.add(entry.getKey());
                }
            }
            for (String url : expiredUrls) {
                records.remove(url);
            }

            // 记录5min内的速率
            SpeedRecord speedRecord = submitInfo(npmInfo);
            records.put(npmInfo.url, speedRecord);
        }
    }

    public final SpeedRecord submitInfo(NpmInfo npmInfo) {
        SpeedRecord r = new SpeedRecord();
        r.url = npmInfo.url;
        r.callTime = npmInfo.callTime();
        // 上行请求体速率
        long upRequestBodyTime = npmInfo.requestBodyTime();
        // A time of 0 or less divides by 1, so the speed equals the size. For example,
        // upwardBodySize 2000 over a time of 4 gives upSpeed 500.
        if (upRequestBodyTime > 0) {
            r.upSpeed = npmInfo.upwardBodySize / upRequestBodyTime;
        } else {
            r.upSpeed = npmInfo.upwardBodySize / 1;
        }
        // 下行响应体速率
        long responseBodyTime = npmInfo.responseBodyTime();
        if (responseBodyTime > 0) {
            r.downSpeed = npmInfo.downwardBodySize / responseBodyTime;
        } else {
            r.downSpeed = npmInfo.downwardBodySize / 1;
        }
        // 总速率
        long totalTime = upRequestBodyTime + responseBodyTime;
        // totalSpeed is the combined size over the combined time, e.g. (2000 + 6000) / (4 + 4) =
        // 1000, not the sum of the up and down speeds.
        if (totalTime > 0) {
            r.totalSpeed = (npmInfo.upwardBodySize + npmInfo.downwardBodySize) / totalTime;
        } else {
            r.totalSpeed = (npmInfo.upwardBodySize + npmInfo.downwardBodySize) / 1;
        }
        r.timestamp = System.currentTimeMillis();
        return r;
    }

    public boolean startMonitoring() {
        synchronized (NpmSpeedMonitor.class) {
            // Fewer samples than referenceDataSize returns false. Age is checked again below
            // because entries are pruned only when new info arrives.
            if (records.size() < LoadingOptimizeConfig.getInstance().getReferenceDataSize()) {
                return false;
            }

            long curTime = System.currentTimeMillis();
            long minSpeed = LoadingOptimizeConfig.getInstance().getMinNetworkSpeed();

            // 每条数据都要满足: 速度够快(不低于minNetworkSpeed), 时间够近(5min内)
            for (SpeedRecord r : records.values()) {
                if (r.totalSpeed < minSpeed || (curTime - r.timestamp) > (5 * 60 * 1000)) {
                    return false;
                }
            }

            return true;
        }
    }

}
