/*
 * Provides a vertical spacer row whose look is defined entirely by the
 * item_vertical_15_space_splite layout in its ViewHolderLayout annotation. Both inflate() and
 * refresh() are empty, so the holder keeps no view references and binds no data from its
 * ItemModel.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

@ViewHolderLayout(resId = R.layout.item_vertical_15_space_splite)
public class VerticalDecoration15SpaceViewHolder extends TRecycleViewHolder {

    public VerticalDecoration15SpaceViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel objectItem) {

    }
}
