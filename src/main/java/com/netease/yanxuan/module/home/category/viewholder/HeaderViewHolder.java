/*
 * Shows a category's name and front name as a header row in a recycler list. inflate caches the
 * two text views once, and refresh fills them from the item's data.
 */
package com.netease.yanxuan.module.home.category.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.category.CategoryL2VO;

@ViewHolderParams(params = HeaderViewHolder.Params.class)
public class HeaderViewHolder extends TRecycleViewHolder {
    private TextView tv_header;
    private TextView tv_header_desc;

    @Override
    public void inflate() {
        tv_header = (TextView) view.findViewById(R.id.tv_header);
        tv_header_desc = (TextView) view.findViewById(R.id.tv_header_desc);
    }

    @Override
    public void refresh(ItemModel mItemModel) {
        // The data model must be a CategoryL2VO; any other type throws ClassCastException here.
        CategoryL2VO headerModel = (CategoryL2VO) mItemModel.getDataModel();
        // With null data the texts are left as they were, so a recycled holder keeps its previous
        // header.
        if (headerModel != null) {
            tv_header.setText(headerModel.name);
            tv_header_desc.setText(headerModel.frontName);
        }
    }

    public HeaderViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_category_header;
        }
    }
}
