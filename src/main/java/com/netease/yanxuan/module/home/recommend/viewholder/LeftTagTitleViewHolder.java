/*
 * Shows a plain text title row by binding the String model into a single TextView. Params supplies
 * the layout. The TextView is looked up once in inflate and reused on every refresh.
 */
package com.netease.yanxuan.module.home.recommend.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = LeftTagTitleViewHolder.Params.class)
public class LeftTagTitleViewHolder extends TRecycleViewHolder<String> {
    private TextView mTvTitle;

    public LeftTagTitleViewHolder(View view, Context context, RecyclerView parentView) {
        super(view, context, parentView);
    }

    @Override
    public void inflate() {
        mTvTitle = view.findViewById(R.id.tv_title);
    }

    @Override
    public void refresh(ItemModel<String> itemData) {
        // A null string returns early, so a recycled row keeps its previous title; an empty string
        // still clears the text.
        if (itemData.getDataModel() == null) {
            return;
        }
        mTvTitle.setText(itemData.getDataModel());
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_left_tag_title;
        }
    }
}
