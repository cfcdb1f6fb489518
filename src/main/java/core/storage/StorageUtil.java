package core.storage;

import com.netease.yanxuan.application.AppContext;

import java.io.File;

/**
 * Where the weex bundles and their journal are kept: a folder of the app's private files.
 */
public class StorageUtil {

    /** The folder's path, ending with a separator; the folder is made when missing. */
    public static String getBaseDirPath() {
        File dir = new File(AppContext.getContext().getFilesDir(), "weex");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
