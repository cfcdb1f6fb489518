/*
 * Drives the cancel-order screen. onCreate reads the order id, flags and package id from the
 * intent and builds the reason list from a string array. Clicks open the reason picker, confirm a
 * picked reason (for the third reason, after first fetching the address-change count), and submit
 * one of three cancel requests chosen by the paid state and the package id. On success a toast
 * shows, paid or package cancels also open the progress page, a result event is posted and the
 * screen closes. A loading dialog shown before each request is dismissed on every response and in
 * onStop. An OrderOperationResult for the same order also closes the screen.
 */
package com.netease.yanxuan.module.orderform.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import app.dialog3.MessageAlertBuilder;
import app.account.UserSession;
import app.http.order.CancelOrderRequest;
import app.http.order.CancelPackageRequest;
import app.http.order.CancelPayedOrderRequest;
import app.http.order.ModifyTimesRequest;
import app.network.ErrorHandler;
import app.order.OrderDetailLayoutUtils;
import intent.IntentUtils;
import app.util.ResourceUtil;
import app.util.ToastUtils;
import refund.picker.RefundPickerItem;
import toast.Toaster;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.R;
import com.netease.talnolor.httptask.orderform.ModifyTimesVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.orderform.activity.ApplyCancelOrderActivity;
import com.netease.yanxuan.module.orderform.activity.CancelOrderProgressActivity;
import com.netease.talnolor.module.orderform.activity.ModifyAddressActivity;
import com.netease.yanxuan.module.refund.progress.model.ExpressItem;
import com.netease.yanxuan.module.orderform.model.OrderOperationResult;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import ht.org.greenrobot.eventbus2.Subscribe;

public class ApplyCancelOrderPresenter extends BaseActivityPresenter<ApplyCancelOrderActivity> {

    /**
     * Filled once in onCreate with ExpressItem values holding each reason's text and its index in
     * the array.
     */
    private final List<RefundPickerItem> reasonItems = new ArrayList<>();
    private int mIndex;
    private long mOrderId;
    private long mPackageId;
    /**
     * Null until a reason is confirmed through updateSelectedItem, and submitting is refused while
     * it is null.
     */
    private RefundPickerItem mLastPickerItem;
    private boolean mHasSpmc;
    private boolean mBeforePay;

    public ApplyCancelOrderPresenter(ApplyCancelOrderActivity target) {
        super(target);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Defaults are order id 0 and before-pay true, so a missing flag is treated as unpaid. A
        // missing package id gives -1, the value onClick tests for "no package".
        mOrderId = IntentUtils.getLong(target.getIntent(), "commodity_orderid", 0L);
        mIndex = IntentUtils.getInt(target.getIntent(), "order_list_index_android", -1);
        mHasSpmc = IntentUtils.getBoolean(target.getIntent(), "key_has_spmc", false);
        mBeforePay = IntentUtils.getBoolean(target.getIntent(), "order_before_pay", true);

        mPackageId = IntentUtils.getLong(target.getIntent(), "cancel_packageid", -1);

        String[] reasons = ResourceUtil.getStringArray2(R.array.oda_cancel_reason_list);
        // A null array leaves the picker with no reasons.
        if (reasons != null) {
            for (int i = 0; i < reasons.length; i++) {
                reasonItems.add(new ExpressItem(reasons[i], i));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_cancel_reason_select: {
                target.showSelectReasonWindow(reasonItems, mLastPickerItem);
                break;
            }
            case R.id.nav_right_container: {
                if (null == mLastPickerItem) {
                    ToastUtils.showResId(R.string.oda_select_cancel_reason);
                    return;
                }
                LoadingDialogHelper.show(target, true);
                // Choice order: unpaid always sends CancelOrderRequest with no reason, even if a
                // package id is set. Otherwise a package id other than -1 sends
                // CancelPackageRequest, and anything else sends CancelPayedOrderRequest, both with
                // the reason text.
                if (mBeforePay) {
                    // 申请取消未付款订单
                    putRequest(new CancelOrderRequest(mOrderId).query(this));
                } else if (mPackageId != -1) {
                    // The session user id must be a numeric string for parseLong.
                    long uid = Long.parseLong(UserSession.getUserId());
                    putRequest(new CancelPackageRequest(uid, mOrderId, mPackageId, mLastPickerItem.getContent()).query(this));
                } else {
                    // 申请取消已付款订单
                    putRequest(new CancelPayedOrderRequest(mOrderId, mLastPickerItem.getContent()).query(this));
                }
                break;
            }
            case R.id.tv_cancel_refund_info: {
                target.dismissPicker();
                break;
            }
            case R.id.tv_complete_refund_info: {
                // With no selection, or any reason other than the third array entry, the picker
                // closes and the choice is stored at once. The third entry first fetches the
                // order's address-change count.
                final RefundPickerItem selectedReason = target.getSelectedReason();

                String[] reasonList = ResourceUtil.getStringArray2(R.array.oda_cancel_reason_list);
                // Compares reason text, and reading index 2 needs the array to hold at least three
                // reasons.
                if (selectedReason == null || !reasonList[2].equals(selectedReason.getContent())) {
                    target.dismissPicker();
                    updateSelectedItem(selectedReason);
                } else {
                    LoadingDialogHelper.show(target, true);
                    // Uses its own callback, so this response never reaches the presenter's
                    // onHttpSuccessResponse. On error the reason is still accepted.
                    new ModifyTimesRequest(String.valueOf(mOrderId)).query(new HttpCallback() {
                        @Override
                        public void onHttpErrorResponse(int errCode, String requestName, int statusCode, String message) {
                            LoadingDialogHelper.dismiss(target);
                            target.dismissPicker();
                            updateSelectedItem(selectedReason);
                        }

                        @Override
                        public void onHttpSuccessResponse(int i, String s, Object order) {
                            LoadingDialogHelper.dismiss(target);
                            target.dismissPicker();
                            if (order instanceof ModifyTimesVO) {
                                Integer modifyTimes = ((ModifyTimesVO) order).modifyTimes;
                                // Only a count of exactly 0 opens the prompt, while null or any
                                // other count stores the reason directly. A response of another
                                // type closes the picker without storing a reason.
                                if (modifyTimes != null && modifyTimes == 0) {
                                    DialogUtils.showDialogSafely(
                                            ((MessageAlertBuilder) DialogUtil.createLeftTitleBuilder(target)
                                                    .setTitle("是否要修改订单信息?")
                                                    .setMessage("您可尝试修改收件人收货地址信息哦")
                                                    .setTextColor(ResourceUtil.getColor2(R.color.gray_33))
                                                    .setGravity(Gravity.CENTER)
                                                    .setCancelText("继续取消"))
                                                    .setCancelListener((dialog, which, blockAction) -> {
                                                        // The cancel button ("继续取消") keeps the picked
                                                        // reason.
                                                        updateSelectedItem(selectedReason);
                                                        return true;
                                                    })
                                                    .setConfirmText("修改地址")
                                                    .setConfirmListener((dialog, which, blockAction) -> {
                                                        // Opens address editing for this order without
                                                        // recording the reason, so any earlier selection
                                                        // stays.
                                                        ModifyAddressActivity.Companion.start((Activity) target, mOrderId);
                                                        return true;
                                                    })
                                                    .setConfirmColor(ResourceUtil.getColor2(R.color.yx_red))
                                                    .setCancelable(false)
                                                    .setCanceledOnTouchOutside(false)
                                                    .buildDialog()
                                    );
                                } else {
                                    updateSelectedItem(selectedReason);
                                }
                            }
                        }
                    });
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * A null item clears both the stored pick and the shown text.
     */
    private void updateSelectedItem(RefundPickerItem item) {
        mLastPickerItem = item;
        if (item != null) {
            target.setSelectCancelReasonShow(item.getContent());
        } else {
            target.setSelectCancelReasonShow(null);
        }
    }

    @Override
    public void onHttpSuccessResponse(int id, String requestName, Object object) {

        // Dismissed for every request, including names not matched below.
        LoadingDialogHelper.dismiss(target);

        // Requests are told apart by comparing requestName with each request class name.
        if (TextUtils.equals(CancelPayedOrderRequest.class.getName(), requestName) || TextUtils.equals(CancelPackageRequest.class.getName(), requestName)) {
            Toaster.showResId(R.string.ria_hint_submit_complete);
            //进入到订单进度页面
            CancelOrderProgressActivity.start(target, mOrderId);
            // Posts before finishing. notifyEvent always sends package id -1, even after a package
            // cancel.
            notifyEvent();
            target.finish();
        } else if (TextUtils.equals(CancelOrderRequest.class.getName(), requestName)) {
            //取消未付款订单
            Toaster.showResId(R.string.ria_hint_submit_complete);
            notifyEvent();
            target.finish();
        }
    }

    @Override
    public void onHttpErrorResponse(int id, String requestName, int errorCode, String desc) {
        LoadingDialogHelper.dismiss(target);
        // Error codes are shown only for the three cancel requests.
        if (TextUtils.equals(CancelPayedOrderRequest.class.getName(), requestName)
                || TextUtils.equals(CancelOrderRequest.class.getName(), requestName)
                || TextUtils.equals(CancelPackageRequest.class.getName(), requestName)) {
            ErrorHandler.showErrorCode(errorCode, desc);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ensures no loading dialog stays up when the screen stops with a request still pending.
        LoadingDialogHelper.dismiss(target);
    }

    /**
     * Runs on the main thread and closes the screen for any result with this order id, whatever
     * its type or source, including the one this presenter posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderOperationResult result) {
        if (mOrderId == result.getOrderId()) {
            target.finish();
        }
    }


    private void notifyEvent() {
        // Passes this presenter's hashCode() as the source, with package id -1 and operation type
        // 6.
        OrderDetailLayoutUtils.postOperationResult(mOrderId, -1, 6, hashCode());
    }

    public boolean isBeforePay() {
        return mBeforePay;
    }

    public boolean isHasSpmc() {
        return mHasSpmc;
    }
}
