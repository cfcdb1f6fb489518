/*
 * Turns image rows from the media store into PhotoInfo entries for ThumbnailCollection.
 * loadThumbnails fills the id-to-thumbnail map from the image thumbnail cursor, keyed by its
 * "image_id" column. loadAlbums then builds albums from the image album cursor, and buildAlbums
 * calls toPhotoInfo once per row. load in the parent class runs thumbnails first, so getThumbnail
 * here already sees the map.
 */
package media.thumbnail.collection;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import app.file.FileUtils;
import app.picker.MediaCursorProvider;

import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo;

import java.io.File;

/**
 * 图片资源收集器
 *
 * @see ThumbnailCollection
 */
public class ImageCollection extends ThumbnailCollection {

    @Override
    public PhotoInfo toPhotoInfo(Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        String photoPath = cursor.getString(cursor.getColumnIndex("_data"));
        String dirName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
        long time = cursor.getLong(cursor.getColumnIndex("_size"));
        // When FileUtils.toFile gives null for the path, the row is skipped by returning null, and
        // buildAlbums drops it.
        File checkFile = FileUtils.toFile(photoPath);
        if (checkFile == null) {
            Log.d("ThumbnailCollection", "it is not a vaild path:" + photoPath);
            return null;
        }

        PhotoInfo info = new PhotoInfo();
        info.setId(id);
        info.setFileUri("file://" + photoPath);
        info.setFilePath(photoPath);
        info.setSize(time);
        info.setVideo(false);
        info.setAlbumName(dirName);
        // The date comes from the file's last-modified time, not from a cursor column, and it
        // drives the descending order within each album.
        info.setDateAdded(checkFile.lastModified());
        info.setThumbnailUri(getThumbnail(id, null));
        return info;
    }

    @Override
    public void loadAlbums(Context context) {
        QueryResult queryResult = buildAlbums(MediaCursorProvider.imageAlbumCursor(context));

        // The cursor row count includes rows that toPhotoInfo rejected.
        totalCount = queryResult.count;
        this.albums = queryResult.albums;
    }

    @Override
    public synchronized void loadThumbnails(Context context) {
        fillThumbnails(MediaCursorProvider.imageThumbnailCursor(context), "image_id", "_data");
    }

}
