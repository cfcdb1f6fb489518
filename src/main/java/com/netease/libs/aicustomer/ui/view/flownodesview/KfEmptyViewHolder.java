/*
 * Supplies a blank list cell whose only content is the ai_item_kf_flow_empty layout. It binds no
 * data, so inflate and refresh do nothing and the item model passed to refresh is ignored.
 */
package com.netease.libs.aicustomer.ui.view.flownodesview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.libs.aicustomer.R;

@ViewHolderLayout(params = KfEmptyViewHolder.Params.class)
public class KfEmptyViewHolder extends TRecycleViewHolder {

    public KfEmptyViewHolder(View view, Context context, RecyclerView adapterView) {
        super(view, context, adapterView);
    }

    @Override
    public void inflate() {

    }

    @Override
    public void refresh(ItemModel recycleItemData) {

    }

    /**
     * The annotation on the class points the adapter at this provider to learn which layout to
     * inflate for the holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.ai_item_kf_flow_empty;
        }
    }
}
