/*
 * Entrance row that opens a linked page. refresh stores the model's scheme URL and sets the
 * container and root backgrounds from isCouponEmpty. Tapping the container routes to the stored
 * URL and sends an "onClick" event with the adapter position to the listener when one is set. It
 * also records a tracking event, but only when the URL is non-empty. mSchemeUrl is the state that
 * links refresh to onClick.
 */
package com.netease.yanxuan.module.coupon.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.coupon.CouponEntryModuleVO;

import app.track.TrackEvents;

import router.SchemeRouter;

@ViewHolderParams(params = CouponEntranceViewHolder.Params.class)
public class CouponEntranceViewHolder extends TRecycleViewHolder<CouponEntryModuleVO> implements View.OnClickListener {

    private View mContainer;
    private View mRoot;
    /**
     * Written by refresh and read by onClick; a refresh with a null model returns early and leaves
     * the value from the earlier bind.
     */
    private String mSchemeUrl;

    public CouponEntranceViewHolder(View itemView, Context context, RecyclerView rv) {
        super(itemView, context, rv);
    }

    //初始化view
    @Override
    public void inflate() {
        mContainer = view.findViewById(R.id.coupon_entrance_container);
        mRoot = view.findViewById(R.id.root);
        mContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SchemeRouter.route(context, mSchemeUrl);
        if (listener != null) {
            listener.onEventNotify("onClick", v, getAdapterPosition());
        }
        // Routing and the listener event happen for any URL, but tracking only runs when one is
        // present.
        if (!TextUtils.isEmpty(mSchemeUrl)){
            TrackEvents.clickCouponGetCoupon(mSchemeUrl);
        }
    }

    @Override
    public void refresh(ItemModel<CouponEntryModuleVO> item) {
        if (item.getDataModel() == null) {
            return;
        }
        CouponEntryModuleVO model = item.getDataModel();
        // Container and root switch together so their backgrounds stay matched: gray when
        // isCouponEmpty is true, white otherwise.
        mContainer.setBackgroundResource(model.isCouponEmpty ? R.drawable.shape_bg_grayf4_coupon_center_entrance : R.drawable.shape_bg_white_coupon_center_entrance);
        mRoot.setBackgroundResource(model.isCouponEmpty ? R.color.gray_f4 : R.color.white);
        mSchemeUrl = model.schemeUrl;
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_coupon_entrance;
        }
    }
}
