/*
 * Binds the selector bar that sits in a category list and can stick to the top. refresh hands the
 * selectors view its view model and optional background color, and stickyRefresh swaps in the
 * title-bar color while the row is pinned. inflate must run first, since both use the view it
 * looks up.
 */
package com.netease.yanxuan.module.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.yanxuan.module.category.model.CategorySelectorViewModel;
import com.netease.yanxuan.module.selector.view.SelectorsView;

/**
 * 分类项 精选区域
 */
@ViewHolderParams(params = CategorySelectorViewHolder.Params.class)
public class CategorySelectorViewHolder extends StickyBaseViewHolder<CategorySelectorViewModel> {

    /**
     * Looked up once in inflate and reused by every refresh.
     */
    private SelectorsView mSelectorView;

    @Override
    public void refresh(final ItemModel<CategorySelectorViewModel> model) {
        if (model.getDataModel() == null) {
            return;
        }
        final CategorySelectorViewModel dataModel = model.getDataModel();

        mSelectorView.setViewModel(dataModel.selectorsViewModel, true);
        // Zero means no color resource was given, so the current background is kept.
        if (dataModel.color != 0) {
            mSelectorView.setBackgroundResource(dataModel.color);
        }
        // The divider line is hidden on every bind, not only the first.
        mSelectorView.setHorizontalLineVisible(false);
    }

    public CategorySelectorViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mSelectorView = view.findViewById(R.id.recommend_goods_selector_container);
    }

    /**
     * 吸顶状态下使用标题栏底色
     */
    @Override
    public void stickyRefresh(ItemModel<CategorySelectorViewModel> model) {
        // Replaces whatever background refresh set; the next refresh restores dataModel.color only
        // when it is nonzero.
        mSelectorView.setBackgroundResource(R.color.yx_title_bottom_bar);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_l2_selector;
        }
    }
}
