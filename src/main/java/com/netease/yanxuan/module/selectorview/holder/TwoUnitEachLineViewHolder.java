/*
 * A BaseLineViewHolder whose getColumnsMax returns 2. It is inflated from the multi-line selector
 * item layout named by its Params.
 */
package com.netease.yanxuan.module.selectorview.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import common.adapter.ViewHolderParams;

@ViewHolderParams(params = TwoUnitEachLineViewHolder.Params.class)
public class TwoUnitEachLineViewHolder extends BaseLineViewHolder {
    public TwoUnitEachLineViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public int getColumnsMax() {
        return 2;
    }

    /**
     * Supplies the layout resource referenced by the ViewHolderParams annotation above.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_selector_item_multi_line;
        }
    }

}
