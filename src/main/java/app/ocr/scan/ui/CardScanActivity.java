/*
 * Base bank-card scan screen. It checks permissions, sizes a camera preview and card overlay to
 * the screen width, and runs the camera and the bank-card recognizer only while in the foreground.
 * Any pause stops and releases both and finishes the screen, so each launch is a single scan
 * session. Result codes: 2 for missing permissions, 3 for a camera start failure, and
 * RESULT_CANCELED for back or pause.
 */
package app.ocr.scan.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.netease.epay.brick.ocrkit.BaseCardActivity;
import com.netease.epay.brick.ocrkit.CardOverlayView;
import com.netease.epay.brick.ocrkit.R;
import com.netease.epay.brick.ocrkit.camera.SenseCameraPreview;
import com.sensetime.senseid.sdk.ocr.bank.BankCardApi;

import app.ocr.scan.camera.ScanCamera;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * justify: 扫描页OCR调用交给了抽象方法。
 */
public abstract class CardScanActivity extends BaseCardActivity implements Camera.PreviewCallback, SenseCameraPreview.StartListener {


    public static final String EXTRA_CARD_KEEPER = "extra_card_keeper";
    public static final String EXTRA_CARD_ORIENTATION = "extra_card_orientation";
    public static final String EXTRA_CARD_IMAGE_RECT = "extra_card_image_rect";
    public static final String EXTRA_CARD_RESULT_IMAGE = "extra_card_result_image";
    public static final String EXTRA_BANK_ID = "extra_bank_id";
    public static final String EXTRA_BANK_NAME = "extra_bank_name";
    public static final String EXTRA_CARD_NUMBER = "extra_card_number";
    public static final String EXTRA_CARD_NAME = "extra_card_name";
    public static final String EXTRA_CARD_TYPE = "extra_card_type";


    public static final int CARD_ORIENTATION_VERTICAL = 1;
    public static final int CARD_ORIENTATION_HORIZONTAL = 2;

    /**
     * 1280x960 has the same 4:3 proportion as the views sized by setScanViewSize.
     */
    public static final int DEFAULT_PREVIEW_WIDTH = 1280;
    public static final int DEFAULT_PREVIEW_HEIGHT = 960;

    public SenseCameraPreview mCameraPreview;
    public ScanCamera mCamera;

    /**
     * onCreate hides btnLight, so the flashlight toggle can only be reached if a subclass shows
     * it.
     */
    public View btnBack, btnLight = null;
    public boolean isLightOpen = false;
    public CardOverlayView mOverlayView = null;

    //闪光灯控制
    private void flashlightUtils() {
        if (isLightOpen) {
            closeShoudian();
        } else {
            openShoudian();
        }
    }
    //开闪光灯
    private void openShoudian() {
        // With no open camera nothing changes, and isLightOpen keeps its value.
        Camera camera = mCamera.getCamera();
        if (camera != null) {
            Camera.Parameters parameter = camera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameter);
            isLightOpen = true;
        }
    }
    //关闪光灯
    private void closeShoudian() {
        Camera camera = mCamera.getCamera();
        if (camera != null) {
            Camera.Parameters parameter = camera.getParameters();
            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameter);
            isLightOpen = false;
        }
    }

    //按钮和CAMERA预览页的点击事件
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btnBack) {
                onBackPressed();
            } else if (v == btnLight) {
                flashlightUtils();
                // The icon is chosen from isLightOpen after the toggle, so it stays correct even
                // when the toggle did nothing.
                btnLight.setBackgroundResource(!isLightOpen ? R.drawable.epayocr_ic_fc_light_off: R.drawable.epayocr_ic_fc_light_on);
            }
        }
    };

    /**
     * 通过保存的屏幕宽，来设置控件宽高
     */
    private void setScanViewSize (View pView) {
        int lwidth = screenWidth;
        // Integer division applies. A 1080 px width gives 1440 px, and 1081 gives 1441.
        int lHeight = lwidth * 4 / 3;
        ViewGroup.LayoutParams layoutParams = pView.getLayoutParams();
        layoutParams.width = lwidth;
        layoutParams.height = lHeight;
        pView.setLayoutParams(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without camera and storage permission the screen closes at once with result code 2,
        // before any view or camera is created.
        if( !checkPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE) ) {
            setResult(2);
            finish();
            return;
        }
        String cardKeeper = null;
        // Horizontal is the default when the intent has no orientation extra. The overlay receives
        // 2 for vertical and 1 otherwise.
        int cardOrientation = CARD_ORIENTATION_HORIZONTAL;
        if (getIntent() != null) {
            cardKeeper = getIntent().getStringExtra(EXTRA_CARD_KEEPER);
            cardOrientation = getIntent().getIntExtra(EXTRA_CARD_ORIENTATION, CARD_ORIENTATION_HORIZONTAL);
        }

        setContentView(R.layout.epayocr_act_bankcard);

        mOverlayView = findViewById(R.id.overlay);
        mOverlayView.setOrientation((cardOrientation == CARD_ORIENTATION_VERTICAL) ? 2 : 1);
        if(!TextUtils.isEmpty(cardKeeper)) {
            mOverlayView.setTopText(null, getString(R.string.epayocr_keep_name,cardKeeper));
        }

        mCameraPreview = findViewById(R.id.camera_preview);
        // Registering this activity as the start listener sends camera start failures to onFail.
        mCameraPreview.setStartListener(this);
        ScanCamera.Builder builder = new ScanCamera.Builder(this);
        builder.setPreviewSize(DEFAULT_PREVIEW_WIDTH, DEFAULT_PREVIEW_HEIGHT);
        mCamera = builder.build();
        // The overlay and the preview get the same size so the card frame lines up with the camera
        // image.
        setScanViewSize(mOverlayView);
        setScanViewSize(mCameraPreview);

        btnBack = findViewById(R.id.btnBack);
        btnLight = findViewById(R.id.btnLight);
        btnBack.setOnClickListener(clickListener);
        btnLight.setOnClickListener(clickListener);
        btnLight.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            mCameraPreview.start(mCamera);
            mCamera.startPreview(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // onResume时开始初始化、录入
        // 配合onPause时的结束方法，从而能够在次数开启时重新快速开启录入
        BankCardApi.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Teardown mirrors onResume: the recognizer is stopped and released before the camera
        // preview.
        BankCardApi.stop();
        BankCardApi.release();
        mCameraPreview.stop();
        mCameraPreview.release();

        // Any pause, including going to the background, ends the scan as cancelled.
        setResult(RESULT_CANCELED);
        if (!isFinishing()) {
            finish();
        }

    }

    @Override
    public void onFail() {
        Map<String, String> data = new HashMap<>();
        data.put("result", "fail");
        // The result description joins code 3 and CAMERA_ERROR with "&", matching the result code
        // set below.
        data.put("resultdesc", "3&" + "CAMERA_ERROR");
        dataCollect("bankOCR", "bankOCRDetectResult", "bankOCRDetectResult", data);
        setResult(3);
        if (!isFinishing()) {
            finish();
        }
    }
    @Override
    public void onBackPressed() {
        dataCollect("bankOCR", "backButtonClicked", "bankOCRCollect", null);
        setResult(RESULT_CANCELED);
        finish();
    }
    public boolean checkPermission(String... permissions) {
        // A null or empty list counts as granted. Only on API 23 and up is each permission
        // checked, and the first denied one returns false.
        if (permissions == null || permissions.length < 1) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission: permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

}
