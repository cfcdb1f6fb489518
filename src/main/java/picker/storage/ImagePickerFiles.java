/*
 * Works out where picked or captured images are stored on external storage. The camera folder
 * comes from the first MediaStore image whose path contains "Camera", with fallbacks to a DCIM
 * Camera path or to the image directory StorageManager reports. Mount state and free space are
 * checked before paths are built, and failures are reported by toasts posted to the main thread.
 * Camera dir, picture dir and the writability probe are kept in static fields once found.
 */
package picker.storage;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import app.context.media.MediaStoreUtil;
import com.netease.libs.yxstorage.R;
import com.netease.libs.yxstorage.storage.StorageManager;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.application.AppContext;

import java.io.File;

public class ImagePickerFiles {

    /**
     * Null means not yet probed; isWritable sets it to TRUE or FALSE and nothing resets it.
     */
    public static Boolean writableCache;

    /**
     * Stays null, and the media query is repeated on each call, until an existing image file has
     * been found.
     */
    public static String cameraDir;
    public static String pictureDir;

    public static String getCameraDir() throws SecurityException {
        if (cameraDir != null) {
            return cameraDir;
        }
        // The first row of this cursor serves as the fallback when no path contains "Camera".
        Cursor cursor = MediaStoreUtil.queryImages(AppContext.getContext());
        if (cursor != null && cursor.moveToFirst()) {
            String cameraPath = null, topItemPath = null;

            // prefer a path inside a "Camera" folder, else fall back to the first image
            while (true) {
                // For rows "/sdcard/Pictures/a.jpg" then "/sdcard/DCIM/Camera/b.jpg" the loop
                // stops at the second; with no "Camera" row it ends on the first path.
                int row = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                cameraPath = cursor.getString(row);
                if (topItemPath == null) {
                    topItemPath = cameraPath;
                }
                if (cameraPath.contains("Camera")) {
                    break;
                }
                if (!cursor.moveToNext()) {
                    cameraPath = topItemPath;
                    break;
                }
            }

            File cameraFile = new File(cameraPath);
            // Only an existing file's parent is kept; a parent without "Camera" gets "/Camera"
            // appended, so "/sdcard/Pictures/a.jpg" gives "/sdcard/Pictures/Camera".
            if (cameraFile.exists()) {
                cameraDir = cameraFile.getParent();
                if (!cameraDir.contains("Camera")) {
                    cameraDir += "/Camera";
                }
            }
        }
        // Closing here covers both the found and not-found branches.
        MediaStoreUtil.closeCursor(cursor);
        return cameraDir;
    }

    public static String getPictureDir() {
        if (!TextUtils.isEmpty(pictureDir)) {
            return pictureDir;
        }
        // A timestamp-named image path is requested only to learn its parent directory;
        // getFilePath may create that directory and show a toast.
        String path = getFilePath("" + System.currentTimeMillis(), StorageType.TYPE_IMAGE);
        if (path != null) {
            File pickedFile = new File(path);
            pictureDir = pickedFile.getParent();
        }
        return pictureDir;
    }

    public static String getStorageDir(StorageType type) {
        return StorageManager.getInstance().getStorageDir(type);
    }

    /**
     * Tries up to 10 names built from the current millis and a suffix running 9 down to 0, since
     * retry is decremented after the test; the first name not on disk is returned without creating
     * it, and null if all exist.
     */
    public static File createTempFile() {
        String cameraBase = getCameraDir();
        int retry = 10;
        while (0 < retry--) {
            String newFilePath = "__htimagepicker_tmp_filename_" + System.currentTimeMillis() + "_" + retry;
            File outFile;
            if (!TextUtils.isEmpty(cameraBase)) {
                outFile = new File(cameraBase + File.separator + newFilePath);
            } else {
                outFile = new File(getDcimPath("Camera/" + newFilePath, true));
            }
            if (!outFile.exists()) {
                return outFile; // ok
            }
        }

        return null;
    }

    /**
     * get directory null if unavailable or storage space not enough
     */
    public static String getStorageDirIfAvailable(StorageType type, boolean show) {
        if (checkStorageSpace(type, show)) {
            return StorageManager.getInstance().getStorageDir(type);
        }
        return null;
    }

    /**
     * get file path , null if unavailable or storage space not enough
     */
    public static String getFilePath(String fileName, StorageType type) {
        return prepareFilePath(fileName, type, true);
    }

    /**
     * Missing parent directories are created before the path is returned; an empty path from
     * StorageManager gives null.
     */
    public static String prepareFilePath(String fileName, StorageType type, boolean toastOnError) {
        if (checkStorageSpace(type, toastOnError)) {
            String filePath = StorageManager.getInstance().buildFilePath(fileName, type);
            if (TextUtils.isEmpty(filePath)) {
                return null;
            }
            File path = new File(filePath).getParentFile();
            if (path != null && !path.exists()) {
                path.mkdirs();
            }
            return filePath;
        } else {
            return null;
        }
    }

    public static String getPicturePath(String fileName, boolean toastOnError) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        // Uses the fixed 20 MB threshold of hasEnoughSpace rather than a per-type minimum.
        if (!hasEnoughSpace(toastOnError)) {
            return null;
        }
        String path = null;
        // A writable camera location gives cameraDir/fileName or DCIM/Camera/fileName; otherwise
        // the app's picture directory is used, or null if that is unknown.
        if (isWritable()) {
            String cameraBase = getCameraDir();
            if (!TextUtils.isEmpty(cameraBase)) {
                path = cameraBase + File.separator + fileName;
            } else {
                path = getDcimPath("Camera/" + fileName, true);
            }
        } else {
            path = getPictureDir();
            if (!TextUtils.isEmpty(path)) {
                path += File.separator + fileName;
            } else {
                path = null;
            }
        }
        return path;
    }

    public static String getDcimPath(String filename, boolean toastOnError) {
        return getPublicDirPath(filename, Environment.DIRECTORY_DCIM, toastOnError);
    }

    public static String getPublicDirPath(String filename, String type, boolean toastOnError) {
        if (!hasEnoughSpace(toastOnError)) {
            return null;
        }
        File dir = Environment.getExternalStoragePublicDirectory(type);
        if (dir != null) {
            String name = dir.getAbsolutePath();
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            // The filename may contain subfolders, e.g. "Camera/x.jpg" under DCIM, so the parent
            // of the joined path is created.
            File parent = new File(name + "/" + filename).getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return name + "/" + filename;
        }
        return null;
    }

    /**
     * Not mounted or less than minCapacity free returns false; otherwise true, with a warning
     * toast when under 100 MB (104,857,600 bytes), e.g. 50 MB free against a 20 MB minimum passes
     * but warns.
     */
    public static boolean checkSpace(long minCapacity, boolean toastOnError) {
        // check sdcard
        if (!StorageManager.getInstance().isMounted()) {
            if (toastOnError) {
                showToast(R.string.sdcard_not_exist_error);
            }
            return false;
        }

        // check space
        long available = StorageManager.getInstance().getAvailableSpace();
        if (available < minCapacity) {
            if (toastOnError) {
                showToast(R.string.sdcard_not_enough_error);
            }
            return false;
        }

        // check warning
        final int KB = 1024;
        final int MB = 1024 * KB;

        long warningCapacity = 100 * MB;
        if (available < warningCapacity && toastOnError) {
            showToast(R.string.sdcard_not_enough_warning);
        }

        return true;
    }

    /**
     * Same checks as checkSpace, with the minimum taken from the storage type.
     */
    public static boolean checkStorageSpace(StorageType type, boolean toastOnError) {
        // check sdcard
        if (!StorageManager.getInstance().isMounted()) {
            if (toastOnError) {
                showToast(R.string.sdcard_not_exist_error);
            }
            return false;
        }

        // check space
        long available = StorageManager.getInstance().getAvailableSpace();
        if (available < type.getMinSpace()) {
            if (toastOnError) {
                showToast(R.string.sdcard_not_enough_error);
            }
            return false;
        }

        // check warning
        final int KB = 1024;
        final int MB = 1024 * KB;

        long warningCapacity = 100 * MB;
        if (available < warningCapacity && toastOnError) {
            showToast(R.string.sdcard_not_enough_warning);
        }

        return true;
    }

    public static boolean hasEnoughSpace(boolean toastOnError) {
        // 20 * 1024 * 1024 = 20,971,520 bytes, which fits in an int.
        return checkSpace(20 * 1024 * 1024, toastOnError);
    }

    public static boolean isWritable() {
        if (writableCache != null) {
            return writableCache.booleanValue();
        }
        try {
            // Probes by creating and deleting a temp file in the camera location; only a missing
            // candidate or an exception records FALSE, and the result is kept for later calls.
            File file = createTempFile();
            if (file != null) {
                file.createNewFile();
                file.delete();
            } else {
                writableCache = Boolean.FALSE;
            }
        } catch (Exception ex) {
            writableCache = Boolean.FALSE;
        }
        if (writableCache == null) {
            writableCache = Boolean.TRUE;
        }
        return writableCache;
    }

    public static void showToast(@StringRes final int msgid) {
        // Posting to the main looper lets callers on any thread show a toast; the context is
        // fetched when the post runs.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                Context ctx = AppContext.getContext();
                Toast.makeText(ctx, ctx.getString(msgid), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
