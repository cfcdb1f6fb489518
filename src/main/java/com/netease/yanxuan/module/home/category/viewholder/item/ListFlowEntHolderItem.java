/*
 * Wraps a list of category records as a list item with fixed view type 5, plus a layout flag set
 * once in the constructor and read through isNewStyle().
 */
package com.netease.yanxuan.module.home.category.viewholder.item;

import common.adapter.ItemModel;

import com.netease.talnolor.httptask.category.CategoryL2VO;

import java.util.List;

public class ListFlowEntHolderItem implements ItemModel<List<CategoryL2VO>> {
    private List<CategoryL2VO> mData;
    private boolean mNewStyle;

    public ListFlowEntHolderItem(List<CategoryL2VO> list, int style) {
        this.mData = list;
        // style 1 selects the new layout
        this.mNewStyle = style == 1;
    }

    @Override
    public List<CategoryL2VO> getDataModel() {
        return mData;
    }

    @Override
    public int getViewType() {
        return 5;
    }

    /**
     * A null list gives 0; otherwise the list's element-based hashCode.
     */
    public int getId() {
        return mData != null ? mData.hashCode() : 0;
    }

    /**
     * True only if the constructor got style 1; 0, 2 or any other value give false.
     */
    public boolean isNewStyle() {
        return mNewStyle;
    }
}
