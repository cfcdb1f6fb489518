package com.netease.libs.yxstorage.storage;

import android.content.Context;
import android.os.StatFs;
import android.widget.Toast;

import com.netease.libs.yxstorage.R;
import com.netease.yanxuan.application.AppContext;

import java.io.File;

/**
 * Paths of the app's files by StorageType: each type has a directory under the app's external
 * files directory (its internal files directory when there is no external storage).
 */
public class StorageUtils {

    public static String getRoot() {
        Context context = AppContext.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        return root.getAbsolutePath() + File.separator;
    }

    /**
     * The directory of the type, made if missing, ending with a separator.
     */
    public static String getStoragePath(StorageType type) {
        File dir = new File(getRoot() + type.getStoragePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    public static String getStorageDir(StorageType type) {
        return getStoragePath(type);
    }

    public static String getDirPath(StorageType type) {
        return getStoragePath(type);
    }

    public static String getPath(StorageType type) {
        return getStoragePath(type);
    }

    /**
     * The directory of the type; with checkSpace, null when the storage lacks the type's minimum
     * free space.
     */
    public static String getDirPath(StorageType type, boolean checkSpace) {
        if (checkSpace && !hasEnoughSpace(type, false)) {
            return null;
        }
        return getStoragePath(type);
    }

    /**
     * The path of the named file in the type's directory.
     */
    public static String getStoragePath(String fileName, StorageType type) {
        return getStoragePath(type) + fileName;
    }

    public static String getFilePath(String fileName, StorageType type) {
        return getStoragePath(fileName, type);
    }

    public static String getWritePath(String fileName, StorageType type) {
        return getStoragePath(fileName, type);
    }

    public static long getAvailableSpace() {
        StatFs statFs = new StatFs(getRoot());
        return statFs.getAvailableBytes();
    }

    /**
     * Whether the storage has the type's minimum free space; when it has not and toastOnError is
     * set, a toast says so.
     */
    public static boolean hasEnoughSpace(StorageType type, boolean toastOnError) {
        boolean enough = getAvailableSpace() >= type.getMinSpace();
        if (!enough && toastOnError) {
            Toast.makeText(AppContext.getContext(), R.string.sdcard_not_enough_error, Toast.LENGTH_SHORT).show();
        }
        return enough;
    }
}
