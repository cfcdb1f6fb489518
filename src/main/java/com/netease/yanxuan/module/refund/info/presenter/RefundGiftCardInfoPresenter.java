/*
 * Drives a form that files a gift-card return request for one order package. On first start it
 * reads the order id, package id, gift card list, policy link and reason list from the launching
 * intent, then queries the default contact and shows its name and masked mobile. Clicks route
 * through onClick to the reason picker, the policy page or submission, which checks its inputs
 * before sending a GiftCardReturnRequest. Both network replies arrive in the shared success and
 * error callbacks and are told apart by the request class name; a successful submit returns the
 * new apply id to the caller and finishes the screen.
 */
package com.netease.yanxuan.module.refund.info.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.dialog.LoadingDialogHelper;

import app.refund2.RefundContactRequest;

import com.alibaba.fastjson.JSON;
import com.netease.yanxuan.R;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.refund.info.AfterSaleReasonVO;
import com.netease.talnolor.httptask.refund.info.RefundContactVO;
import com.netease.talnolor.httptask.refund.info.RefundRequestSimpleVO;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardRequestVO;
import com.netease.talnolor.httptask.refund.select.ReturnGiftCardVO;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.refund.info.activity.RefundGiftCardInfoActivity;
import com.netease.talnolor.module.refund.info.model.ReasonItem;
import com.netease.yanxuan.module.refund.info.view.ObservableScrollView;
import com.netease.yanxuan.module.userpage.helpcenter.HelpCenterActivity;

import app.refund2.GiftCardReturnRequest;

import app.util.ToastUtils;
import app.util.KeyboardUtil;

import text.StringUtils2;

import intent.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import app.network.ErrorHandler;

import refund.picker.RefundPickerItem;

/**
 * Desc：填写礼品卡申请单 presenter
 */
public class RefundGiftCardInfoPresenter extends BaseActivityPresenter<RefundGiftCardInfoActivity> implements ObservableScrollView.OnScrollChangedListener {
    private String mDefaultName;
    /**
     * Holds the unmasked contact mobile, so getMobile can substitute it while the field still
     * shows the masked form.
     */
    private String mDefaultMobile;
    /**
     * Set only when the picker is confirmed; while null, submission is refused.
     */
    private ReasonItem mSelectedReason;
    private String mOrderId;
    private String mPackageId;
    /**
     * Also serves as the marker that the intent has already been read, checked at the top of
     * onStart.
     */
    private List<ReturnGiftCardVO> mGiftCardList;
    /**
     * Cleared and refilled in place by bindReasonData; the picker receives this same list
     * instance.
     */
    private final List<RefundPickerItem> mReasonItems = new ArrayList<>();
    private String mAfterSaleUrl;

    public RefundGiftCardInfoPresenter(RefundGiftCardInfoActivity target) {
        super(target);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A non-null list means setup already ran, so later starts skip the intent read and the
        // contact query. If "gc_list" was empty the list stays null, and every start repeats both.
        if (mGiftCardList != null) {
            return;
        }
        processIntent();
        // Stops only when an id is null; an empty string passes this check.
        if (processNull()) {
            return;
        }
        getDefaultConsignee();
    }

    private void bindReasonData(List<AfterSaleReasonVO> reasonVOS) {
        mReasonItems.clear();
        // Each ReasonItem gets its position in the parsed list, so the third reason gets index 2.
        int i = 0;
        for (AfterSaleReasonVO vo : reasonVOS) {
            mReasonItems.add(new ReasonItem(vo, i++));
        }
    }

    private boolean processNull() {
        return mOrderId == null || mPackageId == null;
    }

    private void processIntent() {
        Intent intent = target.getIntent();
        mOrderId = IntentUtils.getStringExtra(intent, "orderid", "");
        mPackageId = IntentUtils.getStringExtra(intent, "packageid", "");
        String giftCardStr = IntentUtils.getStringExtra(intent, "gc_list", "");
        if (!TextUtils.isEmpty(giftCardStr)) {
            mGiftCardList = JSON.parseArray(giftCardStr, ReturnGiftCardVO.class);
        }
        mAfterSaleUrl = IntentUtils.getStringExtra(intent, "policy_url", "");
        String refundReasonStr = IntentUtils.getStringExtra(intent, "refund_reason", "");
        if (!TextUtils.isEmpty(refundReasonStr)) {
            List<AfterSaleReasonVO> reasonList = JSON.parseArray(refundReasonStr, AfterSaleReasonVO.class);
            bindReasonData(reasonList);
        }
    }

    public void getDefaultConsignee() {
        // This loading dialog is dismissed in whichever callback answers the contact query, and
        // the error path offers a retry that calls this method again.
        LoadingDialogHelper.showLoading(target, true);
        new RefundContactRequest(mOrderId).query(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The navigation-bar button and the submit button share one path.
            case R.id.nav_right_container:
            case R.id.refund_submit:
                onSubmitClick();
                break;
            case R.id.tv_reason_refund_info:
                onReasonClick();
                break;
            case R.id.tv_check_rules_refund_info:
                HelpCenterActivity.start(target, mAfterSaleUrl);
                break;
            case R.id.tv_cancel_refund_info:
                onPickerCancelClick();
                break;
            case R.id.tv_complete_refund_info:
                onPickerConfirmClick();
                break;
            default:
                break;
        }
    }

    private void onReasonClick() {
        target.showReasonWindow(mReasonItems, mSelectedReason);
    }

    public void onPickerConfirmClick() {
        // The cast assumes the picker holds ReasonItem objects; the item's content is shown as the
        // chosen reason.
        mSelectedReason = (ReasonItem) target.getSelectedReason();
        target.setReason(mSelectedReason.getContent());
        target.dismissPicker();
    }

    public void onPickerCancelClick() {
        target.dismissPicker();
    }

    private void onSubmitClick() {
        // Checks run in order and the first failure shows its hint and returns. For example, with
        // a reason chosen but an empty description, only the description hint appears.
        if (mSelectedReason == null || TextUtils.isEmpty(mSelectedReason.toString())) {
            ToastUtils.showToast(R.string.ria_hint_select_reason);
            return;
        }

        // Requires at least one character of description.
        if (target.getDesc().length() < 1) {
            ToastUtils.showToast(R.string.ria_hint_submit_input_des);
            return;
        }

        if (TextUtils.isEmpty(target.getName())) {
            ToastUtils.showToast(R.string.ria_hint_submit_input_name);
            return;
        }

        if (TextUtils.isEmpty(getMobile())) {
            ToastUtils.showToast(R.string.ria_hint_submit_input_phone);
            return;
        }

        // Shown as not cancelable; dismissed in either callback once the GiftCardReturnRequest
        // answers.
        LoadingDialogHelper.showProgress(target, R.string.cca_commodity_comment_tip_is_submitting, false);
        onGiftCardSubmit();
    }

    @Override
    public void onHttpErrorResponse(int tag, String url, int errorCode, String msg) {
        // Runs for every error before the request type is checked.
        LoadingDialogHelper.dismissLoading(target);
        // The url argument is compared with a request class name, which is how these callbacks
        // tell the two requests apart.
        if (TextUtils.equals(RefundContactRequest.class.getName(), url)) {
            ErrorHandler.showError(target, errorCode, msg, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDefaultConsignee();
                }
            });
        } else if (TextUtils.equals(url, GiftCardReturnRequest.class.getName())) {
            LoadingDialogHelper.dismissProgress(target);
            // When handlePhoneError returns false, a generic failure hint is shown and the error
            // code and message are reported.
            if (!ErrorHandler.handlePhoneError(errorCode, msg)) {
                ToastUtils.showToast(R.string.ria_hint_submit_fail);
                LogUtil.reportError("申请提交失败\n errorMsg:" + msg + " errorCode:" + errorCode);
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int tag, String url, Object data) {
        // Any successful reply hides the error view, including one left from a failed contact
        // query.
        target.showErrorView(false);
        LoadingDialogHelper.dismissLoading(target);
        if (TextUtils.equals(RefundContactRequest.class.getName(), url)) {
            if (data != null) {
                RefundContactVO contactVO = (RefundContactVO) data;
                mDefaultName = contactVO.getName();
                mDefaultMobile = contactVO.getMobile();
                target.setName(mDefaultName);
                // The mobile is shown masked; getMobile later maps the masked text back to
                // mDefaultMobile.
                target.setMobile(StringUtils2.maskMobile(mDefaultMobile));
                target.onDataLoaded();
            }
        } else if (TextUtils.equals(url, GiftCardReturnRequest.class.getName())) {
            LoadingDialogHelper.dismissProgress(target);
            // Only a RefundRequestSimpleVO reply sets RESULT_OK with the "returnid" extra and
            // closes the screen; any other data leaves it open.
            if (data != null && data instanceof RefundRequestSimpleVO) {
                RefundRequestSimpleVO requestSimpleVO = (RefundRequestSimpleVO) data;
                Intent intent = new Intent();
                intent.putExtra("returnid", requestSimpleVO.getApplyId());
                target.setResult(Activity.RESULT_OK, intent);
                target.finish();
            }
        }
    }

    private void onGiftCardSubmit() {
        ReturnGiftCardRequestVO requestVO = new ReturnGiftCardRequestVO();
        // Long.valueOf throws NumberFormatException if either id is empty or not numeric.
        requestVO.setOrderId(Long.valueOf(mOrderId));
        requestVO.setPackageId(Long.valueOf(mPackageId));
        requestVO.setGiftcardList(mGiftCardList);
        // The reason id comes from the AfterSaleReasonVO wrapped inside the ReasonItem, while the
        // reason text comes from the item itself.
        ReasonItem reasonItem = (ReasonItem) target.getSelectedReason();
        String desc = target.getDesc();
        requestVO.setReason(reasonItem.getContent());
        requestVO.setReasonDesc(desc);
        requestVO.setName(target.getName());
        requestVO.setMobile(getMobile());
        requestVO.setReasonId(reasonItem.reasonVO.reasonId);
        new GiftCardReturnRequest(requestVO).query(this);
    }

    /**
     * If the field still holds the masked default, for example the masked number set after the
     * contact query, the stored full number is returned; a number the user typed is returned as
     * entered.
     */
    private String getMobile() {
        String text = target.getMobile();
        if (StringUtils2.isMaskedMobile(text)) {
            return mDefaultMobile;
        } else {
            return text;
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView.State state) {
        // Only a drag hides the keyboard; other scroll states leave it as it is.
        if (state == ObservableScrollView.State.DRAGGING) {
            KeyboardUtil.hideKeyboard(target);
        }
    }

    public TextWatcher getDescWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is 300 minus the current length, so 42 characters shows "258".
                // The watcher does not cap input, so text past 300 characters gives a negative
                // count.
                int length = s.length();
                // 显示剩余可输入字数
                target.setCount(String.valueOf(300 - length));
            }
        };
    }
}
