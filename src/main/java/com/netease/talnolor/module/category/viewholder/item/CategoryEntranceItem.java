/*
 * Reuses ListFlowEntHolderItem's handling of a CategoryL2VO list and an activity id, and changes
 * only the reported view type.
 */
package com.netease.talnolor.module.category.viewholder.item;

import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.yanxuan.module.home.category.viewholder.item.ListFlowEntHolderItem;

import java.util.List;

/**
 * 品类页二级入口
 */
public class CategoryEntranceItem extends ListFlowEntHolderItem {
    public CategoryEntranceItem(List<CategoryL2VO> data, int activityId) {
        super(data,activityId);
    }

    @Override
    public int getViewType() {
        // The same literal that CategoryQuavozaItem returns.
        return 2;
    }
}
