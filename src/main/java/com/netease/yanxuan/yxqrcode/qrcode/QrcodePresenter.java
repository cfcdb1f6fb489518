/*
 * Handles the scan screen's clicks and lifecycle for the activity it wraps. It holds an
 * ImageDecoder built on the activity's QR view, plus a background handler thread where preview
 * stop and restart run in the order they were posted. Resume posts a restart, pause posts a stop,
 * stop turns the torch off and destroy quits the thread. The mIsDecodingLocalBitmap flag is set
 * when the album is opened and cleared on pick, cancel or decode result. While it is set, restarts
 * and the permission dialog are skipped. init must run before any lifecycle callback posts to
 * mHandler.
 */
package com.netease.yanxuan.yxqrcode.qrcode;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.zxing.Result;
import com.netease.hearttouch.htimagepicker.core.HTImagePicker;
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig;
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter;
import com.netease.yanxuan.yxqrcode.R;

import app.util.ResourceUtil;
import media.thumbnail.holder.ClassSource;
import app.qrscan.DecodeCallback;
import app.qrscan.ImageDecoder;
import app.gallery.ImageHelper;
import app.permission.CameraPermission;
import app.permission.StoragePermission;
import app.dialog.LoadingDialogHelper;
import app.dialog2.DialogUtils;
import infocollect.InfoCollector;
import ui.imagepick.ImagePickCallback;

import java.util.List;

public class QrcodePresenter extends BaseActivityPresenter<QrcodeActivity> implements ImagePickCallback {

    /**
     * Bound to the "qrcode_thread" looper, so the posted stopView and resumeView calls run off the
     * UI thread.
     */
    private Handler mHandler;
    private ImageDecoder mQRcodeTools;
    /**
     * Minimum milliseconds between accepted torch taps.
     */
    private static final long TORCH_CLICK_GAP = 1000;
    private boolean mIsDecodingLocalBitmap = false;
    /**
     * Starts at construction time, so torch taps in the first second are ignored.
     */
    private long mLastTorchClickTime = System.currentTimeMillis();
    /**
     * Keeps the permission tip dialog to at most one showing per presenter.
     */
    private boolean mIsPermissionDlgShown = false;

    public QrcodePresenter(QrcodeActivity target) {
        super(target);
    }

    private void showCameraPermissionDialog() {
        if (!CameraPermission.getInstance().hasPermission() && !mIsPermissionDlgShown) {
            mIsPermissionDlgShown = true;
            DialogUtils.showPermissionTipDialog(target, R.string.pia_open_camera_permission_alert);
        }
    }

    public void init() {
        // Needs the activity's views to be inflated already, which is why the activity calls init
        // after building its content.
        mQRcodeTools = new ImageDecoder(target.getQrcodeView());
        HandlerThread handlerThread = new HandlerThread("qrcode_thread");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.htqrcode_view) {
            if (mQRcodeTools != null) {
                mQRcodeTools.resumeView();
            }
        } else if (v.getId() == R.id.ib_light_switch) {
            // For example, with the last toggle at t, a tap at t+800 is ignored and a tap at
            // t+1200 is accepted.
            if (mQRcodeTools != null && System.currentTimeMillis() - mLastTorchClickTime > TORCH_CLICK_GAP) {
          
                // The tag is set by the activity's updateLightSwitchState, so the icon and the
                // torch flip together.
                boolean on = (boolean)v.getTag();
                target.updateLightSwitchState(!on);
                mQRcodeTools.setTorch(!on);
                mLastTorchClickTime = System.currentTimeMillis();
            }

        } else if (v.getId() == R.id.nav_right_container) {
            // Set before the stop is posted, so restarts queued later by onResume or focus changes
            // are skipped while picking.
            mIsDecodingLocalBitmap = true;
            stopPreviewAndDecode();

            ImageHelper.clearCaches(true, false);
            HTPickParamConfig.Builder builder = new HTPickParamConfig.Builder()
                    .setType(0)
                    .setTitle(ResourceUtil.getString(R.string.pia_all_pic_title));

            ClassSource.PickCallback selection = HTImagePicker.INSTANCE.getSettings().newSelection()
                    .setPickActivity(QrcodePickSingleImageActivity.class).setCropEnabled(true);

            // The pick goes through the storage permission helper; results come back to this
            // presenter through onImagePickFinished or onImagePickCanceled.
            StoragePermission.getInstance().startPick(target, builder, selection, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Ends the background thread; stop or restart calls posted after this do not run.
            mHandler.getLooper().quit();
        }
    }

    /**
     * 调用系统相册选了图片以后，此函数返回图片的路径，需要用户在此函数中完成二维码解码工作
     */
    @Override
    public void onImagePickFinished(@Nullable AlbumInfo dir, List<PhotoInfo> list) {
        // An empty or null selection is treated like a cancel, except that the preview is
        // restarted through the handler.
        if (list == null || list.isEmpty()) {
            mIsDecodingLocalBitmap = false;
            initPreviewAndDecode();
            return;
        }

        // 获取选择的图片的路径
        String imagePath = list.get(0).getFilePath();
        try {
            LoadingDialogHelper.show(target);
            // The decode result is handled on the UI thread; then the dialog closes, the flag
            // clears and the preview restarts.
            DecodeCallback callback = result -> target.runOnUiThread(() -> {
                target.onDecodeQRCodeImageResult(result);
                LoadingDialogHelper.dismiss(target);
                mIsDecodingLocalBitmap = false;
                initPreviewAndDecode();
            });
            mQRcodeTools.decode(imagePath, callback);
            InfoCollector.reportPic(3);
        } catch (Exception e) {
            e.printStackTrace();
            LoadingDialogHelper.dismiss(target);
            mIsDecodingLocalBitmap = false;
            initPreviewAndDecode();
        }
    }

    @Override
    public void onImagePickCanceled() {
        mIsDecodingLocalBitmap = false;
        if (mQRcodeTools != null) {
            mQRcodeTools.resumeView();
        }
    }

    private void stopPreviewAndDecode() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mQRcodeTools != null) {
                    mQRcodeTools.stopView();
                }
            }
        });
    }

    private void initPreviewAndDecode() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The view is stopped before it is resumed, so the preview always starts fresh; a
                // failure in stopView is ignored.
                if (mQRcodeTools != null && !mIsDecodingLocalBitmap) {
                    try {
                        mQRcodeTools.stopView();
                    } catch (Exception ignore) {
                    }
                    mQRcodeTools.resumeView();
                }
            }
        });
    }

    @Override
    public void onPause() {
        stopPreviewAndDecode();

        super.onPause();
    }

    @Override
    public void onResume() {
        initPreviewAndDecode();
        super.onResume();
    }

    /**
     * 页面不可见时直接关闭闪光灯
     */
    @Override
    public void onStop() {
        // Whenever the screen is hidden, both the icon state and the hardware torch are reset, so
        // the next tap turns the torch on.
        target.updateLightSwitchState(false);
        mQRcodeTools.setTorch(false);
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The dialog is checked only when focus is gained and no album decode is in progress.
        if (hasFocus) {
            if (mQRcodeTools != null && !mIsDecodingLocalBitmap) {
                showCameraPermissionDialog();
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

}
