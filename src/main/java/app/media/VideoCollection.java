/*
 * Supplies the video half of MediaCollection by querying MediaStore video rows and mapping them to
 * PhotoInfo objects flagged as video, with a duration. loadAlbums passes the cursor from
 * MediaStoreQuery.queryVideos to buildAlbums and keeps its count and albums. queryThumbnails fills
 * thumbnailPaths keyed by video_id, which buildPhotoInfo reads through resolveThumbnail. Unlike
 * the image mapping, a row for which FileUtils.getExistingFile returns null yields no PhotoInfo,
 * so buildAlbums skips it.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Video;
import android.provider.MediaStore.Video.Media;
import android.util.Log;
import android.util.Pair;

import app.file.FileUtils;
import app.media.MediaCollection.ScanResult;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import ui.imagepick.MediaStoreQuery;

import java.io.File;

public class VideoCollection extends MediaCollection {

    @Override
    public Cursor queryBucket(Context context, String bucketName) {
        String whereClause = "bucket_display_name = ? ";
        String[] projection = {"_id", "_data", "bucket_display_name", "_size", "duration"};
        Uri uri = Video.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = context.getContentResolver();
        // Unlike the image query, failures are not caught here and rows are ordered by date_added.
        // buildAlbums reads only the row count, and its own catch logs any exception.
        return contentResolver.query(uri, projection, whereClause, new String[]{bucketName}, "date_added DESC");
    }

    @Override
    public Pair<String, String> extractPathPair(Cursor cursor) {
        return new Pair<>(cursor.getString(cursor.getColumnIndex(Media.DATA)),
                cursor.getString(cursor.getColumnIndex(Media.BUCKET_DISPLAY_NAME)));
    }

    @Override
    public PhotoInfo buildPhotoInfo(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex(Video.Media._ID));
        String realPath = cursor.getString(cursor.getColumnIndex(Video.Media.DATA));
        String bucketDisplayName = cursor.getString(cursor.getColumnIndex(Video.Media.BUCKET_DISPLAY_NAME));
        long size = cursor.getLong(cursor.getColumnIndex(Video.Media.SIZE));
        long duration = cursor.getLong(cursor.getColumnIndex(Video.Media.DURATION));
        File file = FileUtils.getExistingFile(realPath);
        if (file == null) {
            Log.d("ThumbnailCollection", "it is not a vaild path:" + realPath);
            // Returning null makes buildAlbums skip this row entirely.
            return null;
        }
        PhotoInfo info = new PhotoInfo();
        info.setId(id);
        info.setFileUri("file://" + realPath);
        info.setFilePath(realPath);
        info.setSize(size);
        info.setDuration(duration);
        info.setVideo(true);
        info.setAlbumName(bucketDisplayName);
        // The date comes from the file's last-modified time rather than from a cursor column, so
        // album ordering follows the file system.
        info.setDateAdded(file.lastModified());
        info.setThumbnailUri(resolveThumbnail(id, null));
        return info;
    }


    @Override
    public void loadAlbums(Context context) {
        ScanResult scanResult = buildAlbums(context, MediaStoreQuery.queryVideos(context));
        totalCount = scanResult.totalCount;
        albums = scanResult.albums;
    }

    @Override
    public synchronized void queryThumbnails(Context context) {
        loadThumbnailMap(MediaStoreQuery.queryVideoThumbnails(context), "video_id", "_data");
    }
}
