/*
 * Holder for a header row that carries no data. inflate and refresh are empty, so everything the
 * row shows comes from its static layout. Registration with the adapter goes through
 * ViewHolderParams and the nested Params class, which returns the layout id.
 */
package com.netease.yanxuan.module.comment.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import app.kotlin.UnitObject;

@StabilityInferred(parameters = 0)
@ViewHolderParams(params = HideCommentHeaderViewHolder.Params.class)
public final class HideCommentHeaderViewHolder extends TRecycleViewHolder<UnitObject> {

    public static final int $stable = 0;

    public HideCommentHeaderViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        //empty
    }

    @Override
    public void refresh(ItemModel<UnitObject> model) {
        /// empty
    }

    @StabilityInferred(parameters = 0)
    public static final class Params extends TBaseRecycleViewHolder.ResIdProvider {
        public static final int $stable = 0;

        @Override
        public int resId() {
            // There are no views to look up or bind, so only this resource decides the row's look.
            return R.layout.item_goods_hide_comment_header_holder;
        }

    }
}
