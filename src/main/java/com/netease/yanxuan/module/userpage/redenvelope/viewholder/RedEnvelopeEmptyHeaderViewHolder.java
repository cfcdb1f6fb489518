/*
 * Row holder whose look comes only from its layout resource: inflate and refresh do nothing, so
 * the row is the same whatever item model is bound. The nested Params class, named in the class
 * annotation, supplies that layout id.
 */
package com.netease.yanxuan.module.userpage.redenvelope.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * redenvelope header
 *
 */
@ViewHolderParams(params = RedEnvelopeEmptyHeaderViewHolder.Params.class)
public class RedEnvelopeEmptyHeaderViewHolder extends TRecycleViewHolder {
    public RedEnvelopeEmptyHeaderViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    /**
     * The model is ignored, including a null one.
     */
    @Override
    public void refresh(ItemModel model) {

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_red_envelope_empty_header;
        }
    }
}
