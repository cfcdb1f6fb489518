/*
 * Scores and ranks GoodItemVectorBean vectors by dot product, which equals cosine similarity for
 * unit-length inputs like those loadRecentVectors produces. mergeVectors folds several vectors
 * into one weighted, normalized vector. findTopSimilar and findTopSimilarBoth score each candidate
 * against one or two query vectors and keep a descending list of at most defaultLimit entries, or
 * of all of them. Vectors of different lengths are compared over their common prefix only.
 */
package app.cache.vector;

import androidx.annotation.NonNull;

import com.netease.yanxuan.ai.good.GoodCrossResultVOBean;
import com.netease.yanxuan.ai.good.GoodItemVectorBean;

import java.util.ArrayList;
import java.util.List;

public class VectorSimilarity {
    /**
     * This field is public and mutable, so changing it alters the cap for every later call that
     * passes findAll false.
     */
    static public int defaultLimit = 20;

    // Weights each vector by the sum of its dot products with all the others,
    // then normalizes the weighted sum.
    static public GoodItemVectorBean mergeVectors(List<? extends GoodItemVectorBean> valueList) {
        if (valueList == null || valueList.size() == 0) {
            return null;
        }
        if (valueList.size() == 1) {
            // A single vector comes back as the same bean, neither copied nor normalized.
            return valueList.get(0);
        }
        // The merged vector takes the first vector's dimension. Components beyond a shorter
        // input's length get nothing from that input.
        GoodItemVectorBean result = new GoodItemVectorBean("invalid", (new double[valueList.get(0).values.length]));
        double dotProduct;
        int count = valueList.size();
        double[] dotProductList = new double[count];
        for (int i = 0; i < count; i++) {
            GoodItemVectorBean p = valueList.get(i);
            dotProduct = 0;
            for (int j = 0; j < count; j++) {
                if (j == i) {
                    continue;
                }

                GoodItemVectorBean q = valueList.get(j);
                double additionalSum = 0;
                for (int d = 0; d < q.values.length; d++) {
                    // Only the first min(p, q) components count toward each pair's product.
                    if (d >= p.values.length) {
                        break;
                    }
                    additionalSum = additionalSum + (q.values[d] * p.values[d]);
                }
                dotProduct += additionalSum;
            }
            dotProductList[i] = dotProduct;
        }
        // Example: a=[1,0], b=[1,0] and c=[0,1] get weights 1, 1 and 0. Their weighted sum is
        // [2,0] and the result is [1,0], so vectors that agree with the rest dominate.
        for (int i = 0; i < result.values.length; i++) {
            result.values[i] = 0;
            for (int j = 0; j < valueList.size(); j++) {
                double[] value1 = valueList.get(j).values;
                double value2 = (i < value1.length)
                        ? (value1[i] * dotProductList[j])
                        : 0;
                result.values[i] += value2;
            }
        }
        // If every weight is zero, the sum stays all zeros and normalize leaves it that way.
        result.values = VectorMath.normalize(result.values);
        return result;
    }

    static public double dotProduct(GoodItemVectorBean v1,
                                    GoodItemVectorBean v2) {
        // Both beans must be non-null. Components past the shorter array are ignored, so
        // [1,2,3]·[4,5] is 14.
        double sum = 0;
        int v1_length = v1.values.length;
        int v2_length = v2.values.length;
        for (int d = 0; d < v1_length; d++) {
            if (d >= v2_length) {
                break;
            }
            sum = sum + (v1.values[d] * v2.values[d]);
        }
        return sum;
    }

    // Returns the candidates sorted by descending similarity, capped at the limit unless findAll is set.
    static public List<GoodCrossResultVOBean> findTopSimilarBoth(GoodItemVectorBean d1,
                                                                 GoodItemVectorBean d2,
                                                                 @NonNull List<GoodItemVectorBean> resultCks,
                                                                 boolean findAll) {
        // Returns null rather than an empty list when there are no candidates or both queries are
        // null.
        if (resultCks.size() == 0 || (d1 == null && d2 == null)) {
            return null;
        }
        List<GoodCrossResultVOBean> result = new ArrayList<>();
        int limit = resultCks.size();
        if (!findAll) {
            limit = defaultLimit;
        }
        GoodCrossResultVOBean minSimi = null;
        for (int i = 0; i < resultCks.size(); i++) {
            GoodItemVectorBean ck = resultCks.get(i);
            double simi1;
            if (d1 == null) {
                simi1 = VectorSimilarity.dotProduct(d2, ck);
            }
            else if (d2 == null) {
                simi1 = VectorSimilarity.dotProduct(d1, ck);
            }
            else {
                // With both queries present, a candidate scores its higher match, so it ranks well
                // if it is close to either one.
                simi1 = Math.max(VectorSimilarity.dotProduct(d1, ck), VectorSimilarity.dotProduct(d2, ck));
            }
            if (minSimi == null) {
                minSimi = new GoodCrossResultVOBean(ck.id,
                        simi1,
                        ck);
            }
            // The first limit candidates always enter. After that, a candidate enters only if it
            // beats minSimi, the current last and lowest entry.
            if (!(i < limit) && !(minSimi.similarValue < simi1)) {
                continue;
            }
            GoodCrossResultVOBean simi = new GoodCrossResultVOBean(ck.id,
                    simi1,
                    ck);
            // Example with limit 2 and scores 0.5, 0.9, 0.7: the list becomes [0.9, 0.5]. Then 0.7
            // beats 0.5, which is removed, and 0.7 is appended, giving [0.9, 0.7].
            if (result.size() >= limit) {
                result.remove(minSimi);
            }
            if (result.size() == 0) {
                result.add(simi);
            }
            else {
                boolean isInsert = false;
                // Each new entry goes before the first strictly smaller score, so equal scores
                // keep arrival order and the list stays sorted in descending order.
                for (int j = 0; j < result.size(); j++) {
                    if (result.get(j).similarValue < simi.similarValue) {
                        result.add(j, simi);
                        isInsert = true;
                        break;
                    }
                }
                if (!isInsert) {
                    result.add(result.size(), simi);
                }
            }
            // minSimi is refreshed after every insertion, so the next comparison and the next
            // removal use the new tail.
            minSimi = result.get(result.size() - 1);
        }
        return result;
    }

    /**
     * Ranks the same way as findTopSimilarBoth but against a single query, which must be non-null.
     * Scores are plain dot products.
     */
    static public List<GoodCrossResultVOBean> findTopSimilar(@NonNull GoodItemVectorBean d1,
                                                             @NonNull List<GoodItemVectorBean> resultCks,
                                                             boolean findAll) {
        if (resultCks.size() == 0) {
            return null;
        }
        List<GoodCrossResultVOBean> result = new ArrayList<>();

        int limit = resultCks.size();
        if (!findAll) {
            limit = defaultLimit;
        }
        GoodCrossResultVOBean minSimi = null;
        for (int i = 0; i < resultCks.size(); i++) {
            GoodItemVectorBean ck = resultCks.get(i);
            double simi1 = VectorSimilarity.dotProduct(d1, ck);
            if (minSimi == null) {
                minSimi = new GoodCrossResultVOBean(ck.id,
                        simi1,
                        ck);
            }
            if (!(i < limit) && !(minSimi.similarValue < simi1)) {
                continue;
            }
            GoodCrossResultVOBean simi = new GoodCrossResultVOBean(ck.id,
                    simi1,
                    ck);
            if (result.size() >= limit) {
                result.remove(minSimi);
            }
            if (result.size() == 0) {
                result.add(simi);
            }
            else {
                boolean isInsert = false;
                for (int j = 0; j < result.size(); j++) {
                    if (result.get(j).similarValue < simi.similarValue) {
                        result.add(j, simi);
                        isInsert = true;
                        break;
                    }
                }
                if (!isInsert) {
                    result.add(result.size(), simi);
                }
            }
            minSimi = result.get(result.size() - 1);
        }
        return result;
    }
}
