/*
 * Shows an empty-result view inside the filter list, sizing it from an Integer bound as the row's
 * model. refresh writes the view's layout height directly, taking the bound value when it is
 * positive and a short dimension resource otherwise. A null item or payload leaves the height as
 * it was.
 */
package com.netease.yanxuan.module.selectorview.holder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.selectorview.view.YXFilterEmptyView;

import app.util.ResourceUtil;

@ViewHolderParams(params = FilterEmptyViewHolder.Params.class)
public class FilterEmptyViewHolder extends TRecycleViewHolder<Integer> {
    private YXFilterEmptyView mYxFilterEmptyView;

    public FilterEmptyViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        mYxFilterEmptyView = itemView.findViewById(R.id.v_filter_none);
    }

    @Override
    public void refresh(ItemModel<Integer> dataModel) {
        if (dataModel != null && dataModel.getDataModel() != null) {
            int emptyHeight = dataModel.getDataModel();
            // For example 480 sets the height to 480 pixels, while 0 or any negative value falls
            // back to the short dimension.
            if (emptyHeight > 0) {
                mYxFilterEmptyView.getLayoutParams().height = emptyHeight;
            } else {
                mYxFilterEmptyView.getLayoutParams().height = ResourceUtil.getDimensionPixelSize2(R.dimen.selector_filter_empty_short_height);
            }
        }
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_filter_empty;
        }
    }
}
