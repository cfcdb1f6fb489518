/*
 * Reports free bytes on external storage, returning 0 when storage is unavailable or StatFs fails.
 */
package app.util;

import android.os.Environment;
import android.os.StatFs;

import com.netease.libs.yxstorage.storage.StorageManager;

import java.io.File;

public class StorageUtil {

    /**
     * 获取外部存储目录的可用容量
     */
    public static long getAvailableStorage() {
        // 存储不可用时直接返回0
        if (!StorageManager.getInstance().isExternalStorageAvailable()) {
            return 0;
        }
        long size = 0;
        try {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            // Both counts are held as long before multiplying, so large volumes do not overflow:
            // 4096-byte blocks times 1,000,000 blocks gives 4,096,000,000.
            long availCount = sf.getAvailableBlocks();
            size = availCount * blockSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }
}
