/*
 * Hosts a camera fragment full screen and returns its captured image as an activity result.
 * startForResult packs an output directory and a photo limit into the intent. onCreate reads them
 * back, uses PickerDefaults when the directory is empty and 1 when the limit is absent, and passes
 * both as fragment arguments. The fragment class comes from HTImagePicker's picker and is created
 * by reflection, and the fragment reports back through finish(Uri).
 */
package com.netease.hearttouch.htimagepicker.core.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.hearttouch.htimagepicker.core.HTImagePicker;

import defaults.PickerDefaults;
import app.log.LogFacade;

/**
 * Camera entry container
 */
public class HTCameraActivity extends AppCompatActivity {

    private static final String TAG = "HTCameraActivity";

    /**
     * The fragment is added under this tag so that onBackPressed can find it.
     */
    private final static String FRAGMENT_TAG = "fragment_tag";

    public static void startForResult(Activity activity, String outputDir, int photoLimit, int requestCode) {
        Intent intent = new Intent(activity, HTCameraActivity.class);
        intent.putExtra("camera_output_dir", outputDir);
        intent.putExtra("camera_photo_limit", photoLimit);
        activity.startActivityForResult(intent, requestCode);
    }

    public void finish(Uri data) {
        Intent intent = getIntent();
        // The launching intent is reused as the result, so the caller gets its own extras back
        // along with the Uri. A null Uri reports RESULT_CANCELED with no data.
        if (data != null) {
            intent.setData(data);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a back press only reaches the fragment's handleBack and has no
        // effect when no camera fragment is present.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment instanceof HTBaseCameraFragment) {
            ((HTBaseCameraFragment) fragment).handleBack(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        //去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        HTBaseCameraFragment captureFragment = null;
        // The fragment class needs a public no-argument constructor. Any exception here leaves
        // captureFragment null and ends the activity as cancelled, including a
        // NullPointerException when HTImagePicker.init was never called or a ClassCastException
        // for a class that is not an HTBaseCameraFragment.
        try {
            captureFragment =
                    (HTBaseCameraFragment) HTImagePicker.INSTANCE.getPicker()
                            .getCameraFragmentClass()
                            .getConstructor()
                            .newInstance();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        if (captureFragment == null) {
            LogFacade.info(TAG, "CameraActivity cameraFragment is null. finish");
            finish(null);
            return;
        }
        Bundle setting = new Bundle();
        String outputDir = getIntent().getStringExtra("camera_output_dir");
        if (TextUtils.isEmpty(outputDir)) {
            outputDir = PickerDefaults.getOutputDir();
        }
        if (outputDir != null) {
            setting.putString("camera_output_dir", outputDir);
        }

        // A missing extra falls back to a limit of 1.
        int photoLimit = getIntent().getIntExtra("camera_photo_limit", 1);
        setting.putInt("camera_photo_limit", photoLimit);
        captureFragment.setArguments(setting);//传递参数

        ft.add(android.R.id.content, captureFragment, FRAGMENT_TAG);
        ft.commit();
    }
}
