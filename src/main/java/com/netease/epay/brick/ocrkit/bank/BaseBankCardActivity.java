/*
 * Provides the shared camera screen for bank-card scanning. onCreate checks the camera permission,
 * reads the card holder name and card orientation from the Intent, sizes the overlay and preview,
 * and builds a camera holder asking for a 1280x960 preview. onResume starts the preview, registers
 * the activity as preview callback and starts the recognition API; onPause stops and releases both
 * and finishes, so the screen never outlives a pause. Subclasses must implement onPreviewFrame.
 * Result codes set here are 2 for a missing permission, 3 for a camera start failure, and
 * RESULT_CANCELED for back or pause.
 */
package com.netease.epay.brick.ocrkit.bank;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.epay.brick.ocrkit.BaseCardActivity;
import com.netease.epay.brick.ocrkit.CardOverlayView;
import com.netease.epay.brick.ocrkit.R;
import com.netease.epay.brick.ocrkit.camera.SenseCameraPreview;
import com.sensetime.senseid.sdk.ocr.bank.BankCardApi;

import camera.CameraHolder;
import com.netease.epay.brick.stface.util.DensityUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseBankCardActivity extends BaseCardActivity implements Camera.PreviewCallback, SenseCameraPreview.CameraStartListener {

    /**
     * Intent extra keys. The first six carry the recognition result back to the caller; the last
     * two are read from the starting Intent.
     */
    public static final String EXTRA_CARD_NUMBER = "extra_card_number";
    public static final String EXTRA_BANK_NAME = "extra_bank_name";
    public static final String EXTRA_BANK_ID = "extra_bank_id";
    public static final String EXTRA_CARD_NAME = "extra_card_name";
    public static final String EXTRA_CARD_TYPE = "extra_card_type";
    public static final String EXTRA_CARD_IMAGE_RECT = "extra_card_image_rect";
    public static final String EXTRA_CARD_KEEPER = "extra_card_keeper";
    public static final String EXTRA_CARD_ORIENTATION = "extra_card_orientation";

    /**
     * 识别卡片纵向
     */
    public static final int CARD_ORIENTATION_VERTICAL = 1;
    /**
     * 识别卡片横向
     */
    public static final int CARD_ORIENTATION_HORIZONTAL = 2;

    /**
     * Requested preview size. Its 4:3 proportion matches the 3:4 box that setScanViewSize gives
     * the views.
     */
    protected static final int DEFAULT_PREVIEW_WIDTH = 1280;
    protected static final int DEFAULT_PREVIEW_HEIGHT = 960;

    protected View btnBack;
    protected View btnLight = null;
    /**
     * Tracks the flash state and changes only after setParameters returns without an exception.
     */
    private boolean isLightOpen = false;

    protected SenseCameraPreview mCameraPreview;
    protected CameraHolder mCamera;

    protected CardOverlayView mOverlayView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the camera permission the activity returns result 2 and finishes before any
        // content view is set.
        if (!checkPermission(Manifest.permission.CAMERA)) {
            setResult(2);
            finish();
            return;
        }

        int cardOrientation = CARD_ORIENTATION_HORIZONTAL; // 卡片横向
        String cardKeeper = null;

        // Defaults apply when the Intent is missing or lacks the extras: horizontal orientation
        // and no holder name.
        if (getIntent() != null) {
            cardKeeper = getIntent().getStringExtra(EXTRA_CARD_KEEPER);
            cardOrientation = getIntent().getIntExtra(EXTRA_CARD_ORIENTATION, CARD_ORIENTATION_HORIZONTAL);
        }

        setContentView(R.layout.epayocr_act_bankcard);

        mOverlayView = findViewById(R.id.overlay);

        // The constant is swapped on its way to the overlay. The default HORIZONTAL (2) passes
        // VERTICAL (1), VERTICAL passes HORIZONTAL, and any other value also passes VERTICAL.
        mOverlayView.setOrientation(cardOrientation == CARD_ORIENTATION_VERTICAL ? CARD_ORIENTATION_HORIZONTAL : CARD_ORIENTATION_VERTICAL);

        // With a holder name, the top text shows the formatted epayocr_keep_name string; otherwise
        // the overlay keeps its own text.
        if (!TextUtils.isEmpty(cardKeeper)) {
            String text = getString(R.string.epayocr_keep_name, cardKeeper);
            mOverlayView.setTopText(null, text);
        }

        mCameraPreview = findViewById(R.id.camera_preview);
        // A failed camera start is reported back through onFail.
        mCameraPreview.setStartListener(this);
        CameraHolder.CameraBuilder builder = new CameraHolder.CameraBuilder(this);
        mCamera = builder.setRequestedPreviewSize(DEFAULT_PREVIEW_WIDTH, DEFAULT_PREVIEW_HEIGHT).build();

        // Both views get the same box, so the overlay mask lines up with the preview it covers.
        setScanViewSize(mOverlayView);
        setScanViewSize(mCameraPreview);
        setTipsViewMarginSize();

        btnBack = findViewById(R.id.btnBack);
        btnLight = findViewById(R.id.btnLight);

        btnBack.setOnClickListener(clickListener);
        btnLight.setOnClickListener(clickListener);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views are compared by identity with the two fields, so this single listener serves
            // both buttons.
            if (v == btnBack) {
                onBackPressed();
            } else if (v == btnLight) {
                flashlightUtils();
                TextView view = findViewById(R.id.lightText);
                if (view != null)
                    view.setText(isLightOpen ? R.string.epayocr_light_off : R.string.epayocr_light_on);
            }
        }
    };

    public boolean checkPermission(String... permission) {
        boolean isGranted = true;

        // A null or empty list counts as granted. Otherwise the first denied permission ends the
        // loop with false.
        if (permission != null && permission.length >= 1) {
            for (String p : permission) {
                int result = checkSelfPermission(p);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    break;
                }
            }
        }

        return isGranted;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Start order is camera preview, then frame callback, then the API. An IOException
            // from the preview is only printed, and the API is still started.
            mCameraPreview.start(mCamera);
            mCamera.setPreviewCallback(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        BankCardApi.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen tears down the API and camera and finishes with RESULT_CANCELED, so a
        // later resume never reuses the released objects.
        BankCardApi.stop();
        BankCardApi.release();
        mCameraPreview.stop();
        mCameraPreview.release();
        setResult(Activity.RESULT_CANCELED);
        // Avoids a second finish() when the pause comes from a finish already in progress.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        dataCollect("bankOCR", "backButtonClicked", "bankOCRCollect", null);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void flashlightUtils() {
        if (isLightOpen) {
            closeShoudian();
        } else {
            openShoudian();
        }
    }

    private void closeShoudian() {
        // This local Camera shadows the holder field, and the null check skips the change when the
        // holder returns none.
        Camera mCamera = this.mCamera.getCamera();
        if (mCamera != null) {
            Camera.Parameters params = mCamera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(params);
            isLightOpen = false;
        }
    }

    private void openShoudian() {
        Camera mCamera = this.mCamera.getCamera();
        if (mCamera != null) {
            try {
                Camera.Parameters params = mCamera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(params);
                isLightOpen = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setScanViewSize(View mBankScanView) {
        int width = screenWidth;
        // Height is four thirds of the inherited screenWidth, using integer division: a width of
        // 1080 gives 1080*4/3 = 1440.
        int height = (width * 4 / 3);

        ViewGroup.LayoutParams lp = mBankScanView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mBankScanView.setLayoutParams(lp);
    }

    private void setTipsViewMarginSize() {
        // Posted to the overlay's message queue, so the margin is computed after layout rather
        // than during onCreate.
        mOverlayView.post(() -> updateTipsMargin());
    }

    private void updateTipsMargin() {
        try {
            TextView mTipsText = findViewById(R.id.tips);
            if (mTipsText == null || mOverlayView == null) {
                return;
            }
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mTipsText.getLayoutParams();
            int top = (int) mOverlayView.getRectBottomMarginTop();
            // The tips text sits 18 dp below the value from getRectBottomMarginTop. Any exception,
            // such as a different layout params type, is printed and the margin is left as it was.
            param.topMargin = top + DensityUtil.dp2px(this, 18);
            mTipsText.setLayoutParams(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail() {
        Map dataMap = new HashMap();
        dataMap.put("result", "fail");
        dataMap.put("resultdesc", "3&CAMERA_ERROR");
        dataCollect("bankOCR", "bankOCRDetectResult", "bankOCRDetectResult", dataMap);
        setResult(3);
        if (!isFinishing()) {
            finish();
        }
    }
}
