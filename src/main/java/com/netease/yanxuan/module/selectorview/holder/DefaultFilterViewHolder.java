/*
 * Default filter row that keeps all of the base holder's chip, selection and fold behaviour with
 * three columns, so a collapsed row shows at most six chips. It inflates the same multi-line row
 * layout.
 */
package com.netease.yanxuan.module.selectorview.holder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

@ViewHolderParams(params = DefaultFilterViewHolder.Params.class)
public class DefaultFilterViewHolder extends BaseLineViewHolder {

    public DefaultFilterViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public int getColumnsMax() {
        return 3;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_selector_item_multi_line;
        }
    }
}
