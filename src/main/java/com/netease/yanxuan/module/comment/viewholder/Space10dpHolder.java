/*
 * Provides a spacer row whose look comes entirely from the item_common_bg_space_10dp layout named
 * in the ViewHolderLayout annotation. inflate() and refresh() are both empty, so the row looks up
 * no views and ignores whatever ItemModel it is bound to.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

@ViewHolderLayout(resId = R.layout.item_common_bg_space_10dp)
public class Space10dpHolder extends TRecycleViewHolder {

    public Space10dpHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel objectItem) {

    }
}
