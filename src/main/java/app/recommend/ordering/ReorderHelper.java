/*
 * Reorders a page's goods by similarity to the item last recorded for that page, once that record
 * is at least 5 seconds old. recordItem stores the item and the time for each Context, and
 * isPending checks the age without consuming the record. sortByVectors consumes the record
 * whatever its age, so each record drives at most one sort, and clearPending drops it.
 */
package app.recommend.ordering;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.netease.yanxuan.ai.good.GoodCrossResultVOBean;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.yanxuan.ai.good.GoodItemVectorBean;

import app.cache.store.VectorRepository;
import app.cache.vector.VectorSimilarity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ReorderHelper {

    // 每个页面最近记录的商品及其记录时间
    public static HashMap<Context, Pair<GoodItemVO, Long>> pendingItems = new HashMap();

    public static @Nullable
    int[] sortByVectors(Context context, List<GoodItemVO> goodItems) {
        if (!pendingItems.containsKey(context) || goodItems == null || goodItems.size() <= 0) return null;

        int[] rtnIndex = null;


        Pair<GoodItemVO, Long> pair = pendingItems.get(context);
        // The record is removed before the age check, so a call made too early discards it, and
        // later calls return null until recordItem runs again.
        pendingItems.remove(context);
        // 记录满5秒后才参与排序
        if (pair == null || (System.currentTimeMillis() - pair.second < 5000)) {
            return null;
        }

        GoodItemVectorBean basedVector = VectorRepository.loadVector(context, pair.first);


        rtnIndex = new int[goodItems.size()];
        Arrays.fill(rtnIndex, -1);

        List<GoodItemVectorBean> candidateVectors = new ArrayList<>();
        List<GoodItemVectorBean> blackVectors = new ArrayList<>();
        for (GoodItemVO goodItemVO : goodItems) {
            GoodItemVectorBean itemVectorBean = VectorRepository.loadVector(context, goodItemVO);
            if (itemVectorBean != null) {
                candidateVectors.add(itemVectorBean);
                blackVectors.add(itemVectorBean);
            }
        }
        List<GoodCrossResultVOBean> temp = VectorSimilarity.findTopSimilar(basedVector, candidateVectors, true);
        if (temp != null && temp.size() > 0) {
            int goodSize = temp.size();
            for (int i = 0; i < goodSize; i++) {
                // Slots hold indices into candidateVectors: ranked matches first in findTopSimilar
                // order, then the remaining candidates in list order.
                rtnIndex[i] = candidateVectors.indexOf(temp.get(i).itemVectorBean);
                blackVectors.remove(temp.get(i).itemVectorBean);
            }

            for (int i = 0; i < blackVectors.size(); i++) {
                rtnIndex[goodSize + i] = candidateVectors.indexOf(blackVectors.get(i));
            }
        }

        return rtnIndex;
    }


    public static void recordItem(Context context, String itemId, String categoryLev2) {
        if (context == null) return;

        GoodItemVO itemVO = new GoodItemVO(itemId, categoryLev2);
        pendingItems.put(context, new Pair<>(itemVO, System.currentTimeMillis()));
    }

    public static boolean isPending(Context context) {
        if (!pendingItems.containsKey(context)) return false;

        boolean isPending = false;
        Pair<GoodItemVO, Long> pair = pendingItems.get(context);
        // Uses the same 5000 ms threshold as sortByVectors, so true means a sort called now would
        // pass the age check.
        isPending = pair != null && (System.currentTimeMillis() - pair.second >= 5000);

        return isPending;
    }

    public static void clearPending(Context context) {
        pendingItems.remove(context);
    }
}
