/*
 * Pairs a level-one category with its level-two list in one CategoryL1L2 object, which is the data
 * of an ITEM_CATEGORY_L1_LIST item.
 */
package com.netease.yanxuan.module.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.yanxuan.httptask.category.CategoryL1VO;
import com.netease.yanxuan.httptask.category.CategoryL2VO;

import java.util.List;

public class CategoryL1ListViewHolderItem implements ItemModel<CategoryL1ListViewHolderItem.CategoryL1L2> {

    /**
     * A non-static inner class, so each instance refers to its enclosing item; the constructor
     * below sets both public fields.
     */
    public class CategoryL1L2 {
        public CategoryL1VO categoryL1VO;
        public List<CategoryL2VO> categoryL2VOS;
    }

    private final CategoryL1L2 categoryL1L2 = new CategoryL1L2();

    public CategoryL1ListViewHolderItem(List<CategoryL2VO> categoryL2VOS, CategoryL1VO categoryL1VO) {
        this.categoryL1L2.categoryL2VOS = categoryL2VOS;
        this.categoryL1L2.categoryL1VO = categoryL1VO;

    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_L1_LIST;
    }

    @Override
    public CategoryL1L2 getDataModel() {
        return categoryL1L2;
    }

    /**
     * CategoryL1L2 does not override hashCode, so the id is the identity hash of this item's own
     * holder object. It differs between items built from the same lists.
     */
    public int getId() {
        return categoryL1L2.hashCode();
    }


}
