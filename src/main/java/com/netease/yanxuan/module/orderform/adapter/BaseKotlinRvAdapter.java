/*
 * Declares a recycler adapter that adds no behavior of its own and passes the context, the
 * SparseArray of view holder factories and the raw model list unchanged to TRecycleViewAdapter.
 */
package com.netease.yanxuan.module.orderform.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;

import java.util.List;

public class BaseKotlinRvAdapter extends TRecycleViewAdapter {
    public BaseKotlinRvAdapter(Context context, SparseArray viewHolderFactory, List modelList) {
        super(context, viewHolderFactory, modelList);
    }
}
