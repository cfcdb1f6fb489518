/*
 * Wraps a list of interest categories as a single adapter item; the same list reference is
 * returned, so the adapter sees later changes made to it, under a fixed view type.
 */
package app.splash.guide;

import com.netease.yanxuan.httptask.splash.InterestCategory;

import common.adapter.ItemModel;

import java.util.List;

/**
 *
 * 兴趣分类的item
 */
public class InterestCategoryItem implements ItemModel<List<InterestCategory>> {
    public List<InterestCategory> categories;

    public InterestCategoryItem(List<InterestCategory> categories) {
        this.categories = categories;
    }

    @Override
    public List<InterestCategory> getDataModel() {
        return categories;
    }

    @Override
    public int getViewType() {
        return 65299;
    }
}
