package app.context.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Reads the device's image list from the media store.
 */
public class MediaStoreUtil {

    /**
     * The images' file paths, newest first. Without the storage permission this throws
     * SecurityException.
     */
    public static Cursor queryImages(Context context) {
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
