/*
 * Keeps a static map from scene ID to RequestLimit, rebuilt from scratch on each config update.
 * Only configs that are non-null, enabled, and have a positive loss rate and interval get an
 * entry.
 */
package app.requestlimit;

import android.util.SparseArray;

import util.collection.CollectionUtils2;

import com.netease.talnolor.httptask.config.RequestLimitVO;

import java.util.List;
import java.util.Random;

public class RequestLimitManager {

    static {
        new Random(System.currentTimeMillis());
    }

    public static SparseArray<RequestLimit> requestLimits = new SparseArray<>();

    public static void updateLimits(List<RequestLimitVO> requestLimitVOs) {
        // Clearing first means a null or empty list removes every limit.
        requestLimits.clear();

        if (CollectionUtils2.isCollectionEmpty(requestLimitVOs)) return;

        for (RequestLimitVO requestLimitVO : requestLimitVOs) {
            if (requestLimitVO == null) continue;
            if (!requestLimitVO.enable) continue;
            if (requestLimitVO.lossRate <= 0) continue;
            if (requestLimitVO.interval <= 0) continue;

            // A later config for the same scene replaces the earlier entry.
            requestLimits.put(requestLimitVO.scene, new RequestLimit(requestLimitVO));
        }
    }
}
