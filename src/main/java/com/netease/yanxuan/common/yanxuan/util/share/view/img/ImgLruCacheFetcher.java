/*
 * Writes a given bitmap to a file at construction time and later serves it from there. The
 * directory is tried in order: the external cache's img_cache, then the storage BMP cache path,
 * then the internal cache's img_cache. Any file already at that name is replaced. getPath returns
 * the written path, and getBitmap decodes it scaled by maxLength.
 */
package com.netease.yanxuan.common.yanxuan.util.share.view.img;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.file.FileUtils;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.libs.yxstorage.storage.StorageUtils;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;
import app.image5.BitmapUtils;
import com.netease.talnolor.share.PlatformType;
import java.io.File;

public class ImgLruCacheFetcher implements IBmpFetcher {
    private String fileName;
    private String cachePath;

    ImgLruCacheFetcher(String fileName, Bitmap bitmap) {
        this.fileName = fileName;
        File imgDir = AppContext.getContext().getExternalCacheDir();
        if (imgDir != null && imgDir.exists()) {
            imgDir = new File(imgDir, "img_cache");
        } else {
            String imgCachePath = StorageUtils.getPath(StorageType.TYPE_BMP_CACHE);
            if (imgCachePath != null) {
                imgDir = new File(imgCachePath);
            }
        }
        // A directory that cannot be created still exists as false, which sends control to the
        // internal cache fallback.
        if (imgDir != null && !imgDir.exists()) {
            imgDir.mkdirs();
        }
        if ((imgDir == null || !imgDir.exists())) {
            File cacheDir = AppContext.getContext().getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                imgDir = new File(cacheDir, "img_cache");
            }
        }

        // When no directory can be found, cachePath stays null. getPath then returns null, and
        // getBitmap passes null to the decoder.
        if (imgDir == null) {
            LogUtil.reportException(new Exception("ImgLruCacheFetcher imgDir == null"));
            return;
        }
        if (!imgDir.exists()) {
            imgDir.mkdirs();
        }
        File file = new File(imgDir, fileName);
        cachePath = file.getAbsolutePath();
        // The old file is deleted first, so an earlier image with the same name is never served.
        if (file.exists()) {
            FileUtils.deleteFile(file);
        }
        BitmapUtils.saveToFile(bitmap, cachePath);
    }

    @Override
    public Bitmap getBitmap(PlatformType platformType, long maxLength) {
        // Only fileName is checked here; a null cachePath still reaches the decoder.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        return BitmapUtils.decodeScaledFile(getPath(platformType), maxLength);
    }

    @Override
    public String getPath(PlatformType platformType) {
        return cachePath;
    }
}
