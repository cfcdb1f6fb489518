/*
 * Displays the title string of a LatestTitleModel in one TextView. The view is looked up once in
 * inflate and written on every refresh.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.home.newItem.model.LatestTitleModel;

@ViewHolderParams(params = LatestCategoryTitleHolder.Params.class)
public class LatestCategoryTitleHolder extends TRecycleViewHolder<LatestTitleModel> {

    private TextView mTvTitle;
    private LatestTitleModel mModel;

    public LatestCategoryTitleHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        mTvTitle = view.findViewById(R.id.tv_title);
    }

    @Override
    public void refresh(ItemModel<LatestTitleModel> data) {
        // Unlike the banner and goods holders, this one has no same-object check, so the text is
        // set again on every bind.
        mModel = data.getDataModel();
        mTvTitle.setText(mModel.title);
    }

    /**
     * Points the list framework at the title row's layout resource.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_latest_category_title;
        }
    }
}
