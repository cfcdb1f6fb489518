/*
 * Copies the OCR model and license files off the main thread, then opens the matching scan screen.
 * Callers construct the task, optionally chain the setters, then execute it. doInBackground
 * prepares both files, and onPostExecute hands their paths to OcrLauncher. The callback and API
 * instance are stored in OcrResultHolder's static fields, so a later task replaces them.
 */
package app.ocr.scan;

import android.app.Activity;
import android.os.AsyncTask;

import com.sensetime.senseid.sdk.ocr.common.util.FileUtil;

import app.picker.bridge.DataCallback;

import java.io.File;

public class OcrSetupTask extends AsyncTask<Void, Void, String[]> {

    public String cardKeeper; //银行卡持卡人，身份证识别不需要
    public String dataDir;
    public Activity activity;
    public String licensePath;
    /**
     * Scan type: 1 is bank card, 2 is both ID sides, 3 is ID front and 4 is ID back. Any other
     * value launches nothing.
     */
    public int scanType;
    public String modelFileName;

    public OcrSetupTask(Activity act, int type, String licPath){
        dataDir = OcrEnvUtil.getExternalPath(act, "senseTime2", false);
        activity = act;
        licensePath = licPath;
        scanType = type;
        // Type 1 picks the bank-card model, and every other type picks the ID-card model.
        modelFileName = (type == 1) ? "SenseID_Ocr_Bankcard.model" : "SenseID_Ocr_Idcard.model";
    }

    public OcrSetupTask setCardKeeper(String keeper){
        cardKeeper = keeper;
        return this;
    }

    public OcrSetupTask setApiClass(Class<? extends DataCallback> impl){
        try {
            // Uses the class's no-argument constructor through reflection. If that fails, the
            // exception is only printed and any earlier apiInstance stays in place.
            OcrResultHolder.apiInstance = impl.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        return this;
    }

    public final String prepareLicense(){
        String licenseName = "SenseID_OCR.lic";
        String licPath = dataDir + licenseName;
        FileUtil.copyAssetsToFile(activity.getApplicationContext(), licenseName, licPath);
        return licPath;
    }

    @Override
    public String[] doInBackground(Void... voids) {
        File dataDirFile = new File(dataDir);
        if (!dataDirFile.exists()) {
            dataDirFile.mkdirs();
        }

        FileUtil.copyAssetsToFile(activity.getApplicationContext(), modelFileName, dataDir + modelFileName);
        // A license path passed by the caller is kept only if the file exists and is non-empty.
        // Otherwise the bundled license asset is copied into the data directory.
        if(licensePath != null) {
            File file = new File(licensePath);
            if (!file.exists() || file.length() == 0) {
                licensePath = prepareLicense();
            }
        }else{
            licensePath = prepareLicense();
        }

        // Index 0 holds the license path and index 1 the model path, the order onPostExecute
        // relies on.
        return new String[]{licensePath, dataDir + modelFileName};
    }

    public OcrSetupTask setResultCallback(OcrLauncher.ResultCallback callback){
        OcrResultHolder.resultCallback = callback;
        return this;
    }

    @Override
    public void onPostExecute(String[] path) {
        super.onPostExecute(path);
        switch (scanType){
            case 1:
                OcrLauncher.launchBankCardScan(activity, cardKeeper, path[0], path[1]);
                break;
            case 2:
                OcrLauncher.launchIdCardScan(activity, path[0], path[1]);
                break;
            case 3:
                OcrLauncher.launchIdCardSide(activity, true, path[0], path[1]);
                break;
            case 4:
                OcrLauncher.launchIdCardSide(activity, false, path[0], path[1]);
                break;
        }
        activity = null;
    }
}
