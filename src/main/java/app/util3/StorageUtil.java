/*
 * Reports the bytes free on the external storage directory, or 0 when storage is unavailable or
 * the query throws.
 */
package app.util3;

import android.os.Environment;
import android.os.StatFs;

import com.netease.libs.yxstorage.storage.StorageManager;

public class StorageUtil {
    public static long getAvailableStorageSize() {
        if (!StorageManager.getInstance().isExternalStorageAvailable()) {
            return 0L;
        }
        try {
            StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            // The int block size is widened to long before multiplying, so large volumes do not
            // overflow: 4096 bytes × 10,000,000 blocks gives 40,960,000,000.
            return (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }
}
