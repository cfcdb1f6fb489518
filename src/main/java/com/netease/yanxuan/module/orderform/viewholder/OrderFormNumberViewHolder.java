/*
 * Binds the header row of an order: the formatted order number, an optional type tag, and three
 * actions, which are a status action (paying or cancel), a delete icon and a modify address
 * button. refresh sets each control's text, enabled state and visibility from the bound
 * OrderSimpleInfoVO and keeps that model in mModel. onClick reads mModel only for the status
 * action and reports each tap to the adapter listener as an event code. Taps that arrive before
 * any refresh still reach the listener for delete and modify address, but send nothing for the
 * status action while mModel is null.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.order.OrderDetailLayoutUtils;
import app.util.ResourceUtil;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

/**
 * 我的订单-订单编号栏目
 */
@ViewHolderParams(params = OrderFormNumberViewHolder.Params.class)
public class OrderFormNumberViewHolder extends TRecycleViewHolder<OrderSimpleInfoVO> implements View.OnClickListener {
    private View mvOderFormDelAction;
    private TextView mTvStatusAction;
    private Button mModifyAddress;

    private TextView mTvOrderFormNumber;
    private TextView mTvTitleTag;
    /**
     * Latest bound model. refresh replaces it, even with null, and onClick reads it for the status
     * action.
     */
    private OrderSimpleInfoVO mModel;

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_my_order_form_number;
        }
    }

    public OrderFormNumberViewHolder(View itemView, Context context, RecyclerView hostView) {
        super(itemView, context, hostView);
    }

    @Override
    public void inflate() {
        mTvStatusAction = view.findViewById(R.id.tv_status_action);
        mTvOrderFormNumber = view.findViewById(R.id.tv_order_form_number);
        mTvTitleTag = view.findViewById(R.id.tv_title_tag);
        mvOderFormDelAction = this.view.findViewById(R.id.v_delete_icon);
        mModifyAddress = view.findViewById(R.id.btn_order_form_operator_modify_address);
        mvOderFormDelAction.setOnClickListener(this);
        mTvStatusAction.setOnClickListener(this);
        mModifyAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_status_action:
                if (mModel != null) {
                    // The action code is derived from the cancel-paid status and the cancel flag.
                    // A code of 0 means there is no action, so no event is sent.
                    final int actionCode = OrderDetailLayoutUtils.getCommentEntryType(mModel.getCancelPayedStatus(), mModel.isCancelOption());
                    if (actionCode != 0) {
                        listener.onEventNotify("onClick", v, getBindingAdapterPosition(), actionCode);
                    }
                }

                break;
            case R.id.v_delete_icon:
                // Delete and modify address send the fixed codes 200 and 225 without looking at
                // the model.
                listener.onEventNotify("onClick", v, getBindingAdapterPosition(), 200);
                break;
            case R.id.btn_order_form_operator_modify_address:
                listener.onEventNotify("onClick", v, getBindingAdapterPosition(), 225);
                break;
        }
    }

    @Override
    public void refresh(ItemModel<OrderSimpleInfoVO> itemModel) {
        mModel = itemModel.getDataModel();
        if (mModel == null) {
            return;
        }

        String title;
        // Type 5 uses the layaway number format. Every other type uses the plain order number
        // format. Both are filled with getNo().
        if (mModel.getType() == 5) {
            title = String.format(ResourceUtil.getString(R.string.mofa_order_form_layaway_number_formatter), mModel.getNo());
        } else {
            title = String.format(ResourceUtil.getString(R.string.mofa_order_form_number_formatter), mModel.getNo());
        }
        mTvOrderFormNumber.setText(title);

        // The order of checks matters. A paying order with a pay option and a remaining time of
        // zero or more shows a disabled paying label, even if a cancel status is also set. Next,
        // cancel-paid statuses 1 and 2 each get their own enabled label, then the plain cancel
        // flag is checked. If none apply, the text is cleared and the action hidden.
        if (mModel.isPayOption() && mModel.getRemainTime() >= 0 && mModel.isPaying()) {
            mTvStatusAction.setVisibility(View.VISIBLE);
            mTvStatusAction.setText(ResourceUtil.getString(R.string.oda_paying));
            // Disabled, so touching the paying label does not run the click handler.
            mTvStatusAction.setEnabled(false);
        } else if (mModel.getCancelPayedStatus() == 1) {
            mTvStatusAction.setVisibility(View.VISIBLE);
            mTvStatusAction.setText(ResourceUtil.getString(R.string.oda_cancel_order_form));
            mTvStatusAction.setEnabled(true);
        } else if (mModel.getCancelPayedStatus() == 2) {
            mTvStatusAction.setVisibility(View.VISIBLE);
            mTvStatusAction.setText(ResourceUtil.getString(R.string.oda_cancel_order_form_schedule));
            mTvStatusAction.setEnabled(true);
        } else if (mModel.isCancelOption()) {
            mTvStatusAction.setVisibility(View.VISIBLE);
            mTvStatusAction.setText(ResourceUtil.getString(R.string.oda_cancel_order_form));
            mTvStatusAction.setEnabled(true);
        } else {
            mTvStatusAction.setText("");
            mTvStatusAction.setVisibility(View.GONE);
        }
        // A null modify-address flag counts as false, so the button shows only for an explicit
        // true.
        if (null == mModel.getModifyAddressOption() || !mModel.getModifyAddressOption()) {
            mModifyAddress.setVisibility(View.GONE);
        } else {
            mModifyAddress.setVisibility(View.VISIBLE);
        }
        if (mModel.isDeleteOption()) {
            mvOderFormDelAction.setVisibility(View.VISIBLE);
        } else {
            mvOderFormDelAction.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mModel.getTypeDesc())) {
            mTvTitleTag.setVisibility(View.VISIBLE);
            mTvTitleTag.setText(mModel.getTypeDesc());
        } else {
            mTvTitleTag.setVisibility(View.GONE);
        }
        // Checked last, so it overrides the visibility set above for the delete icon and the
        // status action. The modify address button is not affected.
        if (mModel.isHideRightButton()) {
            mvOderFormDelAction.setVisibility(View.GONE);
            mTvStatusAction.setVisibility(View.GONE);
        }
    }
}
