package com.netease.yanxuan.module.pay.adapter;

import android.content.Context;
import android.util.SparseArray;

import com.netease.hearttouch.htrecycleview.TRecycleViewAdapter;

import java.util.List;

/**
 * TRecycleViewAdapter for Kotlin holders that keep their view holder classes and items in
 * loosely typed collections (SparseArray<Any>, List<Any>).
 */
public class RecyclerViewAdapterForKotlin extends TRecycleViewAdapter {

    @SuppressWarnings("unchecked")
    public RecyclerViewAdapterForKotlin(Context context, SparseArray<?> holderClasses, List<?> dataList) {
        super(context, (SparseArray) holderClasses, (List) dataList);
    }
}
