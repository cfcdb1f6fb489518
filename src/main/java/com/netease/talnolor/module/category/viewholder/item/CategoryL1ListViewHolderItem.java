/*
 * Bundles a first-level category and its second-level list into one CategoryL1L2 holder. The
 * holder is created with the item, filled by the constructor and handed out as the item's model.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.httptask.category.CategoryL1VO;
import com.netease.talnolor.httptask.category.CategoryL2VO;

import common.adapter.ItemModel;

import java.util.List;
import com.netease.yanxuan.module.category.viewholder.item.ViewItemType;

/**
 * 一级品类及其二级品类列表的数据项
 */
public class CategoryL1ListViewHolderItem implements ItemModel<CategoryL1ListViewHolderItem.CategoryL1L2> {
    /**
     * This is an inner, non-static class, so each holder keeps a reference to the item that
     * created it. It defines no equals or hashCode of its own.
     */
    public class CategoryL1L2 {
        public List<CategoryL2VO> categoryL2VOS;
        public com.netease.talnolor.httptask.category.CategoryL1VO categoryL1VO;
    }

    public final CategoryL1L2 categoryL1L2 = new CategoryL1L2();

    public CategoryL1ListViewHolderItem(List<CategoryL2VO> categoryL2VOS, CategoryL1VO categoryL1VO) {
        categoryL1L2.categoryL2VOS = categoryL2VOS;
        categoryL1L2.categoryL1VO = categoryL1VO;
    }

     public int getId() {
        // CategoryL1L2 inherits Object.hashCode, so the id is tied to this holder instance and not
        // to the categories it stores. Two items built from the same lists normally get different
        // ids.
        return categoryL1L2.hashCode();
    }

    @Override
    public int getViewType() {
        return ViewItemType.ITEM_CATEGORY_L1_LIST;
    }

    @Override
    public CategoryL1ListViewHolderItem.CategoryL1L2 getDataModel() {
        // Returns the live holder, so setting its fields from outside changes what this item
        // holds.
        return categoryL1L2;
    }

}
