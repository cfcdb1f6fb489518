package util;

import android.content.Context;

import java.io.File;

/**
 * Folders for the scan pages' working files: name under the app's cache dir (or files dir when
 * not a cache), made when missing. getDir gives the path with a trailing separator, so a file
 * name can follow it directly.
 */
public final class CacheDirUtil {

    private CacheDirUtil() {
    }

    public static String getDir(Context context, String name, boolean persistent) {
        File base = persistent ? context.getFilesDir() : context.getCacheDir();
        File dir = new File(base, name);
        if (!dir.isDirectory()) {
            //noinspection ResultOfMethodCallIgnored
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
