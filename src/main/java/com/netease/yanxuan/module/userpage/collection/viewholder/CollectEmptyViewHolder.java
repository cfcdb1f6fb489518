/*
 * Shows the empty-collection row from the item_empty_collect layout. inflate and refresh do
 * nothing, so the layout alone decides what appears and any item model passed in is ignored.
 */
package com.netease.yanxuan.module.userpage.collection.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = CollectEmptyViewHolder.Params.class)
public class CollectEmptyViewHolder extends TRecycleViewHolder {

    /**
     * Supplies the layout id through the ViewHolderParams annotation on the class.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_empty_collect;
        }
    }

    public CollectEmptyViewHolder(View view, Context context, RecyclerView recycleView) {
        super(view, context, recycleView);
    }

    @Override
    public void inflate() {
    }

    @Override
    public void refresh(ItemModel itemModel) {
    }

}
