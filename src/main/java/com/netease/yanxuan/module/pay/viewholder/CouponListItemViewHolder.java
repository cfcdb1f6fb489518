/*
 * Shows one selectable coupon row in a coupon list and keeps a single selection across the rows on
 * screen. inflate builds a CouponInfoController over the item view, and refresh passes it the
 * bound UserCouponModel. A click on a usable coupon marks this row and its model as selected and
 * clears every other visible row of this type. The controller's title callbacks either hide the
 * use button or forward to CouponTitleViewHelper.
 */
package com.netease.yanxuan.module.pay.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.coupon2.CouponTitleViewHelper;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderpay.UserCouponVO;
import com.netease.yanxuan.module.coupon.model.UserCouponModel;
import com.netease.yanxuan.module.coupon.view.CommonCouponTitleView;
import com.netease.yanxuan.module.coupon.viewholder.CouponInfoController;

@ViewHolderParams(params = CouponListItemViewHolder.Params.class)
public class CouponListItemViewHolder extends TRecycleViewHolder<UserCouponModel> implements View.OnClickListener, CommonCouponTitleView.CouponTitleListener {

    /**
     * Set on each refresh. onClick reads it for this row, and other rows reach it through the
     * field when they clear their selection.
     */
    private UserCouponModel mDataModel;

    /**
     * Created in inflate, so every method that uses it must run after inflate. Other rows reach it
     * directly in onClick.
     */
    private CouponInfoController mCouponInfoController;
    public CouponListItemViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void inflate() {
        view.setOnClickListener(this);
        mCouponInfoController = new CouponInfoController(context,listener,1);
        mCouponInfoController.inflate(view);
        mCouponInfoController.setTitleEventListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are handled only when they land on the row root and the coupon data exists and is
        // usable. Disabled rows therefore ignore taps even if a click still arrives.
        if (v.getId() == R.id.coupon_item_root && mDataModel != null && mDataModel.getUserCouponVO() != null
                && mDataModel.getUserCouponVO().isUsable()) {
            mCouponInfoController.setItemSelect(true);
            mDataModel.setSelected(true);
            if (listener != null) {
                listener.onEventNotify("onClick", v, getAdapterPosition());
            }
            RecyclerView recycleView = getRecycleView();
            // Only the children now attached to the RecyclerView are visited. Holders that are not
            // laid out as children keep whatever selection they had.
            for (int i = 0; i < recycleView.getChildCount(); i++) {
                View child = recycleView.getChildAt(i);
                RecyclerView.ViewHolder holder = recycleView.getChildViewHolder(child);
                // Skipping this holder keeps the selection just made. The type check leaves
                // unsuitable-title rows and other row types alone.
                if (holder != this && holder instanceof CouponListItemViewHolder) {
                    CouponListItemViewHolder listItemViewHolder = (CouponListItemViewHolder) holder;
                    if (listItemViewHolder.mCouponInfoController != null) {
                        listItemViewHolder.mCouponInfoController.setItemSelect(false);
                    }

                    if (listItemViewHolder.mDataModel != null) {
                        listItemViewHolder.mDataModel.setSelected(false);
                    }
                }
            }
        }
    }

    @Override
    public void onUpdateButton(TextView targetBtn, View lineView, UserCouponVO userCouponVO) {
        // Both the use button and its divider are hidden for every coupon shown here, whatever
        // userCouponVO holds.
        targetBtn.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    @Override
    public void onUpdateNormalTag() {
        CouponTitleViewHelper.onViewDetached(this);
    }

    @Override
    public void onUpdateMemberTag() {
        CouponTitleViewHelper.onViewAttached(this);
    }

    @Override
    public boolean onUpdateShareTag() {
        return CouponTitleViewHelper.isExpanded(this);
    }

    @Override
    public void onClickUseBtn(View view) {
        CouponTitleViewHelper.bindView(this, view);
    }

    @Override
    public void refresh(ItemModel<UserCouponModel> itemModel) {
        // The listener is set again on every bind, so the controller reports to the holder's
        // current listener and not only the one it had in inflate.
        mCouponInfoController.setItemEventListener(listener);
        mDataModel = itemModel.getDataModel();
        if (mDataModel != null && mDataModel.getUserCouponVO() != null) {
            // When the model or its coupon is null, neither the controller nor the enabled state
            // changes. The row keeps what the previous bind showed.
            mCouponInfoController.refresh(mDataModel, mDataModel.getUserCouponVO().isUsable());
            view.setEnabled(mDataModel.getUserCouponVO().isUsable());
        }
    }

    /**
     * Supplies the layout the adapter inflates for this holder type.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {

        @Override
        public int resId() {
            return R.layout.item_coupon_list_coupon;
        }
    }
}
