/*
 * Base activity for card-scan screens. onCreate records the screen width and the model and licence
 * paths from the launching intent. The class can hand those paths on to another intent. It
 * forwards analytics and billing events to the shared bridge callback only when one has been set.
 */
package com.netease.epay.brick.ocrkit;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.callback.BridgeCallback;

import java.util.HashMap;
import java.util.Map;

public class BaseCardActivity extends FragmentActivity {
    protected int screenWidth;
    protected String pathModel;
    protected String pathLic;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is in pixels, taken from the default display's metrics.
        screenWidth = OcrUtils.getScreenWidth(this);
        // If the intent or its extras are missing, both paths stay null.
        if (getIntent() != null) {
            pathModel = getIntent().getStringExtra("extra_ocr_model_path");
            pathLic = getIntent().getStringExtra("extra_ocr_lic_path");
        }
    }

    /**
     * Passes this scan's licence and model files on to the next scan page.
     */
    public void addLicModelPath2Intent(Intent intent) {
        // These are the same keys onCreate reads, so the receiving scan activity restores these
        // paths.
        intent.putExtra("extra_ocr_model_path", pathModel);
        intent.putExtra("extra_ocr_lic_path", pathLic);
    }

    public void dataCollect(String category, String action, String label, Map result) {
        // The callback is process-wide and may be null; in that case the event is dropped without
        // error.
        BridgeCallback callback = OcrCallbackHolder.getCallback();
        if (callback != null) {
            callback.dataCollect(category, action, label, result);
        }
    }

    public void billCount(String stRequestId, String scanType) {
        BridgeCallback callback = OcrCallbackHolder.getCallback();
        if (callback != null) {
            // Both ids are sent under fixed keys, with this activity passed as the context of the
            // bridge call.
            Map<String, String> data = new HashMap<>();
            data.put("scanType", scanType);
            data.put("stRequestId", stRequestId);
            callback.call(this, "st_ocr_addbill.data", data);
        }
    }
}
