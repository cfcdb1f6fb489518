/*
 * Tracks, per Context, one pending cross-item match request. Once a request is at least five
 * seconds old, matchOrder reorders a list of items by vector similarity to the recorded item.
 * recordPending stores the item with the current time. isPending reports whether that age has
 * passed without removing the entry, while matchOrder removes it on any call that finds it
 * together with a non-empty list.
 */
package app.valreren;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.netease.yanxuan.ai.good.GoodCrossResultVOBean;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.yanxuan.ai.good.GoodItemVectorBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.cache.vector.VectorSimilarity;
import app.cache.store.VectorRepository;

/**
 * 辅助记录跨款匹配的状态
 */
public class PendingValreRen {

    /**
     * Holds at most one entry per Context; a new recordPending call replaces the older item and
     * its time.
     */
    public static HashMap<Context, Pair<GoodItemVO, Long>> pendingRequests = new HashMap<>();

    @Nullable
    public static int[] matchOrder(Context context, List<GoodItemVO> items) {
        // A null result means no reordering: there is no entry, the items are null or empty, or
        // the entry is younger than five seconds.
        int[] result = null;
        // 延时完成后，执行跨款匹配，返回排序
        if (pendingRequests.containsKey(context) && items != null && items.size() > 0) {
            Pair<GoodItemVO, Long> value = pendingRequests.get(context);
            pendingRequests.remove(context);
            // The entry is removed before the age check, so a call made too early drops the
            // request without matching.
            if (value != null && System.currentTimeMillis() - value.second >= 5 * 1000) {
                GoodItemVectorBean origin = VectorRepository.loadVector(context, value.first);

                result = new int[items.size()];
                // Slots that are never filled stay -1; for example, when fewer items have vectors
                // than there are items, or when no matches are found.
                Arrays.fill(result, -1);

                List<GoodItemVectorBean> vectors = new ArrayList<>();
                List<GoodItemVectorBean> extra = new ArrayList<>();
                for (GoodItemVO vo : items) {
                    GoodItemVectorBean vec = VectorRepository.loadVector(context, vo);
                    if (vec != null) {
                        vectors.add(vec);
                        extra.add(vec);
                    }
                }
                List<GoodCrossResultVOBean> matches = VectorSimilarity.findTopSimilar(origin, vectors, true);
                if (matches != null && matches.size() > 0) {
                    int matchCount = matches.size();
                    for (int i = 0; i < matchCount; i++) {
                        // Each slot holds an index into vectors, not into items. For example, if
                        // the second of three items has no vector, vectors index 1 refers to the
                        // third item.
                        result[i] = vectors.indexOf(matches.get(i).itemVectorBean);
                        extra.remove(matches.get(i).itemVectorBean);
                    }
                    // 未匹配的商品依次排在匹配结果之后
                    for (int i = 0; i < extra.size() && matchCount + i < result.length; i++) {
                        result[matchCount + i] = vectors.indexOf(extra.get(i));
                    }
                }
            }
        }
        return result;
    }

    public static void recordPending(Context context, String itemCode, String label) {
        if (context != null) {
            GoodItemVO item = new GoodItemVO(itemCode, label);
            pendingRequests.put(context, new Pair<>(item, System.currentTimeMillis()));
        }
    }

    public static boolean isPending(Context context) {
        if (!pendingRequests.containsKey(context)) {
            return false;
        }
        Pair<GoodItemVO, Long> value = pendingRequests.get(context);
        // Uses the same five-second age threshold as matchOrder.
        return value != null && System.currentTimeMillis() - value.second >= 5 * 1000;
    }

    public static void clearPending(Context context) {
        pendingRequests.remove(context);
    }
}
