/*
 * Reads every row of the external MediaStore thumbnails table, synchronously, into Thumbnail pairs
 * of image id and file path. Rows are sorted by image id descending so a caller can walk them
 * alongside an image list in the same order.
 */
package app.picker.gallery;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * 功能：媒体图片缩略图查询
 */

public class MediaImageQuery {

    public Activity activity;

    public MediaImageQuery(Activity activity) {
        this.activity = activity;
    }

    public ArrayList<Thumbnail> queryThumbnails() {
        String[] project = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        // 不用选择，参数为列表名，参数，选择条件，选择条件参数，排序方法
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, project, null, null, MediaStore.Images.Thumbnails.IMAGE_ID + " DESC");


        // The row count only pre-sizes the result list.
        int count = cursor.getCount();
        ArrayList<Thumbnail> thumbs = new ArrayList<>(count);
        while (cursor.moveToNext()) {
            // Columns are read by index in projection order: 0 is IMAGE_ID and 1 is DATA.
            int imageID = cursor.getInt(0);
            String data = cursor.getString(1);
            Thumbnail thumbnail = new Thumbnail(imageID, data);
            thumbs.add(thumbnail);
        }

        cursor.close();
        return thumbs;
    }

    public static class Thumbnail {
        public int imageId;
        public String path;
        public Thumbnail(int imageId, String path) {
            this.imageId = imageId;
            this.path = path;
        }
    }
}
