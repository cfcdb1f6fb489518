/*
 * A fixed row with no bound data. Its only job is to forward taps on the whole item to the list's
 * event listener as "onClick" with code 100.
 */
package com.netease.yanxuan.module.home.newItem.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = LatestCheckPreviousHolder.Params.class)
public class LatestCheckPreviousHolder extends TRecycleViewHolder implements View.OnClickListener {

    public LatestCheckPreviousHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {
        // The whole item is the tap target; no child view is looked up.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Does nothing when no listener is set. The position is read at tap time, so it
            // reflects the row's current place in the adapter.
            listener.onEventNotify("onClick", v, getAdapterPosition(), 100);
        }
    }

    @Override
    public void refresh(ItemModel data) {
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_latest_previous_latest_goods;
        }
    }
}
