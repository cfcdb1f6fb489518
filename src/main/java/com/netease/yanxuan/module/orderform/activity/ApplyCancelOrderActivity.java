/*
 * Lets the user pick a cancellation reason for an order and submit it. Three static entry points
 * build deep links with the order id and flags, plus either an order list index or a cancel
 * package id. The presenter handles the submit button and taps on the reason field, opening the
 * picker through showSelectReasonWindow. It later reads the choice with getSelectedReason, closes
 * the picker with dismissPicker and shows the reason text through setSelectCancelReasonShow. The
 * rules text below the form depends on whether the order is unpaid and on the hasSpmc flag.
 */
package com.netease.yanxuan.module.orderform.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.hearttouch.router.HTRouter;
import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.activity.BaseActionBarActivity;
import com.netease.yanxuan.module.orderform.presenter.ApplyCancelOrderPresenter;

import app.util.KeyboardUtil;
import app.util.ResourceUtil;

import router.SchemeRouter;

import java.util.HashMap;
import java.util.List;

import refund.picker.RefundPickerView;

import refund.picker.RefundPickerItem;

import app.util3.CollectionUtils;

import app.network.DeepLinks;

@HTRouter(url = "talnolor://" + ApplyCancelOrderActivity.ROUTER_HOST)
public class ApplyCancelOrderActivity extends BaseActionBarActivity<ApplyCancelOrderPresenter> {

    public static final String ROUTER_HOST = "ordercancel";
    private EditText mEditSelectCancelReason;
    private RefundPickerView mSelectPopupWindow;

    /**
     * Sets the title, the submit action and the reason field click handler, then picks one of
     * three rule texts: one for unpaid orders, and for paid orders one of two chosen by isHasSpmc.
     */
    private void initContentView() {
        setTitle(R.string.oda_apply_cancel_order);
        setRightText(R.string.ria_submit);
        setRightClickListener(presenter);
        mEditSelectCancelReason = (EditText) findView(R.id.edt_cancel_reason_select);
        mEditSelectCancelReason.setOnClickListener(presenter);

        if (presenter != null) {
            TextView cancelDesc = findViewById(R.id.order_cancel_desc);
            if (this.presenter.isBeforePay()) {
                cancelDesc.setText(ResourceUtil.getString2(R.string.oda_after_cancel_rules_before_pay));
            } else {
                if (presenter.isHasSpmc()) {
                    cancelDesc.setText(ResourceUtil.getString2(R.string.oda_after_cancel_rules_after_pay_with_pro));
                } else {
                    cancelDesc.setText(ResourceUtil.getString2(R.string.oda_after_cancel_rules_after_pay_no_pro));
                }
            }
        }
    }

    /**
     * Ids and flags travel as strings in the query; for example, hasSpmc true becomes
     * key_has_spmc=true.
     */
    public static void start(@NonNull final Activity activity, final long commodityOrderId, final int orderListIndex, final boolean hasSpmc) {
        SchemeRouter.start(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {{
            put("commodity_orderid", Long.toString(commodityOrderId));
            put("order_list_index_android", Integer.toString(orderListIndex));
            put("key_has_spmc", Boolean.toString(hasSpmc));
        }}));
    }

    /**
     * This overload and the next differ only in the third parameter. An int argument selects this
     * one, which sends order_list_index_android; a long argument selects the next, which sends
     * cancel_packageid.
     */
    public static void startForResult(@NonNull final Activity activity, final long commodityOrderId, final int orderListIndex, final boolean hasSpmc, final boolean beforePay, final int resultCode) {
        SchemeRouter.startForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {{
            put("commodity_orderid", Long.toString(commodityOrderId));
            put("order_list_index_android", Integer.toString(orderListIndex));
            put("key_has_spmc", Boolean.toString(hasSpmc));
            put("order_before_pay", Boolean.toString(beforePay));
        }}), resultCode);
    }

    public static void startForResult(@NonNull final Activity activity, final long commodityOrderId, final long cancelPackageId, final boolean hasSpmc, final boolean beforePay, final int resultCode) {
        SchemeRouter.startForResult(activity, DeepLinks.Companion.buildTalnolorUriQuery(ROUTER_HOST, new HashMap<String, String>() {{
            put("commodity_orderid", Long.toString(commodityOrderId));
            put("cancel_packageid", Long.toString(cancelPackageId));
            put("key_has_spmc", Boolean.toString(hasSpmc));
            put("order_before_pay", Boolean.toString(beforePay));
        }}), resultCode);
    }

    /**
     * Does nothing when the picker has not been built or is not showing.
     */
    public void dismissPicker() {
        if (mSelectPopupWindow != null && mSelectPopupWindow.isShowing2()) {
            mSelectPopupWindow.dismissPopup();
        }
    }

    /**
     * Returns null until showSelectReasonWindow has created the picker.
     */
    public RefundPickerItem getSelectedReason() {
        if (mSelectPopupWindow != null) {
            return mSelectPopupWindow.getSelectedItem();
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRealContentView(R.layout.activity_apply_cancel_order);
        initContentView();
    }

    public void setSelectCancelReasonShow(String reason) {
        if (mEditSelectCancelReason != null) {
            mEditSelectCancelReason.setText(reason);
        }
    }

    @Override
    public void initPresenter() {
        this.presenter = new ApplyCancelOrderPresenter(this);
    }


    /**
     * Returns without showing anything when the list is null or empty. The picker is built and
     * given items and the presenter as listener only on the first call; later calls reuse it, hide
     * the keyboard, show it at the bottom of contentView and refresh only the selected item.
     */
    public void showSelectReasonWindow(List<RefundPickerItem> items, RefundPickerItem selectedItem) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }

        if (mSelectPopupWindow == null) {
            mSelectPopupWindow = new RefundPickerView(this, Gravity.BOTTOM);
            mSelectPopupWindow.showPicker(items, presenter);
        }
        KeyboardUtil.hideKeyboard(this);
        mSelectPopupWindow.showAtLocationFull(contentView, Gravity.BOTTOM, 0, 0, true, true);
        mSelectPopupWindow.setSelectedItem(selectedItem);
    }
}
