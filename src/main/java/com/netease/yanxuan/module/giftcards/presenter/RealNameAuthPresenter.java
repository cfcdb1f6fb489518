/*
 * Drives a real-name check screen: the confirm button reads the name, ID type and ID number from
 * RealNameAuthActivity, rejects an empty name or ID with a toast, shows a loading dialog and sends
 * a RealNameAuthRequest. Both HTTP callbacks dismiss that dialog and pass the outcome of this
 * request to a result processor picked in initData. Each processor callback returns whether the
 * activity should finish. Before initData runs the processor is null; success then finishes the
 * screen and failures keep it open.
 */
package com.netease.yanxuan.module.giftcards.presenter;

import android.text.TextUtils;
import android.view.View;

import app.dialog.LoadingDialogHelper;

import app.util.ToastUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.giftcards.activity.RealNameAuthActivity;
import com.netease.yanxuan.module.giftcards.model.InitOrderResultProcessor;
import com.netease.yanxuan.module.giftcards.model.RealNameAuthBaseResultProcessor;
import com.netease.yanxuan.module.giftcards.model.RefundResultProcessor;

import app.network.ErrorHandler;

import giftcard.RealNameAuthRequest;

import toast.Toaster;

/**
 * 实名认证Presenter
 */
public class RealNameAuthPresenter extends BaseActivityPresenter<RealNameAuthActivity> {

    private int mResuqestFrom;
    private boolean mIsLocked;
    /**
     * Opaque payload kept from initData and passed unchanged to every onSuccess and onFailure
     * call.
     */
    private String mExtraData;
    private RealNameAuthBaseResultProcessor mResultProcessor;

    public RealNameAuthPresenter(RealNameAuthActivity target) {
        super(target);
    }

    public void initData(int resuqestFrom, boolean isLocked, String extraData) {
        mResuqestFrom = resuqestFrom;
        mIsLocked = isLocked;
        mExtraData = extraData;
        // The request source picks the processor: 1 gives InitOrderResultProcessor, 2 gives
        // RefundResultProcessor, and any other value gives the base processor.
        switch (mResuqestFrom) {
            case 1:
                mResultProcessor = new InitOrderResultProcessor();
                break;
            case 2:
                mResultProcessor = new RefundResultProcessor();
                break;
            default:
                mResultProcessor = new RealNameAuthBaseResultProcessor();
                break;
        }
    }

    /**
     * 响应返回键
     */
    public boolean onBackPressed() {
        // Returns true when no processor is set; otherwise the processor decides and receives the
        // activity to act on.
        return mResultProcessor == null || mResultProcessor.onBackPressed(target);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_btn) {
            String name = target.getAuthName();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showToastByResId(R.string.real_name_no_name);
                return;
            }
            String idCard = target.getIdCardNumber();
            if (TextUtils.isEmpty(idCard)) {
                ToastUtils.showToastByResId(R.string.real_name_no_id_card);
                return;
            }
            int idCardType = target.getIdCardType();
            LoadingDialogHelper.show(target, false);
            RealNameAuthRequest request = new RealNameAuthRequest(name, idCardType, idCard);
            // The result arrives later in onHttpSuccessResponse or onHttpErrorResponse, and both
            // dismiss the dialog shown above.
            putRequest(request.query(this));
        }
    }

    @Override
    public void onHttpErrorResponse(int requestId, String rtnType, int code, String msg) {
        // Dismissed before the type check, so the dialog closes for any failed request, not only
        // this one.
        LoadingDialogHelper.dismiss(target);
        if (RealNameAuthRequest.class.getName().equals(rtnType)) {
            // Code 661 puts the screen into its locked state and reports failure with the locked
            // flag true; the activity finishes only if a processor exists and asks for it.
            if (code == 661) {
                target.setAuthLockState(true);
                ToastUtils.showToast(msg);
                if (mResultProcessor != null && mResultProcessor.onFailure(target, true, mExtraData)) {
                    target.finish();
                }
            } else if (code == 662) {
                ToastUtils.showToast(msg);
                if (mResultProcessor == null || mResultProcessor.onSuccess(target, mExtraData)) {
                    target.finish();
                }
            } else {
                ErrorHandler.showErrorCode(code, msg);
                if (mResultProcessor != null && mResultProcessor.onFailure(target, false, mExtraData)) {
                    target.finish();
                }
            }
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestId, String rtnType, Object response) {
        LoadingDialogHelper.dismiss(target);
        if (RealNameAuthRequest.class.getName().equals(rtnType)) {
            Toaster.showResId(R.string.real_name_auth_success);
            if (mResultProcessor == null || mResultProcessor.onSuccess(target, mExtraData)) {
                target.finish();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Also dismissed here so the loading dialog does not stay up if the activity stops before
        // a response arrives.
        LoadingDialogHelper.dismiss(target);
    }
}
