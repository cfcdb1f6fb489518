package com.netease.yanxuan.module.comment.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.yanxuan.R;

import app.common.recycler.adapter.AdapterItem;
import app.common.recycler.adapter.ItemLayout;

/**
 * 评论中心分隔线
 */
@ItemLayout(resId = R.layout.view_recyclerview_item_decoration_no_margin_black_alpha15)
public class CommentNoMarginDividerViewHolder extends TRecycleViewHolder {
    /**
     * Full-width divider row styled only by its layout. inflate and refresh are empty because it
     * binds no data.
     */
    public CommentNoMarginDividerViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(AdapterItem data) {

    }
}
