/*
 * Supplies the image half of MediaCollection by querying MediaStore image rows and mapping each
 * one to a PhotoInfo that is not flagged as video. loadAlbums passes the cursor from
 * MediaStoreQuery.queryImages to the shared buildAlbums and keeps its row count and albums.
 * queryThumbnails fills thumbnailPaths keyed by image_id. buildPhotoInfo reads that map through
 * resolveThumbnail, so thumbnails must be loaded before albums for photos to get a thumbnail URI.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;

import app.log.LogFacade;
import app.media.MediaCollection.ScanResult;
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;
import ui.imagepick.MediaStoreQuery;

public class ImageCollection extends MediaCollection {
    @Override
    public Cursor queryBucket(Context context, String bucketName) {
        Cursor cursor;
        ContentResolver contentResolver;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = "bucket_display_name = ? ";
        try {
            contentResolver = context.getContentResolver();
            // Rows are limited to one bucket display name and ordered newest-modified first;
            // buildAlbums reads only the row count of this cursor.
            cursor = contentResolver.query(uri, null, selection, new String[]{bucketName}, "date_modified DESC");
        } catch (Exception e) {
            LogFacade.error("ThumbnailCollection", e);
            // Failures are logged and reported to the caller as a null cursor.
            cursor = null;
        }
        return cursor;
    }

    @Override
    public Pair<String, String> extractPathPair(Cursor cursor) {
        return new Pair<>(cursor.getString(cursor.getColumnIndex("_data")),
                cursor.getString(cursor.getColumnIndex("bucket_display_name")));
    }

    @Override
    public PhotoInfo buildPhotoInfo(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        String path = cursor.getString(cursor.getColumnIndex("_data"));
        String bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
        long size = cursor.getLong(cursor.getColumnIndex("_size"));
        long modified = cursor.getLong(cursor.getColumnIndex("date_modified"));
        PhotoInfo info = new PhotoInfo();
        info.setId(id);
        info.setFileUri("file://" + path);
        info.setFilePath(path);
        info.setSize(size);
        info.setVideo(false);
        info.setAlbumName(bucketName);
        // The date_modified value is stored as the date added, and that value drives the
        // newest-first ordering in insertSorted and addAllAlbum.
        info.setDateAdded(modified);
        // Passing null as the default leaves the thumbnail URI null when no existing thumbnail
        // file is mapped to this id.
        info.setThumbnailUri(resolveThumbnail(id, null));
        return info;
    }

    @Override
    public void loadAlbums(Context context) {
        ScanResult scanResult = buildAlbums(context, MediaStoreQuery.queryImages(context));
        totalCount = scanResult.totalCount;
        albums = scanResult.albums;
    }

    @Override
    public synchronized void queryThumbnails(Context context) {
        loadThumbnailMap(MediaStoreQuery.queryImageThumbnails(context), "image_id", "_data");
    }
}
