/*
 * Spacer row for a RecyclerView: refresh reads the item's data model as a boxed Integer and
 * applies it as the pixel width of the space view found in inflate, so inflate must run before
 * refresh.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 * 横向的分割线，宽度由数据决定
 */
@ViewHolderParams(params = CommonHorizonDividerItemViewHolder.Params.class)
public class CommonHorizonDividerItemViewHolder extends TRecycleViewHolder {

    private View space;

    public CommonHorizonDividerItemViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    //初始化view
    @Override
    public void inflate() {
        space = view.findViewById(R.id.space);
    }

    @Override
    public void refresh(ItemModel item) {
        // A null data model fails on unboxing with NullPointerException and any non-Integer fails
        // with ClassCastException; e.g. 24 gives a spacer 24 px wide.
        int width = (Integer) item.getDataModel();
        ViewGroup.LayoutParams layoutParams = space.getLayoutParams();
        layoutParams.width = width;
        // Reassigning the params makes the view lay out again with the new width.
        space.setLayoutParams(layoutParams);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_common_horizon_divider;
        }
    }
}
