/*
 * Builds the look-then-buy section of a list of item models from a recommendation response and
 * registers the view holder classes its rows need. addLookThenBuyItems first cuts the list at the
 * first header of this section or of the recommendation section. It then appends, for each group,
 * a header row, goods rows packed two to a row, and a divider. The headerItem field is left
 * holding the header of the last group appended.
 */
package com.netease.yanxuan.module.shoppingcart.module;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.related.CartRcmdVO;
import com.netease.talnolor.httptask.related.RecGoodsListVO;
import com.netease.talnolor.module.category.model.CategoryGoodsModel;
import com.netease.yanxuan.module.commoditylist.viewholder.CategoryGoodsViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.LookThenBuyHeaderViewHolder;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.DividerItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.LookThenBuyHeaderViewHolderItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.RecGoodHeaderItem;
import com.netease.yanxuan.module.shoppingcart.viewholder.item.RecGoodItem;

import common.adapter.ItemModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util3.CollectionUtils;

public class LookThenBuyModule {

    /**
     * Maps view type ids to holder classes. Id 11 is the same id RecommendModule registers for its
     * goods rows, so both sections share one goods holder.
     */
    public static final Map<Integer, Class<? extends TRecycleViewHolder>> viewHolderClasses = new HashMap<Integer, Class<? extends TRecycleViewHolder>>() {{
        put(13, LookThenBuyHeaderViewHolder.class);
        put(11, CategoryGoodsViewHolder.class);
    }};

    public LookThenBuyHeaderViewHolderItem headerItem;

    /**
     * Copies each mapping into the given registry, overwriting any class stored earlier under the
     * same id.
     */
    public void registerViewHolders(@NonNull SparseArray<Class<? extends TRecycleViewHolder>> viewHolders) {
        for (Map.Entry<Integer, Class<? extends TRecycleViewHolder>> entry : viewHolderClasses.entrySet()) {
            viewHolders.put(entry.getKey(), entry.getValue());
        }
    }

    public void addLookThenBuyItems(@NonNull List<ItemModel> list, RecGoodsListVO recGoodsList) {
        if (!CollectionUtils.isEmpty(list)) {
            // Finds the first header of either section, so a rebuild drops both this section and
            // any recommendation section that follows it.
            int findIndex = 0;
            boolean needRemove = false;
            while (findIndex < list.size()) {
                if (list.get(findIndex) instanceof LookThenBuyHeaderViewHolderItem
                        || list.get(findIndex) instanceof RecGoodHeaderItem) {
                    needRemove = true;
                    break;
                }
                findIndex++;
            }
            if (needRemove) {
                // Removing at the same index until the size drops to findIndex truncates the tail;
                // a header found at index 0 empties the list.
                while (list.size() > findIndex) {
                    list.remove(findIndex);
                }
            }
        }

        // Nothing is appended when the response or its group list is null or empty, even though
        // the truncation above has already run.
        if (recGoodsList != null && !CollectionUtils.isEmpty(recGoodsList.extList)) {
            List<CartRcmdVO> tempList = recGoodsList.extList;
            for (int i = 0, len = tempList.size(); i < len; i++) {
                headerItem = new LookThenBuyHeaderViewHolderItem(
                        tempList.get(i).desc, tempList.get(i).picUrl);
                list.add(headerItem);
                List<CategoryItemVO> itemList = tempList.get(i).itemList;
                CategoryGoodsModel goodsItem = null;
                // Goods are paired by index. An even j creates a row model with the left goods and
                // adds it to the list at once, and an odd j fills the right slot of that same
                // model. For example, goods 0, 1 and 2 give two rows: (0, 1) and (2, empty).
                for (int j = 0; j < itemList.size(); j++) {
                    CategoryItemVO goods = itemList.get(j);
                    if ((j % 2) == 0) {
                        // The model is reset at every even index, so when the left goods is null
                        // its odd partner is dropped instead of being attached to the previous
                        // row.
                        goodsItem = null;
                    }
                    if (goods != null) {
                        if ((j % 2) == 0) {
                            goodsItem = new CategoryGoodsModel();
                            goodsItem.setLeftSequen(j);
                            goodsItem.setLeftGood(goods);
                            // Each row carries its group index i and the group id.
                            list.add(RecGoodItem.newLookItem(goodsItem, i, tempList.get(i).id));
                        } else if (goodsItem != null) {
                            goodsItem.setRightGood(goods);
                        }
                    }
                }
                list.add(new DividerItem());
            }
        }
    }
}
