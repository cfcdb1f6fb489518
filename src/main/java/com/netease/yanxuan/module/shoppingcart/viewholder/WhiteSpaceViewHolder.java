/*
 * A blank spacer row whose look comes entirely from the layout named by Params. inflate and
 * refresh do nothing, so every bound item appears identical and any model type is accepted.
 */
package com.netease.yanxuan.module.shoppingcart.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = WhiteSpaceViewHolder.Params.class)
public class WhiteSpaceViewHolder extends TRecycleViewHolder {

    public WhiteSpaceViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel itemModel) {
    }

    /**
     * The layout resource the framework inflates for each spacer row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_white_space;
        }
    }
}
