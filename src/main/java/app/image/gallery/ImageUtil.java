/*
 * Static helpers for registering an existing image file with the system media store and for
 * reading the GPU's maximum texture size. The save path checks storage permission, checks the
 * file, builds a metadata row and inserts it, reporting success as a boolean. The texture size is
 * read through OpenGL ES once and then cached in a public static field shared by all callers.
 */
package app.image.gallery;

import android.content.ContentValues;
import android.content.Context;
import android.opengl.GLES10;
import android.provider.MediaStore;
import android.util.Log;

import app.permission.StoragePermission;
import app.util3.ScreenUtil;
import app.util3.ToastUtil2;

import java.io.File;

public class ImageUtil {
    // 类加载时读取屏幕宽度
    static {
        // Runs once, when the class is first initialized, so these screen-width reads happen
        // before either static method's first use.
        ScreenUtil.getScreenWidth();
        int halfWidth = ScreenUtil.getScreenWidth() / 2;
        int thirdWidth = ScreenUtil.getScreenWidth() / 3;
        ScreenUtil.getScreenWidth();
        ScreenUtil.getScreenWidth();
    }

    /**
     * 保存图片文件至系统媒体库
     */
    public static boolean saveImageToGallery(String path, Context context) {
        // A missing permission only shows a toast here; execution still continues to the null
        // check and the insert.
        if (!StoragePermission.getInstance().hasPermission()) {
            ToastUtil2.showShort("需要先打开图片存储权限");
        }
        if (context == null) {
            return false;
        }
        try {
            File file = new File(path);
            // A path with no file behind it returns false before anything is written to the media
            // store.
            if (!file.exists()) {
                return false;
            }
            ContentValues values = new ContentValues(9);
            values.put(MediaStore.Images.Media.TITLE, "Camera");
            values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            // The row points at the file where it already is; no bytes are copied by this method.
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.ORIENTATION, 0);
            values.put(MediaStore.Images.Media.SIZE, file.length());

            // Success means the resolver returned a non-null Uri for the new row.
            return context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values) != null;
        } catch (Exception e) {
            // Any failure, including a bad path or a resolver error, is logged and reported as
            // false.
            Log.e("ImageUtil", e.toString());
            return false;
        }
    }

    // 缓存的最大纹理尺寸，未读取到时为0
    public static int maxTextureSize = 0;

    /* 获取GPU支持的最大纹理尺寸 */
    public static final int getMaxTextureSize() {

        // Only a positive size counts as cached, so a zero result is queried again on the next
        // call.
        if (maxTextureSize > 0) {
            return maxTextureSize;
        }

        int[] sizeHolder = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, sizeHolder, 0);
        maxTextureSize = sizeHolder[0];
        // When the query leaves 0 the caller gets 4096, but the field stays 0, so the GL query is
        // retried later.
        return maxTextureSize == 0 ? 4096 : maxTextureSize;
    }
}
