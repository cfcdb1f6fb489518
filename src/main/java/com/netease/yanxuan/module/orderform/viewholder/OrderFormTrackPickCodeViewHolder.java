/*
 * Shows a self-pickup cabinet's name, address and logo, and a button that asks the server for a
 * pickup code, then disables the button for a 61-second countdown. refresh copies the order id,
 * package id, express number and type into fields, and onClick later passes them to
 * PickCodeRequest. The holder is its own HTTP callback: queryPickCode shows a loading dialog, and
 * either callback dismisses it. A successful pickup-code response starts a PickCodeCountDownTimer,
 * which rewrites the button label each second and resets it on finish. Holders are recycled, so
 * refresh cancels a running countdown when the bound order or package changes.
 */
package com.netease.yanxuan.module.orderform.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import common.adapter.ItemModel;
import common.adapter.ViewHolderParams;
import app.dialog.LoadingDialogHelper;
import app.network.ErrorHandler;
import app.http.order.PickCodeRequest;
import app.track.order.DeliveryTracker;
import app.util.ResourceUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder;
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder;
import com.netease.yanxuan.R;
import com.netease.talnolor.http.UrlGenerator;
import com.netease.talnolor.httptask.orderform.DeliveryCabinetVO;
import ui.image.ImageLoadHelper;

/**
 * 订单详情页， 物流信息，自提提货码布局
 */
@ViewHolderParams(params = OrderFormTrackPickCodeViewHolder.Params.class)
public class OrderFormTrackPickCodeViewHolder extends TRecycleViewHolder<DeliveryCabinetVO> implements View.OnClickListener, HttpCallback {

    /**
     * Used twice: to crop the logo URL and as the target size of the rounded image load, so the
     * requested pixels match the drawn size.
     */
    private static final int IMAGE_WIDTH = ResourceUtil.getDimensionPixelSize2(R.dimen.ofta_pick_code_image_width);
    private static final int IMAGE_HEIGHT = ResourceUtil.getDimensionPixelSize2(R.dimen.ofta_pick_code_image_height);
    /**
     * Total countdown of 61 s. CountDownTimer ticks at once on start with about 60999 ms left, and
     * integer division turns that into 60, so the label starts at 60.
     */
    private static final int MILL_SECOND_TO_COUNT_DOWN = 61 * 1000;
    private static final int MILL_SECOND_TO_SECOND = 1000;
    private static final int COUNT_DOWN_INTERVAL_IN_MILL_SECOND = 1 * 1000;

    private TextView mTvName, mTvAddress;
    private SimpleDraweeView mSdImg;
    private Button mBtnPickCode;
    private TextView mTvPickDone;

    /**
     * Non-null only while a countdown runs; cancelCount cancels it and sets it back to null.
     */
    private PickCodeCountDownTimer mCounter;

    /**
     * These four fields hold the request parameters of the last bound item, read by onClick.
     */
    private long mOrderId;
    private long mPackageId;
    private String mExpressNo;
    private int mType;

    /**
     * Set only when the holder's context is an Activity. It is used to dismiss the loading dialog
     * and to guard onTick.
     */
    private Activity mActivity;

    public OrderFormTrackPickCodeViewHolder(View itemView, Context context, RecyclerView recyclerView) {
        super(itemView, context, recyclerView);
    }

    public static class Params extends TBaseRecycleViewHolder.ResIdProvider {
        @Override
        public int resId() {
            return R.layout.view_order_form_track_pick_code;
        }
    }

    @Override
    public void inflate() {
        mTvName = (TextView) view.findViewById(R.id.tv_ofta_pick_code_name);
        mTvAddress = (TextView) view.findViewById(R.id.tv_ofta_pick_code_address);
        mSdImg = (SimpleDraweeView) view.findViewById(R.id.sd_ofta_pick_code_icon);
        mBtnPickCode = (Button) view.findViewById(R.id.btn_ofta_pick_code);
        mTvPickDone = (TextView) view.findViewById(R.id.tv_ofta_pick_code_done);

        // With a non-Activity context mActivity stays null, so the first onTick cancels the
        // countdown and resets the button at once.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }

        mBtnPickCode.setOnClickListener(this);
    }

    @Override
    public void refresh(ItemModel<DeliveryCabinetVO> item) {
        if (item != null && item.getDataModel() != null) {
            DeliveryCabinetVO deliveryCabinetVO = item.getDataModel();

            mTvName.setText(deliveryCabinetVO.name);
            mTvAddress.setText(deliveryCabinetVO.address);

            // A countdown belongs to one order and package. If this recycled holder now shows a
            // different one, the timer is stopped and the button restored so the other row's
            // remaining seconds don't appear here.
            if (mCounter != null && (mOrderId != deliveryCabinetVO.orderId || mPackageId != deliveryCabinetVO.packageId)) {
                cancelCount();
                resetPickCodeButton();
            }
            mOrderId = deliveryCabinetVO.orderId;
            mPackageId = deliveryCabinetVO.packageId;
            mExpressNo = deliveryCabinetVO.expressNo;
            mType = deliveryCabinetVO.type;

            // Must run after the ids are stored; it only toggles visibility between the button and
            // the done label.
            handleButtonWithStatus(deliveryCabinetVO.status);

            String imgUrl = deliveryCabinetVO.logo;
            // Only URLs that UrlGenerator recognises as its image host are cropped; any other URL
            // is loaded unchanged.
            if (UrlGenerator.isImageHost(imgUrl)) {
                imgUrl = UrlGenerator.cropUrl(imgUrl, IMAGE_WIDTH, IMAGE_HEIGHT, 75);
            }
            ImageLoadHelper.loadRoundedUniform(mSdImg, imgUrl, IMAGE_WIDTH, IMAGE_HEIGHT, 0);

            // Fires the show event on every bind, including rebinds of the same item.
            if (listener != null) {
                listener.onEventNotify("event_show_delivery_code", view, getAdapterPosition());
            }
        }
    }

    private void handleButtonWithStatus(int status) {
        switch (status) {
            case 1:
            case 2:
                isPickDone(false);
                break;
            case 4:
                isPickDone(true);
                break;
            // Any other status leaves both views as they were, which on a recycled holder is
            // whatever the previous item set.
            default:

                break;
        }
    }

    /**
     * 自提是否已经成功
     */
    private void isPickDone(boolean done) {
        if (done) { // 已经提取完成
            mTvPickDone.setVisibility(View.VISIBLE);
            mBtnPickCode.setVisibility(View.GONE);
        } else { // 没有已经提取完成
            mTvPickDone.setVisibility(View.GONE);
            mBtnPickCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHttpErrorResponse(int reqType, String urlString, int resultCode, String message) {
        if (mActivity != null) {
            LoadingDialogHelper.dismissProgress(mActivity);
        }
        ErrorHandler.showErrorCode(resultCode, message);
    }

    // http -----------------------------
    @Override
    public void onHttpSuccessResponse(int reqType, String urlString, Object successObj) {
        if (mActivity != null) {
            LoadingDialogHelper.dismissProgress(mActivity);
        }

        // The request is identified by comparing urlString with PickCodeRequest's class name; any
        // other success only dismisses the dialog.
        if (urlString.equals(PickCodeRequest.class.getName())) {
            // 获取验证码信息成功
            startCount();
        }
    }

    /**
     * 模拟验证码倒计时
     */
    private void startCount() {
        // Cancelling first guarantees that only one timer writes to the button when a second
        // success arrives.
        cancelCount();
        // Disabled until onFinish or resetPickCodeButton re-enables it, which blocks repeated
        // requests during the countdown.
        mBtnPickCode.setEnabled(false);
        mCounter = new PickCodeCountDownTimer(MILL_SECOND_TO_COUNT_DOWN, COUNT_DOWN_INTERVAL_IN_MILL_SECOND);
        mCounter.start();
    }

    private void cancelCount() {
        if (mCounter != null) {
            mCounter.cancel();
            mCounter = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ofta_pick_code) { // 获取提货码
            queryPickCode(mOrderId, mPackageId, mType, mExpressNo);

            DeliveryTracker.clickGetCode();
        }
    }

    /**
     * 向服务器请求提货码
     */
    private void queryPickCode(long orderId, long packageId, int type, String expressNo) {
        // The query is sent before the loading dialog is shown; both callbacks dismiss the dialog
        // through mActivity.
        PickCodeRequest codeRequest = new PickCodeRequest(orderId, packageId, type, expressNo);
        codeRequest.query(this);
        if (context instanceof Activity) {
            LoadingDialogHelper.showProgress((Activity) context, true);
        }
    }

    /**
     * Restores the enabled state and the default label that onTick overwrote.
     */
    private void resetPickCodeButton() {
        mBtnPickCode.setEnabled(true);
        mBtnPickCode.setText(ResourceUtil.getString2(R.string.ofta_get_pick_code));
    }

    /**
     * Inner (non-static) class, so it can reach the enclosing holder's button, mActivity and
     * cancelCount.
     */
    public class PickCodeCountDownTimer extends CountDownTimer {

        public PickCodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            resetPickCodeButton();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once the activity is finishing or absent, the countdown is stopped and the button
            // reset instead of updating text.
            if (mActivity != null && !mActivity.isFinishing()) {
                // Remaining whole seconds come from truncating division, e.g. 45500 ms gives 45.
                mBtnPickCode.setText(ResourceUtil.getFormattedString(R.string.ofta_get_pick_code_remain_time, (int) (millisUntilFinished / MILL_SECOND_TO_SECOND)));
            } else {
                cancelCount();
                resetPickCodeButton();
            }
        }
    }
}
