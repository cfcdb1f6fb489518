/*
 * Builds the ordered display items for a first-level category page from one response, and maps
 * each view-type key to the holder class that renders it. transformData always puts a search item
 * first and a pager item last. A banner, the quavoZa block, the shunt block and one series item
 * per recommended module go between them, each followed by a divider, and each appears only when
 * its list is not empty. The quavoZa labels are first reordered by rearrangeSequenceOfNewStyle.
 * The items, viewHolders, searchModel and target fields are inherited from BaseCategoryPresenter.
 */
package com.netease.yanxuan.module.category.presenter;

import androidx.annotation.Nullable;

import com.netease.talnolor.httptask.category.CategoryL1DataVO;
import com.netease.yanxuan.module.category.activity.NewCategoryActivity;
import com.netease.talnolor.module.category.model.CategoryBannerModel;
import com.netease.talnolor.module.category.model.CategoryQuavozaModel;
import com.netease.talnolor.module.category.model.CategoryPagerModel;
import com.netease.talnolor.module.category.model.CategorySeriesModel;
import com.netease.talnolor.module.category.model.CategoryShuntModel;
import com.netease.yanxuan.module.category.viewholder.CategoryBannerHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryDividerHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryQuavoZaHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryPagerHolder;
import com.netease.yanxuan.module.category.viewholder.CategorySearchHolder;
import com.netease.yanxuan.module.category.viewholder.CategorySeriesHolder;
import com.netease.yanxuan.module.category.viewholder.CategoryShuntHolder;
import com.netease.talnolor.module.category.viewholder.item.CategoryBannerItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryDividerItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryQuavozaItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryPagerItem;
import com.netease.talnolor.module.category.viewholder.item.CategorySearchItem;
import com.netease.talnolor.module.category.viewholder.item.CategorySeriesItem;
import com.netease.talnolor.module.category.viewholder.item.CategoryShuntItem;

import java.util.ArrayList;
import java.util.List;

import app.util3.CollectionUtils;

public class CategoryL1Presenter extends BaseCategoryPresenter {

    public CategoryL1Presenter(NewCategoryActivity activity) {
        super(activity);
    }

    @Override
    public void initViewHolders() {
        // Clearing first means calling this again leaves exactly these seven key-to-holder
        // mappings instead of adding to older ones.
        viewHolders.clear();
        viewHolders.put(1, CategoryBannerHolder.class);
        viewHolders.put(8, CategorySearchHolder.class);
        viewHolders.put(10, CategoryShuntHolder.class);
        viewHolders.put(11, CategorySeriesHolder.class);
        viewHolders.put(2, CategoryQuavoZaHolder.class);
        viewHolders.put(6, CategoryPagerHolder.class);
        viewHolders.put(5, CategoryDividerHolder.class);
    }


    @Override
    public void transformData(CategoryL1DataVO categoryL1DataVO) {
        // The list is rebuilt from scratch for every response, so sections from an earlier load
        // never linger; categoryL1DataVO must not be null because its fields are read directly.
        items.clear();
        items.add(new CategorySearchItem(searchModel));

        // Counts only recommended modules, so the first module is numbered 1 whether or not a
        // banner, quavoZa or shunt block came before it.
        int seriesSequence = 0;
        if (CollectionUtils.sizeOf(categoryL1DataVO.bannerPicList) > 0) {
            CategoryBannerModel categoryBannerModel = new CategoryBannerModel();
            categoryBannerModel.focusList = categoryL1DataVO.bannerPicList;
            items.add(new CategoryBannerItem(categoryBannerModel));
            items.add(new CategoryDividerItem(0));
        }

        if (CollectionUtils.sizeOf(categoryL1DataVO.quavoZaList) > 0) {
            CategoryQuavozaModel categoryQuavozaModel = new CategoryQuavozaModel();
            // Label order changes only for ten or more labels; for example 12 labels come out as
            // 1,6,2,7,3,8,4,9,5,10,11,12.
            categoryQuavozaModel.labels = rearrangeSequenceOfNewStyle(categoryL1DataVO.quavoZaList);
            items.add(new CategoryQuavozaItem(categoryQuavozaModel));
            items.add(new CategoryDividerItem(0));
        }

        if (!CollectionUtils.isEmpty(categoryL1DataVO.shuntList)) {
            CategoryShuntModel categoryShuntModel = new CategoryShuntModel();
            categoryShuntModel.shuntList = categoryL1DataVO.shuntList;
            items.add(new CategoryShuntItem(categoryShuntModel));
            items.add(new CategoryDividerItem(0));
        }

        if (!CollectionUtils.isEmpty(categoryL1DataVO.rcmdModuleList)) {
            int seriesSize = categoryL1DataVO.rcmdModuleList.size();
            for (int idx = 0; idx < seriesSize; idx++) {
                CategorySeriesModel categorySeriesModel = new CategorySeriesModel();
                categorySeriesModel.categoryRcmdModuleVO = categoryL1DataVO.rcmdModuleList.get(idx);
                // Pre-increment numbers modules from 1; three modules get 1, 2 and 3.
                categorySeriesModel.moduleSequence = ++seriesSequence;
                items.add(new CategorySeriesItem(categorySeriesModel));
                items.add(new CategoryDividerItem(0));
            }
        }

        // The pager item is added unconditionally, even when categoryTabList is null or empty, and
        // it is always the last item.
        CategoryPagerModel pagerModel = new CategoryPagerModel();
        pagerModel.setOwner(target);
        pagerModel.categoryList = categoryL1DataVO.categoryTabList;
        pagerModel.isNew = true;
        items.add(new CategoryPagerItem(pagerModel));
    }


    /**
     * 分类一级分类特殊处理
     * 原本顺序，比如1-10
     * 处理后变成
     * 1，6；2，7；3，8；4，9；5，10；11以后保持不变
     * 少于10个时原样返回
     */
    @Nullable
    public static <T> List<T> rearrangeSequenceOfNewStyle(List<T> data) {
        // A null list or one with fewer than ten elements is returned as the same instance; only
        // longer lists produce a new list.
        if (data != null && data.size() >= 10) {
            /**
             * Rearrange the first ten elements column by column: 1..10 becomes 1,6,2,7,3,8,4,9,5,10
             */
            List<T> nowDataSet = new ArrayList<>();

            final int ROW_NUM = 2;
            final int COL_NUM = 5;
            for (int col = 0; col < COL_NUM; col++) {
                for (int row = 0; row < ROW_NUM; row++) {
                    // With 0-based indexes, col 0 takes elements 0 and 5, col 1 takes 1 and 6, and
                    // so on up to col 4, which takes 4 and 9.
                    int element = COL_NUM * row + col;
                    nowDataSet.add(data.get(element));
                }
            }

            /**
             * Elements after the first ten keep their original order
             */
            for (int i = 2 * COL_NUM; i < data.size(); i++) {
                // Picks up from index 10, so no element is dropped or duplicated.
                nowDataSet.add(data.get(i));
            }

            return nowDataSet;
        }
        return data;
    }
}
