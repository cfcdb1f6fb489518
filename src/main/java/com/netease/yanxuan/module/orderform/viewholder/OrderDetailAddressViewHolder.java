/*
 * Renders the delivery-address card of an order detail list as a RecyclerView item. inflate looks
 * up the layout's views once and makes the whole item clickable. refresh then fills them from the
 * order's address and its address-update status, hiding the email and postcode rows when those
 * values are empty. A non-empty recharge mobile switches the card to a phone-recharge layout
 * without name or address. Clicks reach the adapter listener only while the flag set by the latest
 * bind allows address changes.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.OrderAddressVO;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import app.util.ResourceUtil;

import text.StringUtils2;

@ViewHolderParams(params = OrderDetailAddressViewHolder.Params.class)
public class OrderDetailAddressViewHolder extends TRecycleViewHolder<OrderDetailInfoVO> implements View.OnClickListener {
    /**
     * Supplies the layout resource that the annotation above ties to this holder.
     */
    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_address_holder;
        }
    }

    private TextView mTvValueConsigneeName;
    private TextView mTvValueConsigneePhoneNumber;
    private TextView mTvValueConsigneeAddress;
    private TextView mBtnModifyAddress;
    private TextView mTvEmail;
    private TextView mTvPostCode;
    private LinearLayout mLLName;
    private LinearLayout mLLRechargeNumber;
    private TextView mTvRechargeMobile;
    private TextView mTvRechargeOperator;
    private TextView mTvRechargeNumberKey;
    private TextView mTvChangeAddress;



    /**
     * Keeps the unmasked mobile number from the last bind, while the on-screen text shows only the
     * masked form.
     */
    private String mRealValueConsigneePhoneNumber;


    public OrderDetailAddressViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    /**
     * Set on each refresh that has a data model, and read by onClick, the modify button's
     * visibility and the item's enabled state.
     */
    private boolean isUpdateAble = false;

    /**
     * Toggles only the name row and the full-address text. The email and postcode rows keep the
     * visibility refresh gave them.
     */
    private void showNamePostEmail(boolean isRecharge) {
        if (isRecharge) {
            // 如果是话费的话，则收货人姓名、地址不展示
            mLLName.setVisibility(View.GONE);
            mTvValueConsigneeAddress.setVisibility(View.GONE);
        } else {
            mLLName.setVisibility(View.VISIBLE);
            mTvValueConsigneeAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In recharge mode, address.name becomes the label of the number row, and the operator is
     * placed into a formatted string resource. Otherwise the whole row is hidden.
     */
    private void updateRechargeMobile(OrderAddressVO address, boolean isRecharge) {
        if (isRecharge) {
            // 如果是话费的话，则单独显示手机号码，不显示地址
            mLLRechargeNumber.setVisibility(View.VISIBLE);
            mTvRechargeNumberKey.setText(address.name);
            mTvRechargeMobile.setText(address.rechargeMobile);
            mTvRechargeOperator.setText(ResourceUtil.getFormattedString(R.string.oda_address_recharge_operator_format, address.rechargeMobileOperator));
        } else {
            mLLRechargeNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void inflate() {
        mTvValueConsigneeName = (TextView) view.findViewById(R.id.consignee_name_value);
        mTvValueConsigneePhoneNumber = (TextView) view.findViewById(R.id.consignee_phone_number_value);
        mTvValueConsigneeAddress = (TextView) view.findViewById(R.id.consignee_address_value);
        mBtnModifyAddress = (TextView) view.findViewById(R.id.btn_modify_address);
        mTvEmail = (TextView) view.findViewById(R.id.consignee_email);
        mTvPostCode = (TextView) view.findViewById(R.id.consignee_postcode);
        mLLName = (LinearLayout) view.findViewById(R.id.name_container);
        mLLRechargeNumber = (LinearLayout) view.findViewById(R.id.recharge_number_container);
        mTvRechargeOperator = (TextView) view.findViewById(R.id.recharge_number_operator);
        mTvRechargeMobile = (TextView) view.findViewById(R.id.recharge_number_value);
        mTvRechargeNumberKey = (TextView) view.findViewById(R.id.recharge_number_key);
        mTvChangeAddress = (TextView) view.findViewById(R.id.tv_change_address_ing);

        // The whole item is the click target, not just the modify button.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With status 2 or 3 the flag is false, so a tap does nothing.
        if (isUpdateAble) {
            // Forwards the event name, the tapped view, the current adapter position and code 208
            // to the adapter listener.
            listener.onEventNotify("onClick", v, getBindingAdapterPosition(), 208);
        }
    }

    @Override
    public void refresh(ItemModel<OrderDetailInfoVO> data) {

        // A null model returns before anything changes, so the views and the flag keep the values
        // from the previous bind.
        if (data.getDataModel() == null) {
            return;
        }
        /*“修改中”的交互状态下，按钮点击事件不能响应*/
        /*明确的给：1--》可以修改地址，2--》不可以，3--》正在修改地址*/
        isUpdateAble = data.getDataModel().getAddressUpdateStatus() == 1;
        mBtnModifyAddress.setVisibility(isUpdateAble ? View.VISIBLE : View.GONE);

        final OrderAddressVO address = data.getDataModel().getAddress();

        // The flag and the button visibility are already updated here, but the text fields keep
        // the previous bind's values.
        if (address == null) {
            return;
        }

        mTvValueConsigneeName.setText(address.name);
        mRealValueConsigneePhoneNumber = address.mobile;
        // Only the masked number is displayed.
        mTvValueConsigneePhoneNumber.setText(StringUtils2.maskPhoneNumber(address.mobile));
        mTvValueConsigneeAddress.setText(address.fullAddress);

        // Status 3 shows the "changing address" label.
        if (data.getDataModel().getAddressUpdateStatus() == 3) {
            mTvChangeAddress.setVisibility(View.VISIBLE);
        } else {
            mTvChangeAddress.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(address.email)) {
            mTvEmail.setVisibility(View.VISIBLE);
            mTvEmail.setText(ResourceUtil.getFormattedString(R.string.oda_address_email, address.email));
        } else {
            mTvEmail.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(address.zipCode)) {
            mTvPostCode.setVisibility(View.VISIBLE);
            mTvPostCode.setText(ResourceUtil.getFormattedString(R.string.oda_address_postcode, address.zipCode));
        } else {
            mTvPostCode.setVisibility(View.GONE);
        }

        // Disables the item whenever address changes are not allowed, matching the check in
        // onClick.
        view.setEnabled(isUpdateAble);

        // 如果是充话费的话，需要把充值的手机号码展现出来
        final boolean isRecharge = !TextUtils.isEmpty(address.rechargeMobile);
        updateRechargeMobile(address, isRecharge);
        // 如果设置了充值手机号码，收货人姓名、地址应该不显示
        showNamePostEmail(isRecharge);

    }
}
