/*
 * Runs bank-card number scanning on the camera preview. The inherited base activity builds the
 * camera and overlay, this class initialises the recognition API after creation and pushes every
 * preview frame into it, and an anonymous listener turns the API's outcome into the activity
 * result. On success the card fields go back as Intent extras with RESULT_OK. On retryable
 * failures the API is stopped and a two-button dialog lets the user restart it or give up, while
 * other failures are reported and mapped to a numeric result code. Each path that ends the screen
 * records an event through dataCollect before finish().
 */
package com.netease.epay.brick.ocrkit.bank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.epay.brick.ocrkit.R;
import com.netease.epay.brick.ocrkit.ResultCodeMapper;
import com.sensetime.senseid.sdk.ocr.bank.BankCardApi;
import com.sensetime.senseid.sdk.ocr.bank.BankCardInfo;
import com.sensetime.senseid.sdk.ocr.bank.CloudInfo;
import com.sensetime.senseid.sdk.ocr.bank.OnBankCardScanListener;
import com.sensetime.senseid.sdk.ocr.bank.ResultStatus;
import com.sensetime.senseid.sdk.ocr.common.type.ResultCode;

import java.util.HashMap;
import java.util.Map;

public class BankCardActivity extends BaseBankCardActivity {
    /**
     * Assigned once in the static initializer, always to 0, whether or not the native library
     * loads.
     */
    public static final int NATIVE_LOAD_STATUS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate returns, so this event is recorded even when the base has
        // already finished the activity for a missing camera permission.
        dataCollect("bankOCR", "enter", "bankOCRCollect", null);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Initialisation sits here, after onCreate has set up the views and camera and before
        // onResume calls BankCardApi.start(). pathLic and pathModel are inherited fields, and
        // mListener receives every recognition outcome.
        BankCardApi.init(this, pathLic, pathModel, mListener);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Called for each preview frame once onResume registers this activity as the callback. The
        // mask bounds are in view coordinates, so toCameraRect converts them to the camera plane;
        // rotation and preview size let the API orient and read the frame.
        BankCardApi.inputData(data,
                mCamera.getCameraRotation(),   // 当前相机相对于标准坐标方向旋转的角度
                mCameraPreview.toCameraRect(mOverlayView.getMaskBounds()), // 用户要识别图片的区域，该区域需要在相机平面上
                mCamera.getPreviewSize());   // 当前相机所处的宽高
    }

    private OnBankCardScanListener mListener = new OnBankCardScanListener() {
        // Cached retry dialog: built on the first retryable failure and reused afterwards, so
        // repeated failures never stack dialogs.
        public Dialog dialog = null;

        @Override
        public void onOnlineCheckBegin() {

        }

        @Override
        public void onSuccess(@NonNull BankCardInfo bankCardInfo, @NonNull CloudInfo cloudInfo) {
            // Event fields passed to dataCollect, where result is either success or fail.
            Map dataMap = new HashMap();
            // A null card info sends result code 3001 with an intent_desc extra instead of the
            // card fields.
            if (bankCardInfo != null) {
                dataMap.put("result", "success");
                Intent data = new Intent();
                data.putExtra(EXTRA_CARD_NUMBER, bankCardInfo.getCardNumber());
                data.putExtra(EXTRA_BANK_NAME, bankCardInfo.getBankName());
                data.putExtra(EXTRA_BANK_ID, bankCardInfo.getBankId());
                data.putExtra(EXTRA_CARD_NAME, bankCardInfo.getCardName());
                data.putExtra(EXTRA_CARD_TYPE, bankCardInfo.getCardType());
                data.putExtra(EXTRA_CARD_TYPE, bankCardInfo.getCardType());
                data.putExtra(EXTRA_CARD_IMAGE_RECT, bankCardInfo.getNumberRect());
                // RESULT_OK carries the card number, bank name and id, card name, type and the
                // number's image rectangle under the base class's EXTRA_ keys.
                setResult(Activity.RESULT_OK, data);
            } else {
                dataMap.put("result", "fail");
                dataMap.put("resultdesc", "3001&BankCardInfo is null");
                Intent data = new Intent();
                data.putExtra("intent_desc", "BankCardInfo is null");
                setResult(3001, data);
            }
            dataCollect("bankOCR", "bankOCRDetectResult", "bankOCRDetectResult", dataMap);
            // billCount is only called when both the card and the cloud info exist, and it uses
            // the cloud request id.
            if (cloudInfo != null && bankCardInfo != null) {
                billCount(cloudInfo.getRequestId(), "BANKCARD");
            }
            finish();
        }

        /*
        识别失败的回调，需要重试的情况弹出弹窗，否则上报失败并关闭页面
         */
        @Override
        public void onFailure(final ResultStatus resultStatus, CloudInfo cloudInfo) {
            final ResultCode resultCode = resultStatus.getResultCode();
            // Stopped before deciding, so no frames are processed while the dialog is up;
            // onRetryClick starts it again.
            BankCardApi.stop();
            // Timeouts and detection failures, local or cloud, are retryable. Every other code
            // ends the screen through reportFailure.
            switch (resultCode) {
                case STID_E_TIMEOUT:  // 检测超时
                case STID_E_DETECT_FAIL:  // 检测失败（没有检测到银行卡）
                case STID_E_SERVER_ACCESS:  //请求云端识别错误
                case STID_E_SERVER_DETECT_FAIL: //云端检测到本地识别的图片非银行卡
                case STID_E_SERVER_TIMEOUT:  //检测超时
                    showRetryDialog(resultCode);
                    break;
                default:
                    reportFailure(resultCode);
                    break;
            }
        }

        public final void showRetryDialog(ResultCode resultCode) {
            if (dialog == null)
                dialog = createDialog("提示", "银行卡号识别失败，是否重试？", "手动输入卡号", "再试一次", v -> onCancelClick(v), v -> onRetryClick(v));

            // The isShowing check keeps a later failure from showing an already visible dialog
            // again.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        private void onCancelClick(View v) {
            dialog.dismiss();
            // Guards against finishing twice, for example after onPause has already called
            // finish().
            if (!isFinishing()) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }

        private void onRetryClick(View v) {
            dialog.dismiss();
            // Restarting the API resumes processing of the frames that onPreviewFrame keeps
            // feeding in.
            BankCardApi.start();
        }

        /* 创建双按钮弹窗 */
        public final Dialog createDialog(String title, String msg, String leftText, String rightText, View.OnClickListener clickLeft, View.OnClickListener clickRight) {
            LayoutInflater inflater = LayoutInflater.from(BankCardActivity.this);
            // This local variable shadows the listener's dialog field; showRetryDialog stores the
            // returned instance.
            Dialog dialog = new Dialog(BankCardActivity.this, R.style.popup_dialog_style);
            View dialogView = inflater.inflate(R.layout.epayocr_dialog_with_two_button, null);
            dialog.addContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Not cancelable, so back presses and outside taps cannot dismiss it; the user must
            // pick one of the two buttons.
            dialog.setCancelable(false);

            TextView tvTitle = dialogView.findViewById(R.id.tv_title);
            // Each text view and button is hidden when its text is null or empty, and a hidden
            // button gets no click listener.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }
            TextView tvMsg = dialogView.findViewById(R.id.tv_msg);
            if (TextUtils.isEmpty(msg)) {
                tvMsg.setVisibility(View.GONE);
            } else {
                tvMsg.setVisibility(View.VISIBLE);
                tvMsg.setText(msg);
            }

            Button btnPositive = dialogView.findViewById(R.id.btn_left);
            if (TextUtils.isEmpty(leftText)) {
                btnPositive.setVisibility(View.GONE);
            } else {
                btnPositive.setVisibility(View.VISIBLE);
                btnPositive.setText(leftText);
                btnPositive.setOnClickListener(clickLeft);
            }

            Button btnCancel = dialogView.findViewById(R.id.btn_right);
            if (TextUtils.isEmpty(rightText)) {
                btnCancel.setVisibility(View.GONE);
            } else {
                btnCancel.setVisibility(View.VISIBLE);
                btnCancel.setText(rightText);
                btnCancel.setOnClickListener(clickRight);
            }

            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            return dialog;
        }

        /* 识别失败的情况下关闭页面，统一上报未检测到的错误 */
        public final void reportFailure(final ResultCode resultCode) {
            Map dataMap = new HashMap();
            dataMap.put("result", "fail");
            if (resultCode != null)
                dataMap.put("resultdesc", ResultCodeMapper.getCode(resultCode) + "&" + resultCode.name());
            else dataMap.put("resultdesc", "3001&ResultCode is null");
            dataCollect("bankOCR", "bankOCRDetectResult", "bankOCRDetectResult", dataMap);
            // The mapped numeric code is also the activity result code the caller receives.
            setResult(ResultCodeMapper.getCode(resultCode));
            finish();
        }
    };

    static {
        NATIVE_LOAD_STATUS = 0;
        // Runs once when the class is first loaded, before any instance calls the API. A load
        // error is only printed, and class loading still completes.
        try {
            System.loadLibrary("ocr_bankcard_fortified");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }
}
