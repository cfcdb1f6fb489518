/*
 * Abstract base for extra-service list rows: it adds no behaviour of its own and passes the view,
 * context and RecyclerView straight to TRecycleViewHolder, fixing the row model type TModel.
 */
package com.netease.yanxuan.module.pay.viewholder.extraservice;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;

@ViewHolderParams
public abstract class ExtraServiceViewHolder<TModel> extends TRecycleViewHolder<TModel> {
    public ExtraServiceViewHolder(View view, Context context, RecyclerView recyclerView) {
        super(view, context, recyclerView);
    }
}
