/*
 * Fills the header of an order detail screen with the order id, its formatted creation time and,
 * for orders with offline store info, the store name and address rows. refresh stores the order,
 * sizes each label from the order type so the keys line up, then registers this holder as click
 * listener for the copy and barcode buttons. onClick relies on that stored order, so both buttons
 * act on the last order bound: copy takes the id text shown on screen, and barcode opens a dialog
 * for the same id and records a tracking event.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog2.DialogUtil;

import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.OrderDetailInfoVO;

import app.util.ClipboardUtils;
import app.util.ToastUtils;
import app.util.ResourceUtil;

import text.StringUtils2;

import app.order.OrderDetailLayoutUtils;

import app.track.order.OrderDetailTracker;

/**
 * 订单详情头部信息
 */
@ViewHolderParams(params = OrderDetailInfoViewHolder.Params.class)
public class OrderDetailInfoViewHolder extends TRecycleViewHolder<OrderDetailInfoVO> implements View.OnClickListener {
    private Button btnCopyOrderNumber;
    private TextView tvOrderNumberKey, tvOrderTimeKey, tvOrderTime, tvOrderNumber, mTvStoreNameKey, mTvStoreAddressKey, mTvStoreNameValue, mTvStoreAddressValue;
    private View mLLStoreName, mLLStoreAddress, mBtnBarCode;
    /**
     * Order from the latest refresh, read by the barcode click.
     */
    private OrderDetailInfoVO mModel;

    @Override
    public void inflate() {
        tvOrderNumberKey = (TextView) view.findViewById(R.id.tv_order_form_number_key);
        tvOrderTimeKey = (TextView) view.findViewById(R.id.tv_order_time_key);
        tvOrderTime = (TextView) view.findViewById(R.id.tv_order_time);
        tvOrderNumber = (TextView) view.findViewById(R.id.tv_order_form_number);
        btnCopyOrderNumber = (Button) view.findViewById(R.id.btn_order_detail_header);

        mLLStoreName = view.findViewById(R.id.ll_order_store_name);
        mLLStoreAddress = view.findViewById(R.id.ll_order_store_address);
        mTvStoreNameKey = (TextView) view.findViewById(R.id.tv_order_store_key);
        mTvStoreAddressKey = (TextView) view.findViewById(R.id.tv_order_address_key);
        mTvStoreNameValue = (TextView) view.findViewById(R.id.tv_store_value);
        mTvStoreAddressValue = (TextView) view.findViewById(R.id.tv_address_value);
        mBtnBarCode = view.findViewById(R.id.btn_order_detail_bar_code);
    }

    public OrderDetailInfoViewHolder(final View itemView, final Context context, final RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id because both buttons share this one listener.
        switch (v.getId()) {
            case R.id.btn_order_detail_header:
                // Copies the displayed text, which refresh sets to the numeric order id, so the
                // clipboard matches what the user sees.
                ClipboardUtils.setClipboardText(context, tvOrderNumber.getText().toString());
                ToastUtils.show(ResourceUtil.getString2(R.string.oda_order_copy_number_success));
                OrderDetailTracker.clickCopy();
                break;
            case R.id.btn_order_detail_bar_code:
                DialogUtil.showBarCodeDialog(context, String.valueOf(mModel.getId()));
                OrderDetailTracker.clickBarcode(mModel.getId());
                break;
            default:
        }
    }

    @Override
    public void refresh(ItemModel<OrderDetailInfoVO> model) {
        // A missing model leaves the header showing whatever was bound before.
        if (model == null || model.getDataModel() == null) {
            return;
        }
        mModel = model.getDataModel();

        // type 5 is a layaway order
        if (mModel.getType() == 5) {
            // Both branches size the key from the order type and drop its right padding; only the
            // label text differs between layaway and normal orders.
            tvOrderNumberKey.setText(ResourceUtil.getString2(R.string.oda_layaway_order_form_number));
            tvOrderNumberKey.getLayoutParams().width = OrderDetailLayoutUtils.measureOrderNumberKeyWidth(mModel.getType());
            tvOrderNumberKey.setPadding(tvOrderNumberKey.getPaddingLeft(), tvOrderNumberKey.getPaddingTop(), 0, tvOrderNumberKey.getPaddingBottom());
        } else {
            tvOrderNumberKey.setText(ResourceUtil.getString2(R.string.oda_order_form_number));
            tvOrderNumberKey.getLayoutParams().width = OrderDetailLayoutUtils.measureOrderNumberKeyWidth(mModel.getType());
            tvOrderNumberKey.setPadding(tvOrderNumberKey.getPaddingLeft(), tvOrderNumberKey.getPaddingTop(), 0, tvOrderNumberKey.getPaddingBottom());
        }

        // The order number row shows the numeric id via String.valueOf, not a separate order
        // number string.
        tvOrderNumber.setText(String.valueOf(mModel.getId()));
        CharSequence timeStr = StringUtils2.formatTime(mModel.getCreateTime());
        tvOrderTime.setText(timeStr);
        // The time key gets the same width as the order number key, so both labels form one
        // aligned column.
        tvOrderTimeKey.getLayoutParams().width = OrderDetailLayoutUtils.measureOrderNumberKeyWidth(mModel.getType());

        // Store rows appear only with offline info and are hidden otherwise, so a header recycled
        // from an offline order does not carry its store rows into another order.
        if (mModel.getOfflineInfo() != null) {
            mLLStoreName.setVisibility(View.VISIBLE);
            mLLStoreAddress.setVisibility(View.VISIBLE);
            mTvStoreAddressValue.setText(mModel.getOfflineInfo().shopAddress);
            mTvStoreNameValue.setText(mModel.getOfflineInfo().shopName);
            // setWidth gives the store keys the same measured width as the keys above, keeping the
            // label column aligned.
            mTvStoreNameKey.setWidth(OrderDetailLayoutUtils.measureOrderNumberKeyWidth(mModel.getType()));
            mTvStoreAddressKey.setWidth(OrderDetailLayoutUtils.measureOrderNumberKeyWidth(mModel.getType()));
        } else {
            mLLStoreName.setVisibility(View.GONE);
            mLLStoreAddress.setVisibility(View.GONE);
        }
        // Listeners are set on every refresh; setting the same listener again just replaces the
        // earlier one.
        mBtnBarCode.setOnClickListener(this);
        btnCopyOrderNumber.setOnClickListener(this);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.item_order_detail_header;
        }
    }
}
