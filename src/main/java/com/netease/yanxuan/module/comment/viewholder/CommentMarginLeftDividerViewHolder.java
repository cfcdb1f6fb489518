/*
 * Divider row for the comment center list. The layout named in the ViewHolderLayout annotation
 * draws the line, so inflate and refresh do nothing and any bound ItemModel is ignored.
 */
package com.netease.yanxuan.module.comment.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;

/**
 * 评价中心分隔线
 */
@ViewHolderLayout(resId = R.layout.view_recyclerview_item_decoration_black_alpha15)
public class CommentMarginLeftDividerViewHolder extends TRecycleViewHolder {

    public CommentMarginLeftDividerViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * No child views are looked up because the row has nothing to bind.
     */
    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel data) {

    }
}
