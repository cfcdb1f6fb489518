package com.netease.epay.brick.stface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.netease.epay.brick.ocrkit.AbstractOverlayView;
import com.netease.epay.brick.stface.fragment.MotionStepControlFragment;
import com.netease.epay.brick.stface.type.StepBean;
import com.netease.epay.brick.stface.util.ImageEncoder;
import com.netease.epay.brick.stface.util.SenseSessionManager;
import com.netease.epay.brick.stface.view.SenseCameraPreview;
import com.netease.epay.sdk.face.view.FaceDialog;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import camera.CameraSession;

/**
 * The interactive liveness screen: the camera's preview under a round mask, the bar of motions
 * (mSequences) and the tip of the current motion. Frames go to the liveness detector while a check
 * runs; its answer ends the check through successExit, or failWithResultCode.
 */
public abstract class MotionLivenessActivity extends BaseFaceActivity {
    private static final int STEPS_ID = View.generateViewId();

    protected final DialogHolder mDialogHolder = new DialogHolder(this);

    public abstract void successExit(String lastActionType, byte[] liveFile, List<byte[]> livePics);

    public abstract void finishFace(String code, String msg, String extra);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mCameraPreviewView = new SenseCameraPreview(this);
        root.addView(mCameraPreviewView);
        mOverlayView = new RoundOverlayView(this);
        root.addView(mOverlayView);
        mTipsView = new TextView(this);
        mTipsView.setGravity(Gravity.CENTER);
        root.addView(mTipsView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        FrameLayout steps = new FrameLayout(this);
        steps.setId(STEPS_ID);
        root.addView(steps, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        // The motions the begin page asks for (the server's sequence), else the default ones.
        int[] sequences = getIntent().getIntArrayExtra("extra_sequences");
        if (sequences != null) {
            mSequences = sequences;
        }
        for (int motion : mSequences) {
            mCurrentStepBeans.add(new StepBean(getMotionName(motion)));
        }
        mMotionStepControlFragment = MotionStepControlFragment.newInstance();
        mMotionStepControlFragment.setStepBeans(mCurrentStepBeans);
        getSupportFragmentManager().beginTransaction().replace(STEPS_ID, mMotionStepControlFragment).commitNow();
        mSenseCamera = new CameraSession(this, 640, 480);
    }

    /**
     * Each time the screen comes back the check starts again; the camera then opens (or the check
     * ends with -203).
     */
    @Override
    public void onResume() {
        rebegin();
        super.onResume();
    }

    /**
     * Starts the check again from its first motion.
     */
    public void rebegin() {
        mCurrentMotionIndex = 0;
        for (StepBean bean : mCurrentStepBeans) {
            bean.setState(StepBean.StepState.STEP_UNDO);
        }
        if (!mCurrentStepBeans.isEmpty()) {
            mCurrentStepBeans.get(0).setState(StepBean.StepState.STEP_CURRENT);
            mTipsView.setText(getMotionDescription(mSequences[0]));
        }
        if (mMotionStepControlFragment.getView() != null) {
            mMotionStepControlFragment.resetSteps();
        }
        mMotionDetecting = true;
        SenseSessionManager.getInstance().start();
        mStartInputData = true;
    }

    @Override
    public void successExit(String code, byte[] firstFrame, String key, List<byte[]> bestFrames) {
        mMotionDetecting = false;
        successExit(code, firstFrame, bestFrames);
    }

    @Override
    public void failExit(String code, String msg) {
        mMotionDetecting = false;
        mStartInputData = false;
        finishFace(code, msg, null);
    }

    @Override
    public void failWithResultCode(ResultCode resultCode, String deviceId) {
        failExit(resultCode.name(), getRealErrorNotice(resultCode));
    }

    public void dataCollect(String event, java.util.Map<String, String> params) {
        dataCollect(event, null, params);
    }

    /**
     * Tracks an event of the check; the screens of each SDK say where it goes.
     */
    public void dataCollect(String event, String desc, java.util.Map<String, String> params) {
    }

    /**
     * A message with one button that ends the check with code and msg.
     */
    public void showSingleButtonDialog(final String code, final String msg, String button) {
        mDialogHolder.dialog.showSingleButtonDialog(null, msg, button, () -> finishFace(code, msg, null));
    }

    /**
     * The captured pictures for the upload: {"imgs": [Base64 of each picture]}.
     */
    public JSONObject getLivenessImgs(List<byte[]> images) {
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        if (images != null) {
            for (byte[] image : images) {
                array.put(ImageEncoder.encode(image));
            }
        }
        try {
            json.put("imgs", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The dialog the check's failures show in; a screen may give its own.
     */
    public static class DialogHolder {
        private FaceDialog dialog;

        DialogHolder(MotionLivenessActivity activity) {
            dialog = new FaceDialog(activity);
        }

        public void setDialog(FaceDialog dialog) {
            this.dialog = dialog;
        }

        public void showRetryDialog(String msg, Runnable retry, Runnable cancel) {
            dialog.showRetryDialog(msg, retry, cancel);
        }
    }

    /**
     * The mask: a circle in the middle of the preview.
     */
    private static class RoundOverlayView extends AbstractOverlayView {
        private final Rect bounds = new Rect();

        RoundOverlayView(Context context) {
            super(context);
        }

        @Override
        public int buildMaskPath(@NonNull Path path, int width, int height) {
            int radius = Math.min(width, height) * 3 / 8;
            bounds.set(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius);
            path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW);
            return bounds.top;
        }

        @Override
        public void drawCorners(Canvas canvas, Paint boundaryPaint, Path path1, Path path2, Path path3, Path path4) {
        }

        @Override
        public Rect getMaskBounds() {
            return bounds.isEmpty() ? null : bounds;
        }
    }
}
