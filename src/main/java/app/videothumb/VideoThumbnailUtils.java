/*
 * Static helpers for video thumbnails: the default storage folder, grabbing a single frame,
 * writing a bitmap as a JPEG file, and deleting files recursively.
 */
package app.videothumb;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import app.file.FileUtils;
import com.netease.libs.yxstorage.storage.StorageType;
import com.netease.libs.yxstorage.storage.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @description 视频工具类
 */
public class VideoThumbnailUtils {

    /**
     * 默认使用这个key的文件夹用于存放视频缩略图文件
     */
    public static String getThumbnailDir() {
        return StorageUtils.getDirPath(StorageType.TYPE_THUMB_VIDEO, false);
    }

    /**
     * 截取sourcePath的当前的时间点的视频帧
     */
    public static Bitmap extractFrame(String sourcePath, long timeUs) {
        // A new retriever is used for each call and always released in finally, with release
        // errors ignored.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(sourcePath);
            // timeUs is in microseconds and no seek option is passed, so the retriever's default
            // choice of frame applies.
            return media.getFrameAtTime(timeUs);
        } catch (RuntimeException ex) {
            // A source that cannot be opened or read gives null.
            return null;
        } finally {
            try {
                media.release();
            } catch (RuntimeException | IOException ex) {
            }
        }
    }

    /**
     * A null bitmap returns "" and writes nothing. Otherwise the image is written as JPEG at
     * quality 80 and the absolute path is returned, or "" if the write fails.
     */
    public static String saveBitmap(Bitmap bitmap, String targetFileDirPath, String targetFileName) {
        if (bitmap == null) {
            return "";
        }
        File f = new File(targetFileDirPath);
        if (!f.exists()) {
            // mkdir creates only the last folder; if a parent is missing, opening the stream fails
            // and "" is returned.
            f.mkdir();
        }
        f = new File(f, targetFileName);
        try (FileOutputStream fos = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return f.getAbsolutePath();
    }

    public static void deleteFile(File file) {
        // Delegates to FileUtils.deleteRecursive, so a folder is removed along with its contents.
        FileUtils.deleteRecursive(file);
    }
}
