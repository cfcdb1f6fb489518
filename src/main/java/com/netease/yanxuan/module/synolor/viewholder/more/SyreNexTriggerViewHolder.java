/*
 * A list row with no view setup whose only effect is to fire a callback when bound: if the item's
 * data model is an OnDismissedCallback, binding calls its onDismissed.
 */
package com.netease.yanxuan.module.synolor.viewholder.more;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callback2.OnDismissedCallback;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = SyreNexTriggerViewHolder.Params.class)
public class SyreNexTriggerViewHolder extends TRecycleViewHolder {

    public SyreNexTriggerViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel item) {
        // The callback runs every time refresh runs for this row, so rebinding fires it again;
        // other data models are ignored.
        Object dataModel = item.getDataModel();
        if (dataModel instanceof OnDismissedCallback) {
            ((OnDismissedCallback) dataModel).onDismissed();
        }
    }

    /**
     * Supplies the layout inflated for this row.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_discovery_float_panel_trigger;
        }
    }
}
