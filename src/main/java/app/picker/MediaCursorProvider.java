/*
 * Queries the external media store for images, videos and their thumbnails. Each public method
 * only chooses the content URI and the column list. query sends them with no selection and no sort
 * order, so every row comes back in the provider's default order.
 */
package app.picker;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * The media store queries the picker's collections read: images and videos with the columns their
 * toPhotoInfo reads, and their thumbnails (id and file).
 */
public class MediaCursorProvider {

    public static Cursor imageAlbumCursor(Context context) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "bucket_display_name", "_size"});
    }

    /**
     * image_id holds the _id of an image row from imageAlbumCursor, which links each thumbnail to
     * its image.
     */
    public static Cursor imageThumbnailCursor(Context context) {
        return query(context, MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{"image_id", "_data"});
    }

    public static Cursor videoAlbumCursor(Context context) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "bucket_display_name", "_size", "duration"});
    }

    public static Cursor videoThumbnailCursor(Context context) {
        return query(context, MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{"video_id", "_data"});
    }

    /**
     * ContentResolver.query may return null, and a returned cursor is the caller's to close.
     * ImageUtils.isCursorEmpty treats null as empty.
     */
    private static Cursor query(Context context, android.net.Uri uri, String[] projection) {
        return context.getContentResolver().query(uri, projection, null, null, null);
    }
}
