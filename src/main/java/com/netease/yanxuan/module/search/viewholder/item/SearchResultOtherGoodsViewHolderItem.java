/*
 * Item model with no data: getDataModel returns null, every instance has id 0, and its view type
 * is SIMILAR_GOODS_HEADER, which is 6.
 */
package com.netease.yanxuan.module.search.viewholder.item;

import common.adapter.ItemModel;


/**********************
 * 其他分类的商品
 */
public class SearchResultOtherGoodsViewHolderItem implements ItemModel {
    @Override
    public Object getDataModel() {
        return null;
    }

    public int getId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return SearchResultViewType.SIMILAR_GOODS_HEADER;
    }
}
