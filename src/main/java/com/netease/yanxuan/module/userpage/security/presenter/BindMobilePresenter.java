/*
 * Runs a mobile verification screen. It loads the tip text from the server unless one was passed
 * in, shows a loading dialog while the verify view works, and reacts to its outcome. At step 2 a
 * success opens another BindMobileActivity for a result, carrying the returned ticket. At other
 * steps a task posts a MobileVerifyEvent with code 0 after one second and finishes the screen. On
 * destroy, any pending task runs at once; if no success was ever posted, code -1 is posted
 * instead.
 */
package com.netease.yanxuan.module.userpage.security.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.netease.hearttouch.hteventbus.EventBus;
import com.netease.yanxuan.R;
import com.netease.talnolor.eventbus.MobileVerifyEvent;
import com.netease.talnolor.httptask.accountsecurity.NoticeModel;
import com.netease.talnolor.httptask.accountsecurity.VerifyOldMobileModel;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.module.userpage.security.activity.BindMobileActivity;
import com.netease.yanxuan.module.userpage.security.view.VerifyMobileView;

import app.dialog2.DialogUtils;

import app.dialog.DialogUtil;
import app.dialog.LoadingDialogHelper;

import app.accountsecurity.MobileVerifyNoticeRequest;

import app.util.HandlerUtil;
import app.util.ResourceUtil;

public class BindMobilePresenter extends BaseActivityPresenter<BindMobileActivity> implements VerifyMobileView.VerifyMobileCallback {
    private static final int DELAY_CLOSE_IN_MS = 1000;
    /**
     * Set only inside the success task; it stops a second success post and suppresses the -1 event
     * in onDestroy.
     */
    private boolean mVerifyFlag;
    /**
     * The delayed success task, kept so that onDestroy can post its success at once.
     */
    private Runnable mPendingSuccess;
    /**
     * Step 2 chains to a further bind screen, step 3 also sets RESULT_OK, and any other value just
     * posts success and closes.
     */
    private int mBindStep;
    /**
     * Passed unchanged on every MobileVerifyEvent this presenter posts.
     */
    private int mEventTag;
    /**
     * Kept so that step 2 can forward the same tip to the next screen.
     */
    private String mTipStr;

    public BindMobilePresenter(BindMobileActivity target) {
        super(target);
    }

    public void init(int step, String tipStr, int eventTag) {
        mBindStep = step;
        mEventTag = eventTag;
        if (TextUtils.isEmpty(tipStr)) {
            // An empty or null tip triggers a server fetch; onHttpSuccessResponse fills mTipStr
            // when the answer arrives.
            putRequest(new MobileVerifyNoticeRequest().query(this));
        } else {
            mTipStr = tipStr;
            target.setTip(mTipStr);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes only at step 2, when the screen started with request code 202 returns RESULT_OK.
        if (requestCode == 202 && 2 == mBindStep && Activity.RESULT_OK == resultCode) {
            target.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A success still waiting for its delay is posted now, and the task does nothing later.
        if (mPendingSuccess != null) {
            mPendingSuccess.run();
        }
        // Reached when no success task has run, for example when the user leaves before verifying;
        // posts code -1 with no data.
        if (!mVerifyFlag) {
            EventBus.getDefault().post(new MobileVerifyEvent(-1, null, mEventTag));
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String tag, Object result) {
        // Responses are matched by the request class name used as the tag; other tags are ignored.
        if (MobileVerifyNoticeRequest.class.getName().equals(tag)) {
            if (result instanceof NoticeModel) {
                mTipStr = ((NoticeModel) result).content;
                target.setTip(mTipStr);
            }
        }
    }

    /**
     * A failed notice fetch leaves the tip unset.
     */
    @Override
    public void onHttpErrorResponse(int requestType, String tag, int errCode, String errMsg) {
    }

    @Override
    public boolean onStartVerifyMobile(String mobile) {
        // The dialog stays up until the failure or success callback dismisses it.
        LoadingDialogHelper.show(target, true);
        return false;
    }

    @Override
    public boolean onVerifyMobileFailure(int errorCode, String message, final String rawData) {
        LoadingDialogHelper.dismiss(target);
        // 631: the mobile number is already bound, offer to bind it anyway
        if (631 == errorCode) {
            DialogUtil.createBuilder(target)
                    .setTitle(message)
                    .setPositiveText(ResourceUtil.getString(R.string.account_security_continue_bind))
                    .setNegativeText(ResourceUtil.getString(R.string.cancel))
                    .setPositiveListener(new DialogUtils.DialogClickListener() {
                        @Override
                        public boolean onDialogClick(AlertDialog alertDialog, int button, int which) {
                            if (target != null) {
                                target.forceBindMobile();
                            }
                            return true;
                        }
                    }).show();
        }
        return false;
    }

    @Override
    public boolean onVerifyMobileSuccess(Object model, final String rawData) {
        LoadingDialogHelper.dismiss(target);
        if (mBindStep == 2) {
            // Falls back to an empty ticket when the model is not a VerifyOldMobileModel.
            String resultCode = "";
            if (model instanceof VerifyOldMobileModel) {
                resultCode = ((VerifyOldMobileModel) model).ticket;
            }
            BindMobileActivity.startForResult(target, mTipStr, resultCode);
            return false;
        } else {
            // The success effect happens at most once: the handler runs it after 1000 ms, or
            // onDestroy runs it earlier, and mVerifyFlag makes the second run return.
            mPendingSuccess = new Runnable() {
                @Override
                public void run() {
                    if (mVerifyFlag) {
                        return;
                    }
                    mVerifyFlag = true;
                    EventBus.getDefault().post(new MobileVerifyEvent(0, rawData, mEventTag));
                    // The finishing check covers the run from onDestroy, where the activity is
                    // already going away.
                    if (target != null && !target.isFinishing()) {
                        target.finish();
                    }
                }
            };
            HandlerUtil.postDelayed(mPendingSuccess, DELAY_CLOSE_IN_MS);
            // Set right away, so the result is already RESULT_OK when the delayed finish happens.
            if (mBindStep == 3) {
                target.setResult(Activity.RESULT_OK);
            }
        }
        return true;
    }
}
