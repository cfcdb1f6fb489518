/*
 * Base screen for an interactive liveness check. It makes the status bar transparent and starts
 * the camera preview in onResume. In onPreviewFrame it feeds each NV21 frame to
 * InteractiveLivenessApi, together with the on-screen mask area converted to preview coordinates,
 * once a subclass sets mStartInputData. onPause undoes this: it stops input, releases the liveness
 * API and the session, and stops the preview. Subclasses fill mCurrentStepBeans, assign the views
 * and the camera before onResume runs, and report outcomes through the three abstract exit
 * methods; camera failures in this class go through failExit.
 */
package com.netease.epay.brick.stface;

import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.epay.brick.stface.fragment.MotionStepControlFragment;
import com.netease.epay.brick.stface.type.StepBean;
import com.netease.epay.brick.stface.util.ErrorNoticeHelper;
import com.netease.epay.brick.stface.util.SenseSessionManager;
import com.netease.epay.brick.ocrkit.AbstractOverlayView;
import com.netease.epay.brick.stface.view.SenseCameraPreview;
import com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.PixelFormat;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.Size;
import com.sensetime.senseid.sdk.liveness.interactive.type.BoundInfo;

import java.util.ArrayList;
import java.util.List;

import camera.CameraErrorListener;
import camera.CameraSession;

public abstract class BaseFaceActivity extends FragmentActivity implements Camera.PreviewCallback, CameraErrorListener {
    // 当前交互活体的动作类型序列
    // 必须实例化，不能是null
    protected final List<StepBean> mCurrentStepBeans = new ArrayList<>();
    // 提示操作上下步骤的容器的fragment
    protected MotionStepControlFragment mMotionStepControlFragment;
    // 交互活体难度系数，默认为2
    protected int mDifficulty = 2;
    // 交互活体动作序列(这四个int分别对应 0:眨眼，1:张嘴，2:摇头，3:点头 动作)
    protected int[] mSequences = new int[]{0, 1, 3, 2};
    // 是否需要交互活体文字提示声音
    protected boolean mIsVoiceOn = true;
    // 遮罩界面
    protected AbstractOverlayView mOverlayView = null;
    // 摄像头展示界面
    protected SenseCameraPreview mCameraPreviewView = null;
    // 提示文本
    protected TextView mTipsView = null;
    // 交互活体正在执行当中
    protected boolean mMotionDetecting;
    // 输入帧数据中
    protected boolean mStartInputData = false;
    // 当前步骤
    protected int mCurrentMotionIndex = -1;
    // 相机
    protected CameraSession mSenseCamera = null;

    /**
     * This class calls it with code "-203" from onResume and from onCameraError when the camera
     * cannot be opened.
     */
    public abstract void failExit(String code, String msg);

    public abstract void successExit(String code, byte[] firstFrame, String key, List<byte[]> getBestFrame);

    public abstract void failWithResultCode(ResultCode resultCode, String deviceId);

    public String getMapErrorNotice(ResultCode errorCode) {
        return ErrorNoticeHelper.getMapErrorNotice(this, errorCode);
    }

    /**
     * Maps motion codes 0 to 3 to their description strings; any other code returns null, so
     * callers must handle a null result.
     */
    public String getMotionDescription(int motionType) {
        switch (motionType) {
            case 0:
                return getResources().getString(R.string.epaystface_common_blink_description);
            case 1:
                return getResources().getString(R.string.epaystface_common_mouth_description);
            case 2:
                return getResources().getString(R.string.epaystface_common_yaw_description);
            case 3:
                return getResources().getString(R.string.epaystface_common_nod_description);
        }
        return null;
    }

    /**
     * Uses the same code mapping as getMotionDescription but returns the short tag text; unknown
     * codes also return null.
     */
    public String getMotionName(int motionType) {
        switch (motionType) {
            case 0:
                return getResources().getString(R.string.epaystface_common_blink_tag);
            case 1:
                return getResources().getString(R.string.epaystface_common_mouth_tag);
            case 2:
                return getResources().getString(R.string.epaystface_common_yaw_tag);
            case 3:
                return getResources().getString(R.string.epaystface_common_nod_tag);
        }
        return null;
    }

    public String getRealErrorNotice(ResultCode inputErrorCode) {
        return ErrorNoticeHelper.getRealErrorNotice(this, inputErrorCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 创建activity时，做状态栏全屏
        Window window = getWindow();
        // Drops the translucent status flag and lets the window draw the bar background, so the
        // transparent color set next is used.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Layout-fullscreen together with layout-stable lets the content extend under the status
        // bar while the insets stay stable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Also clears translucent navigation, so both system bars are drawn by the window itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS |
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onPause() {
        // Cleared first so any preview frame delivered during teardown is ignored instead of being
        // passed to the API that is released on the next line.
        mStartInputData = false;
        InteractiveLivenessApi.release();
        SenseSessionManager.getInstance().stop();
        mCameraPreviewView.stop();
        mCameraPreviewView.release();
        super.onPause();
    }


    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Nothing is sent until a subclass starts input.
        if (!mStartInputData) {
            return;
        }

        // 获取当前屏幕上预览界面的展示尺寸
        int viewWidth = mCameraPreviewView.getWidth();
        int viewHeight = mCameraPreviewView.getHeight();
        // The whole preview view, converted by the preview into frame coordinates, is passed as
        // the region of interest.
        Rect ROI = mCameraPreviewView.convertViewRect(new Rect(0, 0, viewWidth, viewHeight));
        // 根据不同的自定义遮罩特征，转换人脸框大小
        Rect maskBounds = mOverlayView.getMaskBounds();
        // If the overlay has no mask bounds, the frame is skipped.
        if (maskBounds != null) {
            Size frameSize = new Size(mSenseCamera.getPreviewSize().getWidth(), mSenseCamera.getPreviewSize().getHeight());
            // The third value is three eighths of the mask width in integer math, with the
            // multiplication done first: a mask 400 px wide gives 1200 / 8 = 150.
            BoundInfo boundInfo = new BoundInfo(maskBounds.centerX(), maskBounds.centerY(), maskBounds.width() *3/8);
            BoundInfo previewBoundInfo = mCameraPreviewView.convertViewBoundInfo(boundInfo);
            // 送入帧数据
            InteractiveLivenessApi.inputData(data, PixelFormat.NV21, frameSize, ROI, true, mSenseCamera.getRotationDegrees(), previewBoundInfo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 启动相机预览
        try {
            // The error callback is registered before start, so a failure to open the camera
            // during start reaches onCameraError.
            mCameraPreviewView.setOnCameraErrorCallback(this);
            mCameraPreviewView.start(mSenseCamera);
            // 设置预览帧回调
            mSenseCamera.setOnPreviewFrameCallback(this);
        } catch (Exception e) {
            failExit("-203", "打开相机出错");
        }
    }

    @Override
    public void onCameraError() {
        // 相机打开出错
        failExit("-203", "打开相机出错");
    }
}
