// Stub: stands in for the maker's bottom sticky view holder: BottomStickyItemDecoration keeps its item pinned at the list's bottom.
package com.netease.hearttouch.htrecycleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

public abstract class TBottomStickyRecycleViewHodler<TDataModel> extends TRecycleViewHolder<TDataModel> {

    public TBottomStickyRecycleViewHodler(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    public abstract Bitmap drawSticky(ItemModel<TDataModel> item);

    public Bitmap drawViewToBitmap(View view, int factor) {
        return TStickyRecycleViewHolder.drawToBitmap(view, factor, getRecycleView());
    }
}
