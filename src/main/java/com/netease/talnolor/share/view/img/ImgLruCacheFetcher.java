/*
 * Writes a caller-supplied bitmap to a file under an app cache directory at construction, then
 * serves it back by path. The constructor picks a directory through a chain of fallbacks, deletes
 * any old entry with the same name, saves the bitmap and records the absolute path in cachePath.
 * fetchBitmap and getFilePath both read from cachePath afterwards, and it stays null if no
 * directory was found.
 */
package com.netease.talnolor.share.view.img;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.share.PlatformType;

import java.io.File;

import app.file.FileUtils;
import app.image5.BitmapUtils;
import com.netease.libs.yxstorage.storage.StorageUtils;
public class ImgLruCacheFetcher implements IBmpFetcher {

    public String fileName;
    public String cachePath;

    public ImgLruCacheFetcher(String fileName, Bitmap bitmap) {
        this.fileName = fileName;
        File imageCacheRoot = null;
        Context applicationContext = AppContext.get();
        File externalCacheDir = applicationContext.getExternalCacheDir();
        // First choice is an img_cache folder in the external cache dir; otherwise the storage
        // path registered for bitmap caches.
        if (null != externalCacheDir && externalCacheDir.exists()) {
            imageCacheRoot = new File(externalCacheDir, "img_cache");
        } else {
            String storagePath = StorageUtils.getStoragePath(StorageType.TYPE_BMP_CACHE);
            if (null != storagePath) {
                imageCacheRoot = new File(storagePath);
            }
        }
        // When neither branch produced a root, externalCacheDir is reused even if it is null or
        // missing; the checks below deal with both cases.
        if (imageCacheRoot == null) {
            imageCacheRoot = externalCacheDir;
        }
        if (null != imageCacheRoot && !imageCacheRoot.exists()) {
            imageCacheRoot.mkdirs();
        }
        // If the root still does not exist, for example because mkdirs failed, fall back to
        // img_cache under the internal cache dir.
        if (imageCacheRoot == null || !imageCacheRoot.exists()) {
            File internalCacheDir = applicationContext.getCacheDir();
            if (null != internalCacheDir && internalCacheDir.exists()) {
                imageCacheRoot = new File(internalCacheDir, "img_cache");
            }
        }
        if (imageCacheRoot != null) {
            if (!imageCacheRoot.exists()) {
                imageCacheRoot.mkdirs();
            }
            File file = new File(imageCacheRoot, fileName);
            cachePath = file.getAbsolutePath();
            // Any existing file or directory with this name is removed first, so the save starts
            // from an empty slot.
            if (file.exists()) {
                FileUtils.deleteRecursive(file);
            }
            BitmapUtils.saveToFile(bitmap, cachePath);
        }
    }

    @Override
    public Bitmap fetchBitmap(PlatformType platformType, long limit) {
        // Only fileName is tested here; the path actually decoded comes from getFilePath, which is
        // cachePath.
        if (TextUtils.isEmpty(this.fileName)) {
            return null;
        }
        return BitmapUtils.decodeScaledFile(getFilePath(platformType), limit);
    }

    @Override
    public String getFilePath(PlatformType platformType) {
        return this.cachePath;
    }
}
