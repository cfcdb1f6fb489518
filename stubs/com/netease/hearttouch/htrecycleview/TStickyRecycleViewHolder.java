// Stub: stands in for the maker's sticky header view holder: StickyItemDecoration pins the bitmap it draws of its item at the list's top.
package com.netease.hearttouch.htrecycleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;

public abstract class TStickyRecycleViewHolder<TDataModel> extends TRecycleViewHolder<TDataModel> {

    public TStickyRecycleViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    public abstract Bitmap drawSticky(ItemModel<TDataModel> item);

    /** The view drawn at its size (laid out to the list's width first if it has none), scaled down by factor. */
    public Bitmap drawViewToBitmap(View view, int factor) {
        return drawToBitmap(view, factor, getRecycleView());
    }

    static Bitmap drawToBitmap(View view, int factor, RecyclerView parent) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int width = parent != null ? parent.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        float scale = factor > 1 ? 1.0f / factor : 1.0f;
        int width = (int) (view.getWidth() * scale);
        int height = (int) (view.getHeight() * scale);
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }
}
