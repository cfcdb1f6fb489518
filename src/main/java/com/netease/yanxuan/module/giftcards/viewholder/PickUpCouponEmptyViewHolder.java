/*
 * Placeholder row for an empty coupon list, sized to fill the screen area left under the page's
 * fixed bars and buttons; it binds no data.
 */
package com.netease.yanxuan.module.giftcards.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import util.ScreenUtils2;

/**
 * 占位图
 */
@ViewHolderParams(params = PickUpCouponEmptyViewHolder.Params.class)
public class PickUpCouponEmptyViewHolder extends TRecycleViewHolder {

    public PickUpCouponEmptyViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        // The height is the screen height minus the status bar, action bar, total-cash header,
        // single-line button, twice the add button's margin, and 15dp. For example, a 2000px
        // screen whose deductions sum to 700px gives a 1300px row.
        int height = ScreenUtils2.getScreenHeight() - ScreenUtils2.getStatusBarHeight() - ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height)
                - ResourceUtil.getDimensionPixelSize(R.dimen.gift_cards_list_total_cash_height)
                - ResourceUtil.getDimensionPixelSize(R.dimen.single_line_button_height)
                - 2 * ResourceUtil.getDimensionPixelSize(R.dimen.gift_cards_add_btn_margin) - ResourceUtil.getDimensionPixelSize(R.dimen.size_15dp);

        // The params object is changed in place, so this relies on the inflated view already
        // carrying layout params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_pick_up_coupon_empty;
        }
    }

    /**
     * The content is fixed in the layout, so there is nothing to bind per item.
     */
    @Override
    public void refresh(ItemModel model) {

    }
}
