/*
 * Reorders category items for display. Items are first split into a sell-state group and a plain
 * on-sale group. Only the on-sale group is converted to GoodItemVO and ranked, by either
 * PendingValreRen.matchOrder or GoodRecommender.rankGoods. The returned index array is applied
 * back to the on-sale items, and the other group is then appended unchanged. The isDecision
 * helpers read the EJLMExperiment decision value so callers can choose a path.
 */
package category4;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.netease.talnolor.abtest2.tester.EJLMExperiment;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.category.CategoryItemVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.valreren.PendingValreRen;
import app.util3.CollectionUtils;
import goods.recommend.GoodRecommender;

public class CategoryListUtil {

    /**
     * True only when the experiment's current decision equals 2; the next two helpers compare
     * against 1 and 3, so at most one of the three is true for a given decision.
     */
    public static boolean isDecisionTwo() {
        return EJLMExperiment.getInstance().getDecision() == 2;
    }

    public static boolean isDecisionOne() {
        return EJLMExperiment.getInstance().getDecision() == 1;
    }

    public static boolean isDecisionThree() {
        return EJLMExperiment.getInstance().getDecision() == 3;
    }

    /**
     * Builds a new list with one entry per index value, taking items in index order; e.g. index
     * [2, 0] on [A, B, C] gives [C, A]. An empty list or a null or empty index returns the input
     * list itself, not a copy. Every index value must be a valid position in list.
     */
    public static List<CategoryItemVO> reorderByIndex(int[] index, @NonNull List<CategoryItemVO> list) {
        if (CollectionUtils.isEmpty(list) || index == null || index.length <= 0) {
            return list;
        }
        List<CategoryItemVO> dst = new ArrayList<>();
        for (int i : index) {
            dst.add(list.get(i));
        }
        return dst;
    }

    /**
     * Keeps input order so that ranking indices line up with the on-sale list; id and categoryId
     * are both passed as strings. Returns null, not an empty list, for empty input.
     */
    public static List<GoodItemVO> toGoodItems(List<CategoryItemVO> list) {
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        List<GoodItemVO> target = new ArrayList<GoodItemVO>();
        for (CategoryItemVO item : list) {
            target.add(new GoodItemVO(String.valueOf(item.id), "" + item.categoryId));
        }

        return target;
    }

    /**
     * Items flagged forSale, soldOut or unShelf go to first and all others go to second, each
     * keeping input order.
     */
    public static Pair<List<CategoryItemVO>,List<CategoryItemVO>> partitionForSale(List<CategoryItemVO> list) {
        List<CategoryItemVO> preSale = new ArrayList<CategoryItemVO>();
        List<CategoryItemVO> onSale = new ArrayList<CategoryItemVO>();
        for (CategoryItemVO item : list) {
            if (item.forSale || item.soldOut || item.unShelf) {
                preSale.add(item);
            } else {
                onSale.add(item);
            }
        }
        return new Pair<>(preSale, onSale);
    }

    /**
     * Example: [A, B soldOut, C] splits into [B] and [A, C]; an index of [1, 0] yields [C, A], and
     * the result is [C, A, B].
     */
    public static List<CategoryItemVO> sortByRank(Context context, @NonNull List<CategoryItemVO> list) {
        if (list.size() <= 1) {
            return list;
        }
        Pair<List<CategoryItemVO>, List<CategoryItemVO>> result = partitionForSale(list);
        List<CategoryItemVO> preSale = result.first;
        List<CategoryItemVO> onSale = result.second;
        int[] index = PendingValreRen.matchOrder(context, CategoryListUtil.toGoodItems(onSale));
        LogUtil.logVerbose("ranklog", Arrays.toString(index));
        List<CategoryItemVO> dst = onSale;
        // When matchOrder returns null, the on-sale items keep their input order.
        if (index != null) {
            dst = CategoryListUtil.reorderByIndex(index, onSale);
        }
        if (dst != null) {
            // dst is either the onSale list built by partitionForSale or a new reordered list, so
            // appending here leaves the caller's input list untouched.
            dst.addAll(preSale);
            return dst;
        } else {
            return preSale;
        }
    }

    public static List<CategoryItemVO> sortByRankRemote(Context context, @NonNull List<CategoryItemVO> list) {
        if (list.size() <= 1) {
            return list;
        }
        Pair<List<CategoryItemVO>, List<CategoryItemVO>> result = partitionForSale(list);
        List<CategoryItemVO> preSale = result.first;
        List<CategoryItemVO> onSale = result.second;
        // goods is null when no item is on sale; ranking is then skipped, dst stays null and only
        // the first group is returned.
        List<GoodItemVO> goods = CategoryListUtil.toGoodItems(onSale);
        List<CategoryItemVO> dst = null;
        if (goods != null && goods.size() > 0) {
            int[] index = GoodRecommender.rankGoods(context, goods);
            LogUtil.logVerbose("ranklog", Arrays.toString(index));
            dst = onSale;
            if (index != null) {
                dst = CategoryListUtil.reorderByIndex(index, onSale);
            }
        }

        if (dst != null) {
            dst.addAll(preSale);
            return dst;
        } else {
            return preSale;
        }
    }
}
