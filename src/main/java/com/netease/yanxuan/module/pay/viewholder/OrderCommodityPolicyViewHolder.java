/*
 * Shows one purchase policy as an icon and a short description. Tapping the row opens a
 * PolicyDialog built from the policy's dialog data, then sends a statistics event to the listener.
 * refresh stores the bound model in mPolicyVO, and onClick reads it from there, so a click always
 * acts on the most recently bound policy.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.view.PolicyDialog;
import com.netease.yanxuan.httptask.shoppingcart.CartPolicyVO;
import app.util.ResourceUtil;
import imageloader.ImageLoadHelper;

@ViewHolderParams(params = OrderCommodityPolicyViewHolder.Params.class)
public class OrderCommodityPolicyViewHolder extends TRecycleViewHolder<CartPolicyVO> implements View.OnClickListener {
    private SimpleDraweeView mImgPolicy;
    private TextView mTvPolicyName;

    /**
     * Assigned before the null check in refresh, so binding a null model clears the previous
     * policy and a later click opens no dialog.
     */
    private CartPolicyVO mPolicyVO;

    public OrderCommodityPolicyViewHolder(View parent, Context context, RecyclerView recyclerView) {
        super(parent, context, recyclerView);
    }

    @Override
    public void inflate() {
        mImgPolicy = (SimpleDraweeView) view.findViewById(R.id.policy_img);
        mTvPolicyName = (TextView) view.findViewById(R.id.policy_name);

        // The whole row is the click target.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the dialog and the event depend on the listener: with no listener, a tap does
        // nothing at all.
        if (listener != null) {
            if (mPolicyVO != null && mPolicyVO.dialog != null) {
                new PolicyDialog(context, mPolicyVO.dialog).show();
            }
            // The statistics event with tag "click_oca_policy" is sent whether or not a dialog was
            // shown.
            listener.onEventNotify("onStatistics", v, getAdapterPosition(), "click_oca_policy");
        }
    }

    @Override
    public void refresh(ItemModel<CartPolicyVO> data) {
        CartPolicyVO cartPolicyVO = data.getDataModel();
        mPolicyVO = cartPolicyVO;
        // A null model returns here and leaves the previous icon and text on screen.
        if (cartPolicyVO == null) {
            return;
        }
        // The icon is loaded with the 14dp and 16dp dimensions as its target size.
        ImageLoadHelper.loadWatermarkImage(cartPolicyVO.iconUrl, mImgPolicy, ResourceUtil.getDimensionPixelSize2(R.dimen.size_14dp), ResourceUtil.getDimensionPixelSize2(R.dimen.size_16dp));
        mTvPolicyName.setText(cartPolicyVO.simpleDesc);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_commodities_policy;
        }
    }
}
