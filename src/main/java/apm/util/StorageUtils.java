package apm.util;

import android.content.Context;

import java.io.File;

/**
 * Where the APM agent keeps its trace and metric caches: one folder per kind under the app's
 * files directory.
 */
public class StorageUtils {
    public static File root;

    public static void init(Context context) {
        root = new File(context.getFilesDir(), "apm");
    }

    /** The path of the folder for that kind of data, made if missing. */
    public static String getDir(Context context, String name) {
        if (root == null) {
            init(context);
        }
        File dir = new File(root, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
