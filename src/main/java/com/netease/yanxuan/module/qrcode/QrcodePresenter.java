/*
 * Drives the scanner page: lifecycle callbacks start and stop the camera preview and decoding, and
 * clicks handle torch, focus and album picking. Camera start and stop are posted to a private
 * background HandlerThread, so they run in the order posted and off the UI thread.
 * mIsDecodingLocalBitmap is set while an album image is being picked or decoded; it stops preview
 * restarts and the permission dialog until decoding ends. init must run before onResume or
 * onPause, because both post to mHandler without a null check.
 */
package com.netease.yanxuan.module.qrcode;

import app.ui.dialog2.ProgressDialogUtil;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import com.netease.hearttouch.htimagepicker.core.ImagePickListener;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.hearttouch.htimagepicker.core.pick.HTPickManager;
import com.netease.htqrcode.QRCodeResultListener;
import com.netease.htqrcode.QRCodeTools;
import com.netease.libs.yxcommonbase.thread.ThreadUtils;
import com.netease.yanxuan.R;
import com.netease.yanxuan.common.util.media.ImageLoadUtils;
import com.netease.yanxuan.common.util.permission.PermissionManager;
import com.netease.yanxuan.common.util.permission.PhotoPickerManager;
import app.util3.ResourceUtil;
import com.netease.yanxuan.common.yanxuan.util.dialog.DialogBuilder;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;

import java.util.List;

/**
 * 扫码页面 presenter
 */
public class QrcodePresenter extends BaseActivityPresenter<QrcodeActivity> implements View.OnClickListener, ImagePickListener {
    /**
     * Minimum time in milliseconds between two torch toggles.
     */
    private static final long TORCH_CLICK_GAP = 1000L;

    private QRCodeTools mQRcodeTools;
    private Handler mHandler;
    private boolean mIsDecodingLocalBitmap = false;
    /**
     * Set to construction time, so a torch tap within the first second of the presenter's life is
     * ignored.
     */
    private long mLastTorchClickTime = System.currentTimeMillis();
    /**
     * Limits the camera-permission alert to one showing per presenter.
     */
    private boolean mIsPermissionDlgShown = false;

    public QrcodePresenter(QrcodeActivity activity) {
        super(activity);
    }

    public void init() {
        mQRcodeTools = new QRCodeTools(target.getQrcodeView());
        HandlerThread thread = new HandlerThread("qrcode_thread");
        thread.start();
        // The handler is bound to the new thread's looper, so posted camera work runs on that
        // thread.
        mHandler = new Handler(thread.getLooper());
    }

    @Override
    public void onResume() {
        // The start is posted before super.onResume, and the decoding flag is checked only when
        // the task runs, so an album decode that is still going prevents the restart.
        initPreviewAndDecode();
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The alert is skipped while an album image is being picked or decoded, and before init
        // has created the tools.
        if (hasFocus && mQRcodeTools != null && !mIsDecodingLocalBitmap) {
            showCameraPermissionDialog();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    private void showCameraPermissionDialog() {
        if (!PermissionManager.getInstance().hasCameraPermission() && !mIsPermissionDlgShown) {
            mIsPermissionDlgShown = true;
            DialogBuilder.showAlert(target, R.string.pia_open_camera_permission_alert);
        }
    }

    @Override
    public void onPause() {
        stopPreviewAndDecode();
        super.onPause();
    }

    @Override
    public void onStop() {
        target.updateLightSwitchState(false);
        // Leaving the page resets both the icon state and the real torch to off.
        mQRcodeTools.setTorch(false);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Quitting the looper ends the background thread and drops any start or stop tasks
            // still queued.
            mHandler.getLooper().quit();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_light_switch:
                if (mQRcodeTools == null) {
                    break;
                }
                long now = System.currentTimeMillis();
                //避免过快频繁地切换闪光灯
                if ((now - mLastTorchClickTime) > TORCH_CLICK_GAP) {
                    boolean curr = (Boolean) v.getTag();
                    target.updateLightSwitchState(!curr);
                    mQRcodeTools.setTorch(!curr);
                    mLastTorchClickTime = System.currentTimeMillis();
                }
                break;

            case R.id.htqrcode_view:
                if (mQRcodeTools != null) {
                    // Tapping the scanner area triggers an autofocus.
                    mQRcodeTools.autoFocus();
                }
                break;

            case R.id.nav_right_container:
                // The flag is set before the preview is stopped and the picker opens, so the
                // onResume and focus gain that follow the picker do not restart the camera while
                // its image is still pending.
                mIsDecodingLocalBitmap = true;
                stopPreviewAndDecode();
                ImageLoadUtils.setPauseLoading(true, false);
                // A single-image pick in QrcodePickSingleImageActivity, with setMaxCount set to 0
                // and the all-pictures title.
                HTPickParamConfig.Builder paramBuilder = new HTPickParamConfig.Builder()
                        .setMaxCount(0)
                        .setTitle(ResourceUtil.getString(R.string.pia_all_pic_title));
                HTPickManager.PickerBuilder pickerBuilder = HTImagePicker.INSTANCE.getPicker().newBuilder()
                        .setTargetActivity(QrcodePickSingleImageActivity.class)
                        .setSingle(true);
                PhotoPickerManager.getInstance().startPick((Context) target, paramBuilder, pickerBuilder, this);
                break;

            default:
                break;
        }
    }

    private void initPreviewAndDecode() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The flag is read when the task runs on the handler thread, not when it is
                // posted.
                if (mQRcodeTools != null && !mIsDecodingLocalBitmap) {
                    mQRcodeTools.initPreviewAndDecode();
                }
            }
        });
    }

    private void stopPreviewAndDecode() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mQRcodeTools != null) {
                    mQRcodeTools.stopPreviewAndDecode();
                }
            }
        });

    }


    @Override
    public void onImagePickFinished(AlbumInfo albumInfo, List<PhotoInfo> list) {
        if (list != null && !list.isEmpty()) {
            // Only the first picked image is decoded.
            String path = list.get(0).getFilePath();
            try {
                ProgressDialogUtil.showDefaultProgressDialog(target);
                // The decode callback may arrive on another thread, so the result, dialog
                // dismissal, flag reset and preview restart are moved onto the UI thread.
                QRCodeResultListener callback = s -> {
                    ((QrcodeActivity)target).runOnUiThread(() -> {
                        ((QrcodeActivity)target).onDecodeQRCodeImageResult(s);
                        ProgressDialogUtil.dismissProgressDialog((Activity) target);
                        mIsDecodingLocalBitmap = false;
                        initPreviewAndDecode();
                    });
                };
                mQRcodeTools.decodeBitmap(path, callback);
            } catch (Exception e) {
                e.printStackTrace();
                ProgressDialogUtil.dismissProgressDialog((Activity) target);
                mIsDecodingLocalBitmap = false;
                initPreviewAndDecode();
            }
        } else {
            // An empty or null pick just clears the flag and restarts the preview.
            mIsDecodingLocalBitmap = false;
            initPreviewAndDecode();
        }

    }

    @Override
    public void onImagePickCanceled() {
        // Clearing the flag lets a later onResume or focus change start the camera again; here
        // only an autofocus is requested.
        mIsDecodingLocalBitmap = false;
        if (mQRcodeTools != null) {
            mQRcodeTools.autoFocus();
        }
    }
}
