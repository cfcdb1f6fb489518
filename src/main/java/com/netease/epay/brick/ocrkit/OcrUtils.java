/*
 * Helpers for building paths in the app's private files directory and for reading the screen
 * width.
 */
package com.netease.epay.brick.ocrkit;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import java.io.File;

public class OcrUtils {


    /**
     * Path under the app's files dir; a trailing separator is added unless isFile is set.
     */
    public static String getFilesDirPath(Context context, String dirName, boolean isFile) {
        // For example, with a dirName of "x" and isFile false, the result ends in "/x/".
        File filesDir = context.getApplicationContext().getFilesDir();
        if (filesDir != null) {
            String path = filesDir.getAbsolutePath() + File.separator + dirName;
            return isFile ? path : path + File.separator;
        }
        // Returned when the files directory is unavailable, so callers must check for null.
        return null;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // The result is the default display's width in pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
