/*
 * Builds and keeps a user taste vector from the feature vectors of goods the user has touched, and
 * uses it to rank goods. recordHistory adds normalized vectors to historyVectors on a background
 * thread, keeping it near MAX_CATCHED entries, and rankByVector reads that list under the class
 * lock. buildUserVector computes latestVector once from the vectors VectorDatabase returns.
 * rankByVector passes both values on to VectorSimilarity, so it has more to work with after the
 * other two methods have run.
 */
package app.recommend.history;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.netease.yanxuan.ai.good.GoodCrossResultVOBean;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.yanxuan.ai.good.GoodItemVectorBean;

import app.cache.store.VectorDatabase;
import app.cache.store.VectorRepository;
import app.cache.vector.VectorMath;
import app.cache.vector.VectorSimilarity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存最后N件商品的特征向量.
 */

public class UserVectorCache {

    // 用户触达的特征向量.
    public static List<GoodItemVectorBean> historyVectors = new ArrayList<>();
    /**
     * Set by the first successful buildUserVector and returned by every later call of it without
     * reloading; it stays null until then, and rankByVector passes it on as it is.
     */
    public static GoodItemVectorBean latestVector;

    /**
     * Capacity of historyVectors; recordHistory drops the oldest entry once the list has reached
     * it.
     */
    static final int MAX_CATCHED = 10;


    /**
     * Returns a unit vector centred on the item with the highest position-weighted count, or null
     * when the database yields no vectors.
     */
    public static GoodItemVectorBean buildUserVector(Context context) {
        if (latestVector != null) return latestVector;

        HashMap<String, Double> occurs = new HashMap<>();
        HashMap<String, GoodItemVectorBean> indexed = new HashMap<>();
        List<GoodItemVectorBean> goodItemVectorBeans = VectorDatabase.create(context).loadRecentVectors(context);
        if (goodItemVectorBeans == null || goodItemVectorBeans.size() == 0) return null;

        // 按出现位置衰减累计每个商品的权重
        for (int i = 0; i < goodItemVectorBeans.size(); i++) {
            Double times = occurs.get(goodItemVectorBeans.get(i).id);
            // Each occurrence at position i adds 0.96^i, so an id seen at positions 0 and 2 scores
            // 1 + 0.9216 = 1.9216 and beats a single item at position 1 scoring 0.96.
            occurs.put(goodItemVectorBeans.get(i).id, times == null ? Math.pow(0.96, i) : Math.pow(0.96, i) + times.floatValue());

            // Later duplicates overwrite earlier ones, so indexed keeps the vector from the last
            // position of each id.
            indexed.put(goodItemVectorBeans.get(i).id, goodItemVectorBeans.get(i));
        }

        if (occurs.size() > 0) {
            double maxOccurs = 0;
            String maxId = null;
            for (Map.Entry<String, Double> entry : occurs.entrySet()) {
                // The strict comparison keeps the first maximum met in HashMap order when weights
                // tie; every weight is positive, so some id is always picked.
                if (entry.getValue() > maxOccurs) {
                    maxOccurs = entry.getValue();
                    maxId = entry.getKey();
                }
            }

            if (!TextUtils.isEmpty(maxId)) {
                GoodItemVectorBean baseItemVector = indexed.get(maxId);

                if (baseItemVector == null) return null;
                else {
                    double merged[] = new double[baseItemVector.values.length];

                    for (int i = 0; i < goodItemVectorBeans.size(); i++) {
                        // Adds each loaded vector scaled by its decay 0.96^i and by its dot
                        // product with the base item, so items with a negative product pull the
                        // sum the other way and items near zero add little.
                        merged = VectorMath.linearCombine(merged, 1, goodItemVectorBeans.get(i).values, Math.pow(0.96, i) * VectorSimilarity.dotProduct(baseItemVector, goodItemVectorBeans.get(i)));
                    }

                    // Normalizing gives a unit vector, matching the unit vectors that
                    // recordHistory stores.
                    merged = VectorMath.normalize(merged);

                    GoodItemVectorBean rtn = new GoodItemVectorBean("-1", merged);
                    latestVector = rtn;
                    return rtn;
                }
            }
        }
        return null;
    }

    /**
     * Returns a permutation of positions in goodVOs, or null when goodVOs is empty or
     * VectorSimilarity ranks no candidate.
     */
    public static int[] rankByVector(Context context, @NonNull List<GoodItemVO> goodVOs) {
        if (goodVOs.size() > 0) {
            int[] sortIndex = null;

            GoodItemVectorBean basedVector;
            synchronized (UserVectorCache.class) {
                // The merge reads historyVectors under the same lock that recordHistory uses to
                // add and remove entries.
                basedVector = VectorSimilarity.mergeVectors(historyVectors);
            }

            sortIndex = new int[goodVOs.size()];
            Arrays.fill(sortIndex, -1);

            List<GoodItemVectorBean> candidateVectors = new ArrayList<>();
            List<GoodItemVectorBean> blackVectors = new ArrayList<>();
            List<Integer> candidatePositions = new ArrayList<>();

            for (int j = 0; j < goodVOs.size(); j++) {
                // Only goods with a vector become candidates; candidatePositions maps each
                // candidate back to its index in goodVOs.
                GoodItemVectorBean original = VectorRepository.loadVector(context, goodVOs.get(j));
                if (original != null) {
                    candidateVectors.add(original);
                    blackVectors.add(original);
                    candidatePositions.add(j);
                }
            }

            List<GoodCrossResultVOBean> temp = VectorSimilarity.findTopSimilarBoth(basedVector, latestVector, candidateVectors, true);
            if (temp != null && temp.size() > 0) {
                int goodSize = temp.size();
                for (int i = 0; i < goodSize; i++) {
                    // Ranked matches fill the front in the order findTopSimilarBoth returns them,
                    // and each is removed from blackVectors so that only unranked candidates
                    // remain.
                    sortIndex[i] = candidatePositions.get(candidateVectors.indexOf(temp.get(i).itemVectorBean));
                    blackVectors.remove(temp.get(i).itemVectorBean);
                }

                for (int i = 0; i < blackVectors.size(); i++) {
                    // Unranked candidates follow in goodVOs order. Example: goods 0 to 3 with
                    // vectors for 0, 1 and 3 and a result of [3] give slots 3, 0, 1, and the next
                    // loop adds 2.
                    sortIndex[goodSize + i] = candidatePositions.get(candidateVectors.indexOf(blackVectors.get(i)));
                }
                // Goods without a vector keep their order after all ranked ones.
                int next = goodSize + blackVectors.size();
                for (int j = 0; j < goodVOs.size(); j++) {
                    if (!candidatePositions.contains(j)) {
                        sortIndex[next++] = j;
                    }
                }
                return sortIndex;
            }
        }

        return null;
    }


    public static int historySize() {
        synchronized (UserVectorCache.class) {
            return historyVectors.size();
        }
    }

    /**
     * Queues the work on AsyncTask's shared executor and returns at once; the item joins
     * historyVectors only if its vector loads and has a positive norm.
     */
    public static void recordHistory(@NonNull Context context, @NonNull GoodItemVO itemVO) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {

                // Drops the oldest entry once the list has reached MAX_CATCHED, before the new
                // vector is loaded.
                synchronized (UserVectorCache.class) {
                    if (historyVectors.size() >= MAX_CATCHED) {
                        historyVectors.remove(0);
                    }
                }

                GoodItemVectorBean temp = VectorRepository.loadVector(context.getApplicationContext(), itemVO);
                if (temp == null) {
                    return;
                }

                double norms = VectorMath.norm(temp.values);
                // A zero-length vector cannot be normalized, and the negated test also rejects a
                // NaN norm.
                if (!(norms > 0.0)) return;

                temp.values = VectorMath.normalize(temp.values);

                synchronized (UserVectorCache.class) {
                    historyVectors.add(temp);
                }

                // Persisted after it joins the in-memory history, through the same VectorDatabase
                // that buildUserVector loads from.
                VectorDatabase.create(context.getApplicationContext()).saveVector(context, temp);
            }
        });
    }
}
