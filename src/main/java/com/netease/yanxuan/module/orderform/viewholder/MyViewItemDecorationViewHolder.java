/*
 * Holder that shows the fixed layout view_horizontal_line_blank as a static row. It finds no child
 * views, keeps no state and ignores any bound item, so every row it binds looks identical.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = MyViewItemDecorationViewHolder.Params.class)
public class MyViewItemDecorationViewHolder extends TRecycleViewHolder {
    public MyViewItemDecorationViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel dataSource) {

    }

    /**
     * The class's ViewHolderParams annotation refers to this provider for the layout the row
     * inflates.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_horizontal_line_blank;
        }
    }
}
