/*
 * Divider row whose height and color come from a DividerModel. refresh sets the divider's height
 * in pixels from mDividerHeight. It paints the divider white when mIsWhite is true and uses the
 * yx_background color otherwise. The divider view is looked up once in inflate and reused on every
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
import com.netease.yanxuan.module.coupon.model.DividerModel;

import app.util.ResourceUtil;

@ViewHolderParams(params = CouponDividerViewHolder.Params.class)
public class CouponDividerViewHolder extends TRecycleViewHolder<DividerModel> {

    private View mViewDivider;

    public CouponDividerViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    //初始化view
    @Override
    public void inflate() {
        mViewDivider = itemView.findViewById(R.id.divider);
    }

    @Override
    public void refresh(ItemModel<DividerModel> item) {
        ViewGroup.LayoutParams layoutParams = mViewDivider.getLayoutParams();
        // There is no null check, so refresh needs a non-null DividerModel; a height of 0
        // collapses the divider.
        layoutParams.height = item.getDataModel().mDividerHeight;
        mViewDivider.setLayoutParams(layoutParams);

        // Both branches set a color, so a recycled holder never keeps the previous row's shade.
        if (item.getDataModel().mIsWhite) {
            mViewDivider.setBackgroundColor(ResourceUtil.getColor2(R.color.white));
        } else {
            mViewDivider.setBackgroundColor(ResourceUtil.getColor2(R.color.yx_background));
        }

    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_10dp_divider;
        }
    }
}
