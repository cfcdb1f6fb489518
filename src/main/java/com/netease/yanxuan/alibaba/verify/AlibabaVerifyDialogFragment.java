/*
 * Runs a full-screen dialog where the user types a new mobile number and submits it with the
 * server-issued token. onCreate reads the token model, verify type and tag from the arguments.
 * onViewCreated wires the input, submit and close controls. submitVerify sends a BindMobileRequest
 * with this fragment as its callback. The two HTTP callbacks then close the progress dialog and
 * handle success, code 631, code 714 or any other error; the 631 path can resubmit with force set
 * to true.
 */
package com.netease.yanxuan.alibaba.verify;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.netease.epay.sdk.base.simpleimpl.SimpleTextWatcher;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade;
import com.netease.yanxuan.module.login.activity.AccountInputLayout;
import com.netease.yanxuan.module.userpage.security.activity.BindMobileActivity;

import app.http.request.ResponseCallback;
import text.StringUtils2;
import app.net.http.NetworkErrorHandler;
import app.util3.ResourceUtil;
import app.dialog.DialogHelper;
import app.ui.dialog.builder.BaseAlertBuilder;
import app.ui.dialog2.DialogUtil;
import app.ui.dialog2.ProgressDialogUtil;
import app.statusbar2.StatusBarUtils;
import app.verify.alibaba.BindMobileRequest;
import app.verify.alibaba.LocalNumberTracker;

/**
 * desc：阿里手机号一键登录 新号码验证弹窗
 */
public class AlibabaVerifyDialogFragment extends FullScreenDialogWithoutDowngrade implements ResponseCallback {
    /**
     * Argument keys read in onCreate; submitVerify dereferences model.token, so KEY_MODEL must
     * hold an AlibabaTokenModel.
     */
    public static String KEY_MODEL = "KEY_FOE_VO";
    public static String KEY_TYPE = "KEY_FOE_TYPE";
    public static String KEY_TAG = "KEY_FOE_TAG";

    public AlibabaTokenModel tokenModel;
    public AccountInputLayout accountInput;
    public View submitButton;
    /**
     * Read from arguments, defaulting to 0, and sent with the bind request.
     */
    public int verifyType;
    /**
     * Read from arguments, defaulting to 0, and passed on to BindMobileActivity only in the 714
     * error path.
     */
    public int verifyTag;
    /**
     * Set by the caller after construction and may stay null; every use below checks for null
     * first.
     */
    public VerifyCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tokenModel = (AlibabaTokenModel) getArguments().getSerializable(KEY_MODEL);
            verifyType = getArguments().getInt(KEY_TYPE, 0);
            verifyTag = getArguments().getInt(KEY_TAG, 0);
        }
        // Logs one view event each time the fragment is created.
        LocalNumberTracker.reportView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog res = super.onCreateDialog(savedInstanceState);
        // Paints the dialog window's status bar white before the dialog is returned.
        StatusBarUtils.setStatusBarColor(res.getWindow(), ResourceUtil.getColor3(R.color.white), true, 1);
        return res;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_alibaba_verify, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        accountInput = (AccountInputLayout) view.findViewById(R.id.lv_num_input);
        accountInput.clearInput();
        accountInput.setCurrentMode(1);
        accountInput.setOutTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only while the input is non-empty; the mobile format is
                // checked later in submitVerify.
                submitButton.setEnabled(!TextUtils.isEmpty(accountInput.getInputContent())
                        && !TextUtils.isEmpty(accountInput.getInputContent()));
            }
        });
        // The watcher above only reads this field on later text changes, so the field is set
        // before it is needed.
        submitButton = view.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first attempt always sends force as false; only the 631 confirm path resends
                // with true.
                submitVerify(tokenModel, false);
                // Runs after submitVerify returns, so it is logged even when an invalid number
                // made submitVerify return early.
                LocalNumberTracker.reportSubmit();
            }
        });

        accountInput.setHintText(ResourceUtil.getString3(R.string.alibaba_input_hind));
        accountInput.showKeyboard();
        view.findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Using dismissAllowingStateLoss avoids an exception if the host state has already
                // been saved.
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * 提交数据
     */
    public final void submitVerify(AlibabaTokenModel model, boolean force) {
        // An invalid number returns silently: no progress dialog, no request and no callback.
        if (!StringUtils2.isValidMobile(accountInput.getInputContent())) {
            return;
        }
        // This progress dialog is closed first in both HTTP callbacks.
        ProgressDialogUtil.showProgressDialogCancelable(getActivity(), true);
        BindMobileRequest request = new BindMobileRequest(accountInput.getInputContent(), model.token, force, verifyType);
        request.query(this);
    }

    /**
     * 验证结果回调
     *
     */
    public interface VerifyCallback {

        /**
         * 验证成功
         * @param mobile
         */
        void onVerifySuccess(String mobile);

        /**
         * 验证失败
         */
        void onVerifyFailed(String reason);
    }


    @Override
    public void onHttpSuccessResponse(int requestCode, String url, Object res) {
        // The number is read from the input at response time, so the callback gets whatever the
        // field holds now.
        ProgressDialogUtil.dismissProgressDialog(getActivity());
        if (callback != null) {
            callback.onVerifySuccess(accountInput.getInputContent());
        }
        dismissAllowingStateLoss();
        // The result code logged here is 1 for success; the error paths log 2 or 3.
        LocalNumberTracker.reportResult(1);
    }

    @Override
    public void onHttpErrorResponse(int requestCode, String url, int resCode, String msg) {
        // The progress dialog is closed before any branch, so it never stays open after a
        // response.
        ProgressDialogUtil.dismissProgressDialog(getActivity());
        // For code 631 the server message is shown with continue and cancel choices. Continue
        // resubmits with force set to true and keeps this dialog open. Cancel closes it. No result
        // is logged here, and the callback is not called.
        if (631 == resCode) {
            BaseAlertBuilder builder = DialogUtil
                    .newDialogBuilder(getActivity())
                    .setMessage(msg);
            builder.setConfirmTextAlias(ResourceUtil.getString3(R.string.account_security_continue_bind));
            builder.setCancelTextAlias(ResourceUtil.getString3(R.string.cancel));
            builder.setCancelListener(new DialogHelper.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int which, int position) {
                    dismissAllowingStateLoss();
                    return true;
                }
            });
            builder.setConfirmListener(new DialogHelper.DialogClickListener() {
                @Override
                public boolean onDialogClick(AlertDialog dialog, int which, int position) {
                    submitVerify(tokenModel, true);
                    return true;
                }
            });
            builder.showRaw();
        } else if (resCode == 714) {
            LocalNumberTracker.reportResult(2);
            NetworkErrorHandler.handleBadRequest(msg);
            BindMobileActivity.start(getActivity(), 1, null, verifyTag);
            dismissAllowingStateLoss();
        } else {
            // For any other code the fragment logs result 3, closes itself, shows the error and
            // reports failure with an empty reason.
            LocalNumberTracker.reportResult(3);
            dismissAllowingStateLoss();
            NetworkErrorHandler.handleError(resCode, msg);
            if (callback != null) {
                callback.onVerifyFailed("");
            }
        }
    }
}
