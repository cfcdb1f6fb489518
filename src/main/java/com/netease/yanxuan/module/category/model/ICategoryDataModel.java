/*
 * Declares how category screens get their data: init delivers top-level data to an InitCallback,
 * then fetch and loadMore deliver sub-category data for a tab group to a FetchCallback.
 */
package com.netease.yanxuan.module.category.model;

import com.netease.talnolor.httptask.category.CategoryL1DataVO;
import com.netease.talnolor.httptask.category.SubCategoryDataVO;

public interface ICategoryDataModel {

    /**
     * init the data first
     */
    void init(InitCallback callback);

    /**
     * fetch the data
     */
    void fetch(long tabGroupId, FetchCallback callback);

    /**
     * Reports through the same FetchCallback type as fetch, for the same tab group id.
     */
    void loadMore(long tabGroupId, FetchCallback callback);

    void setCategoryId(long categoryId);

    /**
     * 清楚数据
     */
    void clearData();

    /**
     * 取消当前网络请求
     */
    void cancelItemList();

    /**
     * Takes no callback, unlike init, fetch and loadMore.
     */
    void fetchKeyword();

    interface InitCallback {
        void onInitComplete(CategoryL1DataVO data);
        /**
         * The failure path carries a numeric code and a message instead of data.
         */
        void onInitFailed(int code, String errMsg);
    }

    interface FetchCallback {
        void onDataFetched(SubCategoryDataVO data);
        void onDataFailed(int code, String errMsg);
    }
}
