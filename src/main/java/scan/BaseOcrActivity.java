package scan;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.netease.epay.brick.ocrkit.BaseCardActivity;
import com.netease.epay.brick.ocrkit.CardOverlayView;
import com.netease.epay.brick.ocrkit.R;
import com.netease.epay.brick.ocrkit.camera.SenseCameraPreview;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import camera.CameraHolder;

/**
 * Base of the ID card scan page (IdCardActivity): the camera preview under the card frame, a back
 * button and the scan options from the caller's extras ("extra_scan_side": 1 front or both, 2
 * back; "extra_scan_mode"; "extra_key_requires"; "extra_is_only_name"; "extra_is_from_result_page"
 * when the result page asks for a rescan). The subclass feeds the frames to the scanner. Without
 * camera permission, or when the camera will not open, the page closes with result code 2 or 3.
 */
public abstract class BaseOcrActivity extends BaseCardActivity implements Camera.PreviewCallback,
        SenseCameraPreview.CameraStartListener {
    protected static final int DEFAULT_PREVIEW_WIDTH = 1280;
    protected static final int DEFAULT_PREVIEW_HEIGHT = 960;

    protected int mScanMode;
    protected int mScanSide = 1;
    protected int mKeyRequires;
    protected boolean mOnlyNameNumber;
    protected boolean isFromResultPage;

    protected SenseCameraPreview mCameraPreview;
    protected CameraHolder mCamera;
    protected CardOverlayView mOverlayView;
    protected TextView tvTitle;
    /**
     * The sample picture of the side to scan; null when the layout has none.
     */
    protected TextView tvScanDemo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            mScanSide = getIntent().getIntExtra("extra_scan_side", 1);
            mScanMode = getIntent().getIntExtra("extra_scan_mode", 0);
            mKeyRequires = getIntent().getIntExtra("extra_key_requires", 0);
            mOnlyNameNumber = getIntent().getBooleanExtra("extra_is_only_name", false);
            isFromResultPage = getIntent().getBooleanExtra("extra_is_from_result_page", false);
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            setResult(2);
            finish();
            return;
        }
        setContentView(R.layout.epayocr_act_bankcard);
        mOverlayView = findViewById(R.id.overlay);
        mCameraPreview = findViewById(R.id.camera_preview);
        tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(mScanSide == 2 ? R.string.epayocr_scan_idcard_back : R.string.epayocr_scan_idcard_front);
        }
        if (mCameraPreview != null) {
            mCameraPreview.setStartListener(this);
        }
        mCamera = new CameraHolder.CameraBuilder(this)
                .setRequestedPreviewSize(DEFAULT_PREVIEW_WIDTH, DEFAULT_PREVIEW_HEIGHT).build();
        View back = findViewById(R.id.btnBack);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
        View light = findViewById(R.id.btnLight);
        if (light != null) {
            light.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCameraPreview == null || mCamera == null) {
            return;
        }
        try {
            mCameraPreview.start(mCamera);
            mCamera.setPreviewCallback(this);
        } catch (IOException e) {
            onFail();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCameraPreview != null) {
            mCameraPreview.stop();
            mCameraPreview.release();
        }
    }

    @Override
    public void onBackPressed() {
        dataCollect("idenOCR", "backButtonClicked", "idenOCRCollect", null);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * The camera would not start: reported as "3&CAMERA_ERROR", result code 3.
     */
    @Override
    public void onFail() {
        Map<String, String> data = new HashMap<>();
        data.put("result", "fail");
        data.put("resultdesc", "3&CAMERA_ERROR");
        dataCollect("idenOCR", "idenOCRDetectResult", "idenOCRDetectResult", data);
        setResult(3);
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * billCount with the side read ("FRONT", "BACK", "ALL"; null when nothing was read).
     */
    public void billCount(String stRequestId, String scanType, String side) {
        billCount(stRequestId, side == null ? scanType : scanType + "_" + side);
    }
}
