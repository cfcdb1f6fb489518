/*
 * Small helpers for the scan flow: building a directory path under the app's storage and reading
 * the screen width in pixels.
 */
package app.ocr.scan;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;

/**
 * justify: 杂七杂八的东西在这吧
 */
public class OcrEnvUtil {

    /**
     * 拼接路径
     */
    public static String getExternalPath(Context context, String dir, boolean empty) {
        String path = null;
        File oDir = context.getApplicationContext().getExternalFilesDir(null);
        // Falls back to internal files storage when external app storage is unavailable. With
        // empty false the path ends in a separator, so dir "senseTime2" gives ".../senseTime2/"
        // and callers can append file names directly.
        if (oDir == null) {
            Log.e("BankCardActivity","FileUtil:getExternalFilePath:shared storage is not currently available");
            oDir = context.getApplicationContext().getFilesDir();
        }
        if (oDir != null) {
            path = oDir.getAbsolutePath() + File.separator + dir;
            if (!empty) {
                path += File.separator;
            }
        }
        return path;
    }

    /**
     * 获取屏幕宽度
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Activity act) {
        DisplayMetrics dm = new DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
