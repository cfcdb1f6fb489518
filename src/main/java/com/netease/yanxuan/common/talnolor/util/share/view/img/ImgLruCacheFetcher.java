/*
 * Writes a given bitmap to a cache file at construction, then serves that file as the share image.
 * The constructor picks a directory, deletes any earlier file of the same name, saves the bitmap
 * and keeps the file's path in cachePath. getPath returns it for every platform, and getBitmap
 * decodes it scaled by maxSize.
 */
package com.netease.yanxuan.common.talnolor.util.share.view.img;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.yanxuan.common.talnolor.util.share.PlatformType;

import app.file.FileUtils;
import com.netease.libs.yxstorage.storage.StorageUtils;
import app.util3.LogUtils2;
import app.image5.BitmapUtils;
import com.netease.yanxuan.application.AppContext;
import java.io.File;

/**
 * 缓存图片
 */

public class ImgLruCacheFetcher implements IBmpFetcher {

    public String fileName;
    public String cachePath;

    public ImgLruCacheFetcher(String fileName, Bitmap bitmap) {
        this.fileName = fileName;
        File imgDir = null;
        {
            // Order of choice: external cache dir/img_cache, else the TYPE_BMP_CACHE storage path.
            // If neither yields a path, dir stays the external cache dir itself, which may be
            // null.
            File dir = AppContext.getContext().getExternalCacheDir();
            if (dir != null && dir.exists()) {
                imgDir = new File(dir, "img_cache");
            } else {
                String path = StorageUtils.getStoragePath(StorageType.TYPE_BMP_CACHE);
                if (path != null) {
                    imgDir = new File(path);
                }
            }
            if (imgDir != null) {
                dir = imgDir;
            }

            if (dir != null) {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
            // Falls back to internal cache dir/img_cache when no directory was found or creating
            // it failed.
            if (dir == null || !dir.exists()) {
                File cacheDir = AppContext.getContext().getCacheDir();
                if (cacheDir != null && cacheDir.exists()) {
                    dir = new File(cacheDir, "img_cache");
                }
            }

            // With no directory at all, the failure is reported and cachePath stays null.
            if (dir == null) {
                LogUtils2.reportException(new Exception("ImgLruCacheFetcher imgDir == null"));
            } else {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                this.cachePath = file.getAbsolutePath();

                // Reusing a file name overwrites the file, so an earlier fetcher with that name
                // then serves the new bitmap.
                if (file.exists()) {
                    FileUtils.deleteFile(file);
                }

                BitmapUtils.saveToFile(bitmap, cachePath);
            }
        }
    }

    @Override
    public String getPath(PlatformType platMode) {
        return cachePath;
    }

    @Override
    public Bitmap getBitmap(PlatformType platMode, long maxSize) {
        // Only fileName is checked here, not cachePath.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        return BitmapUtils.decodeScaledFile(getPath(platMode), maxSize);
    }

}
