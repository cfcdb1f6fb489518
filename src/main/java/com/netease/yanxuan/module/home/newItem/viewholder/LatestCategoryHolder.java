/*
 * Binds the category tab strip row, which also serves as a sticky header. inflate builds the
 * CategoryView once and forwards each tab click to the listener as event 101, with the category
 * id, tab index and name. refresh fills the strip for the in-list row. stickyRefresh updates the
 * pinned copy. inflate has to run before either refresh method, because until then mCategoryView
 * is null.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolderAnnotation;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.yanxuan.view.stickyheaderview.StickyBaseViewHolder;
import com.netease.talnolor.httptask.category.CategoryL1SimpleVO;
import com.netease.yanxuan.module.home.newItem.model.LatestCategoryModel;
import com.netease.yanxuan.module.home.newItem.view.CategoryView;

@TRecycleViewHolderAnnotation(params = LatestCategoryHolder.Params.class)
public class LatestCategoryHolder extends StickyBaseViewHolder<LatestCategoryModel> {
    private CategoryView mCategoryView;

    public LatestCategoryHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void stickyRefresh(ItemModel<LatestCategoryModel> dataModel) {
        mCategoryView.getView().setBackgroundResource(R.color.yx_title_bottom_bar);
        mCategoryView.setCurrentItem(dataModel.getDataModel().currentItem);
    }

    @Override
    public void inflate() {
        mCategoryView = new CategoryView(view);
        mCategoryView.setOnCategoryClickListener(new CategoryView.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(int position, CategoryL1SimpleVO item) {
                if (listener != null) {
                    // Event code 101 carries, in order, the category id, the tab index inside the
                    // strip and the category name. The adapter position of the header row comes
                    // before them.
                    listener.onEventNotify("onClick", null, getAdapterPosition(), 101, item.id, position, item.name);
                }
            }
        });
    }

    @Override
    public void refresh(ItemModel<LatestCategoryModel> dataModel) {
        mCategoryView.getView().setBackgroundResource(R.color.white);
        mCategoryView.setCategoryList(dataModel.getDataModel().categoryList);
        mCategoryView.setCurrentItem(dataModel.getDataModel().currentItem);
    }

    public static class Params extends TBaseRecycleViewHolder.ViewHolderParams {
        @Override
        public int resId() {
            // Layout inflated for this holder type.
            return R.layout.view_latest_sticky_header_category;
        }
    }
}
