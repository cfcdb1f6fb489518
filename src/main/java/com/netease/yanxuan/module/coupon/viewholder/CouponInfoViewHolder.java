/*
 * Coupon list row that hands all drawing to a CouponInfoController built in inflate, and registers
 * itself as that controller's title listener. On refresh it passes the adapter's current listener
 * to the controller, then binds the coupon as usable only when its coupon type is 1. A long press
 * is reported as "onLongClick" with the adapter position. The use button routes to the coupon's
 * scheme URL.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.coupon.view.CommonCouponTitleView;

import app.util.ResourceUtil;

import app.coupon2.CouponTitleViewHelper;

import app.track.TrackEvents;

import router.SchemeRouter;

@ViewHolderParams(params = CouponInfoViewHolder.Params.class)
public class CouponInfoViewHolder extends TRecycleViewHolder<UserCouponModel> implements View.OnLongClickListener, CommonCouponTitleView.CouponTitleListener {
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_coupon_list_coupon;
        }
    }

    private CouponInfoController mDisplay;
    private UserCouponModel mDataModel;

    /**
     * Read once in inflate when the controller is built; changing it afterwards does not reach the
     * controller.
     */
    protected int mFrom = CouponInfoController.FROM_DEFAULT;   //默认情况


    public CouponInfoViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    //初始化view
    @Override
    public void inflate() {
        mDisplay = new CouponInfoController(context, mFrom);
        mDisplay.inflate(itemView);

        // Set after the controller's inflate, which is where the title view is found.
        mDisplay.setTitleEventListener(this);

        itemView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) {
            listener.onEventNotify("onLongClick", v, getAdapterPosition());
        }
        // Always consumes the long press, even when no listener is set.
        return true;
    }

    @Override
    public void refresh(ItemModel<UserCouponModel> item) {
        // Done before the null check so the controller always holds the adapter's current
        // listener.
        mDisplay.setItemEventListener(listener);

        mDataModel = item.getDataModel();

        // For example, coupon type 1 binds with canUsed true and a red border; any other type,
        // such as 2, binds as unusable with a gray border.
        if (mDataModel == null || mDataModel.getUserCouponVO() == null) {
            return;
        }

        //绑定数据
        mDisplay.refresh(mDataModel, mDataModel.getUserCouponVO().getCouponType() == 1);
    }



    @Override
    public boolean onUpdateShareTag() {
        return CouponTitleViewHelper.isExpanded(CouponInfoViewHolder.this);
    }

    @Override
    public void onClickUseBtn(View view) {
        // Routing needs a bound model, a coupon and a non-empty scheme URL; the application
        // context is used for the route.
        if (mDataModel != null && mDataModel.getUserCouponVO() != null && !TextUtils.isEmpty(mDataModel.getUserCouponVO().getSchemeUrl())) {
            SchemeRouter.route(AppContext.getContext(), mDataModel.getUserCouponVO().getSchemeUrl());
            // Tracking is skipped when the coupon id is 0 or negative.
            if (mDataModel.getUserCouponVO().getId() > 0) {
                TrackEvents.clickCouponGouse(mDataModel.getUserCouponVO().getId(),mDataModel.getUserCouponVO().getSchemeUrl());
            }
        }
    }

    @Override
    public void onUpdateMemberTag() {
        CouponTitleViewHelper.onViewAttached(CouponInfoViewHolder.this);
    }

    @Override
    public void onUpdateNormalTag() {
        CouponTitleViewHelper.onViewDetached(CouponInfoViewHolder.this);
    }

    @Override
    public void onUpdateButton(TextView btn, View badge,UserCouponVO couponVO) {
        // The button is always labelled coupon_to_use, unselected, with its badge hidden. It is
        // shown only when the coupon has a scheme URL, the same check onClickUseBtn makes before
        // routing.
        btn.setText(ResourceUtil.getString2(R.string.coupon_to_use));
        btn.setVisibility(TextUtils.isEmpty(couponVO.getSchemeUrl()) ? View.GONE : View.VISIBLE);
        btn.setSelected(false);
        badge.setVisibility(View.GONE);
    }
}
