/*
 * An AsyncTask that copies the bundled OCR model and, when needed, the licence into the app's
 * private files directory off the main thread. It then starts the scan with both paths on the main
 * thread. The builder methods set the scan type and two process-wide callbacks. They must be
 * called before execute, because the model choice and the callbacks are read later.
 */
package com.netease.epay.brick.ocrkit;

import android.app.Activity;
import android.os.AsyncTask;

import com.sensetime.senseid.sdk.ocr.common.util.FileUtil;

import app.callback.BridgeCallback;

import java.io.File;

import util.OcrResultCallback;

public class ModelCopyTask extends AsyncTask<Void, Void, String[]> {
    public String modelDir;
    public String licPath;
    public String modelName;

    public String scanType;
    public Activity activity;


    public ModelCopyTask(Activity activity, String licPath) {
        // modelDir ends in a separator, so adding a file name to it gives a full path.
        this.modelDir = OcrUtils.getFilesDirPath(activity,
                "senseTime2", false);
        this.activity = activity;
        this.licPath = licPath;
        // The ID-card model is the default.
        modelName = "SenseID_Ocr_Idcard.model";
    }

    /**
     * @param scanType 1 bank card, 2 ID card
     */
    public ModelCopyTask(Activity activity, int scanType, String licPath) {
        this(activity, licPath);
        this.scanType = String.valueOf(scanType);
        // Only 1 selects the bank-card model; every other value keeps the ID-card model.
        if (scanType == 1) {
            modelName = "SenseID_Ocr_Bankcard.model";
        }
    }

    /**
     * The ID card scan's result goes to cardResult.
     */
    public ModelCopyTask idCardResult(OcrKitsHelper.CardResult cardResult) {
        // This is a static slot, so all tasks share it and the last call wins.
        OcrResultCallback.callback = cardResult;
        return this;
    }

    public ModelCopyTask setScanType(String scanType) {
        this.scanType = scanType;
        // Only "1" selects the bank-card model. Any other string, including null, selects the
        // ID-card model.
        modelName = "1".equals(scanType) ? "SenseID_Ocr_Bankcard.model" : "SenseID_Ocr_Idcard.model";
        return this;
    }


    public ModelCopyTask setModelClass(Class<? extends BridgeCallback> modelClass) {
        try {
            // This needs a public no-argument constructor. If creation fails, the error is printed
            // and the previous callback stays in place.
            OcrCallbackHolder.callback = modelClass.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public String[] doInBackground(Void... voidArr) {
        String[] result = new String[2];
        File file = new File(modelDir);

        if (!file.exists()) {
            file.mkdirs();
        }
        // The model is copied on every run, whatever state the licence is in.
        FileUtil.copyAssetsToFile(activity.getApplicationContext(), modelName, modelDir + modelName);
        if (licPath != null) {
            File lic = new File(licPath);
            // A licence path given by the caller is kept only if the file exists and is not empty;
            // otherwise the bundled licence is copied.
            if (!lic.exists() || lic.length() == 0) {
                licPath = copyLicense();
            }
        } else {
            licPath = copyLicense();
        }

        // Slot 0 holds the licence path and slot 1 the model path, which is the argument order
        // startScan receives.
        result[0] = licPath;
        result[1] = modelDir + modelName;
        return result;
    }

    public final String copyLicense() {

        String lic = modelDir + "SenseID_OCR.lic";
        // The bundled licence is copied into the same directory as the model.
        FileUtil.copyAssetsToFile(activity.getApplicationContext(), "SenseID_OCR.lic", lic);
        return lic;
    }

    @Override
    public void onPostExecute(String[] result) {
        super.onPostExecute(result);

        // onPostExecute runs on the main thread, so the scan screen starts from there.
        OcrKitsHelper.startScan(activity,
                scanType,
                result[0], result[1]);
        // The reference is dropped so the finished task does not keep the activity alive.
        activity = null;
    }
}
