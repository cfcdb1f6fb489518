/*
 * Builds the recommendation section of a list of item models and registers the holder classes it
 * needs. addItems hands off to addRecommendItems. If there are no goods, that method returns
 * without touching the list. Otherwise it truncates the list from the first recommendation header,
 * then appends a header carrying the response description, goods rows packed two to a row, and a
 * divider.
 */
package com.netease.yanxuan.module.shoppingcart.module;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.related.RecGoodsListVO;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.commoditylist.viewholder.RecGoodHeaderBGAViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.DividerItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.RecGoodHeaderItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.RecGoodItem;

import common.adapter.ItemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util3.CollectionUtils;

public class RecommendModule {

    /**
     * Id 10 maps to the header holder, and id 11 maps to the goods holder that is shared with
     * LookThenBuyModule.
     */
    public static final Map<Integer, Class<? extends TRecycleViewHolder>> viewHolderClasses = new HashMap<Integer, Class<? extends TRecycleViewHolder>>() {{
        put(10, RecGoodHeaderBGAViewHolder.class);
        put(11, CategoryGoodsViewHolder.class);
    }};

    public void registerViewHolders(@NonNull SparseArray<Class<? extends TRecycleViewHolder>> viewHolders) {
        for (Map.Entry<Integer, Class<? extends TRecycleViewHolder>> entry : viewHolderClasses.entrySet()) {
            viewHolders.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 增加猜你喜欢
     *
     * @param items         商品模型列表
     * @param recGoodsList 猜你喜欢列表
     */
    public void addItems(@NonNull List<ItemModel> items, RecGoodsListVO recGoodsList) {
        addRecommendItems(items, recGoodsList);
    }

    public final void addRecommendItems(@NonNull List<ItemModel> items, RecGoodsListVO recGoodsList) {
        // An empty response leaves any earlier section in place, because the return happens before
        // the truncation below.
        if (recGoodsList == null || CollectionUtils.isEmpty(recGoodsList.itemList)) {
            return;
        }
        final List<CategoryItemVO> goodsList = recGoodsList.itemList;
        final int goodsSize = goodsList.size();
        // Truncates from the first RecGoodHeaderItem, so a repeated call replaces the old section.
        if (!CollectionUtils.isEmpty(items)) {
            int findIndex = 0;
            boolean needRemove = false;
            while (findIndex < items.size()) {
                if (items.get(findIndex) instanceof RecGoodHeaderItem) {
                    needRemove = true;
                    break;
                }
                findIndex++;
            }
            if (needRemove) {
                while (items.size() > findIndex) {
                    items.remove(findIndex);
                }
            }
        }
        items.add(new RecGoodHeaderItem(recGoodsList.desc));
        CategoryGoodsModel goodsItem = null;
        // An even i creates a row model with the left goods and adds it immediately, and an odd i
        // fills the right slot of that model. Five goods give three rows: (0, 1), (2, 3) and (4,
        // empty).
        for (int i = 0; i < goodsSize; i++) {
            CategoryItemVO goods = goodsList.get(i);
            if ((i % 2) == 0) {
                // The model is cleared at each even index, so when the left goods is null its odd
                // partner is dropped instead of being attached to the previous row.
                goodsItem = null;
            }
            if (goods != null) {
                if ((i % 2) == 0) {
                    goodsItem = new CategoryGoodsModel();
                    goodsItem.setLeftSequen(i);
                    goodsItem.setLeftGood(goods);
                    items.add(RecGoodItem.newRecommendItem(goodsItem));
                } else if (goodsItem != null) {
                    goodsItem.setRightGood(goods);
                }
            }
        }

        items.add(new DividerItem());
    }
}
