/*
 * Full-height empty view for the purchase history list. It reuses the shared blank layout and
 * sizes the row to the window height minus the status bar and action bar. In inflate it also sets
 * an empty-order icon above a tip saying there is no purchase history.
 */
package com.netease.yanxuan.module.giftcards.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

import app.util.ResourceUtil;
import util.ScreenUtils2;

/**
 * 空视图占位
 */
@ViewHolderParams(params = PurchaseHistoryNoneViewHolder.Params.class)
public class PurchaseHistoryNoneViewHolder extends TRecycleViewHolder {

    public PurchaseHistoryNoneViewHolder(View itemView, Context context, RecyclerView parent) {
        super(itemView, context, parent);
    }

    @Override
    public void inflate() {
        // For example, a 1800px window with a 60px status bar and a 150px action bar yields a
        // 1590px row. The params are changed in place on the inflated view.
        int screenHeight = ScreenUtils2.getWindowHeight() - ScreenUtils2.getStatusBarHeight() - ResourceUtil.getDimensionPixelSize(R.dimen.action_bar_height);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = screenHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        TextView tvTip = (TextView) view.findViewById(R.id.tv_blank_view);
        // The icon goes in the top compound-drawable slot with its intrinsic bounds, so it is
        // drawn above the tip text.
        Drawable icon = ResourceUtil.getDrawable(R.mipmap.all_empty_order_ic);
        tvTip.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        tvTip.setText(R.string.gift_cards_none_purchase_history);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.view_common_blank;
        }
    }

    /**
     * Everything is set once in inflate, so there is no per-item data to bind.
     */
    @Override
    public void refresh(ItemModel model) {
    }
}
