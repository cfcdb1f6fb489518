/*
 * A CouponInfoViewHolder bound to the item_coupon_list_coupon layout that swallows long presses
 * and hands its three tag-update hooks to CouponTitleViewHelper. onUpdateShareTag returns the
 * helper's expanded state for this holder, onUpdateMemberTag reports the view as attached and
 * onUpdateNormalTag as detached.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon2.CouponTitleViewHelper;

import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;

/**
 *  =======================================================================
 *  Description   不可删除的优惠券
 *  ========================================================================
 */
@ViewHolderParams(params = UnremovableCouponInfoViewHolder.Params.class)
public class UnremovableCouponInfoViewHolder extends CouponInfoViewHolder {

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_coupon_list_coupon;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true marks the long press as consumed without doing anything, so no further
        // long-click handling runs.
        return true;
    }

    @Override
    public boolean onUpdateShareTag() {
        return CouponTitleViewHelper.isExpanded(this);
    }

    @Override
    public void onUpdateMemberTag() {
        CouponTitleViewHelper.onViewAttached(this);
    }

    @Override
    public void onUpdateNormalTag() {
        CouponTitleViewHelper.onViewDetached(this);
    }

    public UnremovableCouponInfoViewHolder(View view, Context context, RecyclerView parent) {
        super(view, context, parent);
        // Set after the superclass constructor finishes, so any code run inside that constructor
        // still sees the earlier mFrom value.
        mFrom= 2;
    }

}
