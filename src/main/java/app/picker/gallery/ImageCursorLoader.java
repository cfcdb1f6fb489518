/*
 * CursorLoader over external MediaStore images, limited to JPEG and PNG, returning file path,
 * bucket folder name and id, newest id first.
 */
package app.picker.gallery;

import android.content.Context;
import android.content.CursorLoader;
import android.provider.MediaStore;

/**
 * 功能：图片媒体查询
 */

public class ImageCursorLoader extends CursorLoader {
    public final String[] projection = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, // 所在的文件夹名字
            MediaStore.Images.Media._ID
    };

    public ImageCursorLoader(Context context) {
        super(context);

        setProjection(projection);
        setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Descending id order lets MediaLoaderCallbacks merge rows with thumbnails, which are
        // sorted the same way.
        setSortOrder(MediaStore.Images.Media._ID + " DESC");

        final String[] mimeTypes = new String[] {"image/jpeg", "image/png"};
        // The two placeholders are bound in order to the two MIME types.
        setSelection(MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?");
        setSelectionArgs(mimeTypes);
    }
}
