package ui.imagepick;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.log.LogFacade;

/**
 * The MediaStore queries the picker's collections scan: every image or video row, and the
 * thumbnail rows keyed by media id. A failed query gives null, which the readers treat as empty.
 */
public class MediaStoreQuery {

    public static Cursor queryImages(Context context) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "bucket_display_name", "_size", "date_modified"}, "date_modified DESC");
    }

    public static Cursor queryImageThumbnails(Context context) {
        return query(context, MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{"image_id", "_data"}, "image_id DESC");
    }

    public static Cursor queryVideos(Context context) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_data", "bucket_display_name", "_size", "duration"}, "date_added DESC");
    }

    public static Cursor queryVideoThumbnails(Context context) {
        return query(context, MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{"video_id", "_data"}, "video_id DESC");
    }

    private static Cursor query(Context context, Uri uri, String[] projection, String sortOrder) {
        try {
            return context.getContentResolver().query(uri, projection, null, null, sortOrder);
        } catch (Exception e) {
            LogFacade.error("MediaStoreQuery", e);
            return null;
        }
    }
}
