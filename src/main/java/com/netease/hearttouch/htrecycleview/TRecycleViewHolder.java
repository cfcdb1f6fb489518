/*
 * Abstract holder base that fixes the item view type to View. It forwards the (View, Context,
 * RecyclerView) constructor that TRecycleViewAdapter looks up by reflection, so each subclass
 * needs a public constructor with those parameters.
 */
package com.netease.hearttouch.htrecycleview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;

import com.netease.hearttouch.htrecycleview.ViewHolderLayout;
/**
 * Base BaseViewHolder for RecyclerView
 * 这个BaseViewHolder采用了HTRecycleView的扩展性，使用Java标注方法
 */
 @ViewHolderLayout
public abstract class TRecycleViewHolder<TDataModel> extends TBaseRecycleViewHolder<View,TDataModel> {

    public TRecycleViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context,parent);
    }

}
