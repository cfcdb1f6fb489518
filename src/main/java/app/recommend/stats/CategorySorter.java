/*
 * Reorders category-page items. Items flagged forSale, soldOut or unShelf are set aside and
 * appended at the end, while the rest become GoodItemVO and are ranked either by ReorderHelper
 * (sortByVectors) or by UserVectorCache history (sortByHistory). reorderByIndex applies the
 * returned index arrays. The class also reads the experiment decision and points CachePaths at the
 * cached vector bundle file.
 */
package app.recommend.stats;

import android.app.Application;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.netease.talnolor.abtest2.tester.EJLMExperiment;
import com.netease.yanxuan.ai.good.GoodItemVO;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.yanxuan.weex.cache.WXCacheVO;

import util.collection.CollectionUtils2;
import app.file.FileUtils;
import app.cache2.CachePaths;
import app.recommend.history.UserVectorCache;
import app.recommend.ordering.ReorderHelper;
import app.util3.LogUtils2;
import weex.cache.WeexBundleCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类目页的重新排序
 */
public class CategorySorter {


    /**
     * Builds a new list from items.get(index) for each index in order, so its length equals that
     * of sortIndex; with empty items or no indices the original list is returned.
     */
    public static List<CategoryItemVO> reorderByIndex(int[] sortIndex, @NonNull List<CategoryItemVO> items) {
        if (CollectionUtils2.isCollectionEmpty(items) || sortIndex == null || sortIndex.length <= 0) return items;


        // reorder items
        List<CategoryItemVO> reOrderItems = new ArrayList<>();
        for (int index : sortIndex) {
            reOrderItems.add(items.get(index));
        }
        return reOrderItems;
    }

    public static List<GoodItemVO> toGoodItems(List<CategoryItemVO> in) {
        if (CollectionUtils2.isCollectionEmpty(in)) return null;

        List<GoodItemVO> rtn = new ArrayList<>();
        for (CategoryItemVO categoryItemVO : in) {
            // Ids and category ids become strings, and positions stay aligned with the input list,
            // so the returned indices map straight back.
            rtn.add(new GoodItemVO(String.valueOf(categoryItemVO.id), categoryItemVO.categoryId + ""));
        }

        return rtn;
    }

    public static Pair<List<CategoryItemVO>, List<CategoryItemVO>> splitForSale(List<CategoryItemVO> in) {
        List<CategoryItemVO> forSales = new ArrayList();
        List<CategoryItemVO> unSelables = new ArrayList<>();
        for (CategoryItemVO base : in) {
            // Any one of the three flags puts the item in the first list, which the callers append
            // after the ranked items.
            if (base.forSale || base.soldOut || base.unShelf) {
                forSales.add(base);
            }else {
                unSelables.add(base);
            }
        }

        return new Pair<>(forSales, unSelables);
    }


    public static boolean isVariantThree() {
        // Each variant check compares the current EJLMExperiment decision with one fixed value, so
        // for a given decision at most one of them is true.
        return EJLMExperiment.getInstance().getDecision() == 3;
    }

    public static boolean isVariantOne() {
        return EJLMExperiment.getInstance().getDecision() == 1;
    }


    public static boolean isVariantTwo() {
        return EJLMExperiment.getInstance().getDecision() == 2;
    }

    public static String cachedVectorUrl() {
        WXCacheVO weexCache =  WeexBundleCache.getInstance().getCachedBundle("vector");
        // An empty string is returned both when no bundle is cached and when its file does not
        // exist.
        if (weexCache == null) return "";

        String rtnStr = "";
        if (FileUtils.fileExists(weexCache.fileUrl)) {
            rtnStr = weexCache.fileUrl;
        }

        return rtnStr;
    }

    public static void initVectors(Application application) {


        // Sets the database path from cachedVectorUrl, so the path depends on whether the bundle
        // file exists at the time of the call.
        CachePaths.setDbPath(cachedVectorUrl());
    }

    /**
     * 商品的新排列顺序
     *
     * @param context     上下文
     * @param categoryDto 原始数据
     */
    public static List<CategoryItemVO> sortByVectors(Context context, @NonNull List<CategoryItemVO> categoryDto) {
        if (categoryDto.size() <= 1) return categoryDto;


        // split for normal and for sale.
        Pair<List<CategoryItemVO>, List<CategoryItemVO>> temp = splitForSale(categoryDto);
        List<CategoryItemVO> forSaleItems = temp.first;
        List<CategoryItemVO> normalSaleItems = temp.second;

        // When every item is flagged, toGoodItems gives null and ReorderHelper returns null, so
        // the flagged items come back in their original order.
        int[] sortIndex = ReorderHelper.sortByVectors(context, toGoodItems(normalSaleItems));
        LogUtils2.verbose("xiaoming", Arrays.toString(sortIndex));

        if (sortIndex != null) normalSaleItems = reorderByIndex(sortIndex, normalSaleItems);

        // Flagged items end up after the reordered ones and keep their own relative order.
        if (normalSaleItems != null) normalSaleItems.addAll(forSaleItems);
        else return forSaleItems;

        return normalSaleItems;
    }


    public static List<CategoryItemVO> sortByHistory(Context context, @NonNull List<CategoryItemVO> categoryDto) {
        if (categoryDto.size() <= 1) return categoryDto;
        // split for normal and for sale.
        Pair<List<CategoryItemVO>, List<CategoryItemVO>> temp = splitForSale(categoryDto);
        List<CategoryItemVO> forSaleItems = temp.first;
        List<CategoryItemVO> normalSaleItems = temp.second;

        // Stays null when there are no unflagged items, and then only the flagged list is
        // returned.
        List<CategoryItemVO> rtnItems = null;

        List<GoodItemVO> categoryGoods = toGoodItems(normalSaleItems);
        int[] sortIndex = null;
        if (categoryGoods != null && categoryGoods.size() > 0) {
            sortIndex = UserVectorCache.rankByVector(context, categoryGoods);
            LogUtils2.verbose("xiaoming", Arrays.toString(sortIndex));
            if (sortIndex != null) rtnItems = reorderByIndex(sortIndex, normalSaleItems);
            else rtnItems = normalSaleItems;
        }

        if (rtnItems != null) rtnItems.addAll(forSaleItems);
        else return forSaleItems;

        return rtnItems;
    }
}
