/*
 * Emits a spacer row whose look comes entirely from the item_default_margin_9dp layout. inflate
 * and refresh do nothing, so any model can be bound to it.
 */
package com.netease.yanxuan.module.userpage.personal.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = UserPageDefaultMarginNewViewHolder.Params.class)
public class UserPageDefaultMarginNewViewHolder extends TRecycleViewHolder {
    public UserPageDefaultMarginNewViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
    }

    /**
     * Binding changes nothing; every instance looks the same.
     */
    @Override
    public void refresh(ItemModel data) {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_default_margin_9dp;
        }
    }
}
