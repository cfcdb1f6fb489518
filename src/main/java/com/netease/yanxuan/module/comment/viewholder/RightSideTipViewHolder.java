/*
 * Row holder that binds no data: inflate and refresh do nothing, so the row shows only the static
 * layout named by Params, which the @ViewHolderParams annotation links to the holder.
 */
package com.netease.yanxuan.module.comment.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = RightSideTipViewHolder.Params.class)
public class RightSideTipViewHolder extends TRecycleViewHolder {
    public RightSideTipViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel itemModel) {

    }

    /**
     * The layout resource returned here is the entire content of this row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.view_comment_right_side_tip_layout;
        }
    }
}
