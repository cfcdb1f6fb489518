/*
 * Copies an existing image file into the shared MediaStore image collection so it appears in the
 * gallery. saveImageToGallery reads the whole file with readFileBytes and builds a ContentValues
 * row. It then inserts the row and streams the bytes to the Uri the resolver returns. Before Q the
 * row carries an absolute path from getAlbumDirectory, and a thumbnail is added through
 * saveThumbnail; from Q on the row carries a relative Pictures path instead. getAlbumDirectory
 * relies on ensureDirectory to create the target folder and falls back to its base path when the
 * folder cannot be made.
 */
package app.gallery

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import app.permission.StoragePermission
import app.util.ToastUtils
import com.qiyukf.unicorn.R
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException

/**
 * 保存图片工具类
 *
 */
object GalleryImageSaver {
    /**
     * 保存图片到相册
     */
    @JvmStatic
    fun saveImageToGallery(contentResolver: ContentResolver, imgPath: String?): Boolean {
        // A null or empty path returns false before any permission check or I/O.
        if (imgPath.isNullOrEmpty()) return false
        // Without storage permission a toast is shown and nothing is written.
        if (!StoragePermission.getInstance().hasPermission()) {
            ToastUtils.show(R.string.save_to_gallery_tips)
            return false
        }
        val file = File(imgPath)
        // This runs outside the try below, so a read failure such as a missing file propagates to
        // the caller instead of returning false.
        val rawBytes = readFileBytes(file)
        // Before Q this is typically the external storage root plus DCIM/ShopAlbum plus the file
        // name; it is only stored in the row on those versions.
        val saveFilename = File(getAlbumDirectory("ShopAlbum"), file.name).absolutePath
        val album = Environment.DIRECTORY_PICTURES
        //记录信息
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // DATE_ADDED and DATE_MODIFIED are in seconds, whereas DATE_TAKEN below is in
            // milliseconds.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.SIZE, file.length())
            // Before Q the row names an absolute file path; from Q on, the provider places the
            // file using RELATIVE_PATH, here "Pictures/ShopAlbum".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                put(MediaStore.Images.Media.DATA, saveFilename)
            } else {
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.Images.Media.RELATIVE_PATH, album + File.separator + "ShopAlbum")
            }
        }
        var local: Uri? = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return try {
            //写入文件
            local = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // If insert or openOutputStream returns null, no bytes are written but the method
            // still returns true.
            local?.let { contentResolver.openOutputStream(it) }?.use { output ->
                output.write(rawBytes)
            }
            //添加缩略图
            if (local != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                @Suppress("DEPRECATION")
                runCatching {
                    val imageId = ContentUris.parseId(local!!)
                    val bitmap = MediaStore.Images.Thumbnails.getThumbnail(
                        contentResolver, imageId, MediaStore.Images.Thumbnails.MINI_KIND, null
                    )
                    saveThumbnail(contentResolver, bitmap!!, imageId)
                }.onFailure { Log.w("GalleryImageSaver", "Thumbnail not saved", it) }
            }
            true
        } catch (e: IOException) {
            // On an IOException the row that local refers to is deleted.
            contentResolver.delete(local!!, null, null)
            false
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 保存缩略图
     */
    @Suppress("DEPRECATION")
    fun saveThumbnail(resolver: ContentResolver, bitmap: Bitmap, imageId: Long) {
        // The two factors map any source size to about 50x50, so the aspect ratio is not kept; for
        // example, 200x100 gives factors of 0.25 and 0.5.
        val matrix = Matrix().apply {
            setScale(50f / bitmap.width, 50f / bitmap.height)
        }
        val thumbBitmap: Bitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true
        )
        val thumbValues = ContentValues().apply {
            put(MediaStore.Images.Thumbnails.KIND, MediaStore.Images.Thumbnails.MICRO_KIND)
            // The row is linked to the image by its id narrowed to Int.
            put(MediaStore.Images.Thumbnails.IMAGE_ID, imageId.toInt())
            put(MediaStore.Images.Thumbnails.HEIGHT, thumbBitmap.height)
            put(MediaStore.Images.Thumbnails.WIDTH, thumbBitmap.width)
        }
        var thumbUri: Uri? =
            resolver.insert(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbValues)
        // Failures while opening the stream or compressing are swallowed.
        try {
            thumbUri?.also {
                resolver.openOutputStream(it)?.use { out ->
                    thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }
            }
        } catch (e: Exception) {
            // 缩略图打开失败时忽略
        }
    }

    /**
     * 获取File路径，确保Directory存在
     */
   fun ensureDirectory(directory: String): String? {
        // Returns the path if the folder already exists or mkdirs succeeds, and null otherwise.
        val folderFile = File(directory)
        if (!folderFile.exists()) {
            val mkOk = folderFile.mkdirs()
            return if (mkOk) folderFile.path else null
        }
        return folderFile.path
    }

    /**
     * 获取相册的目录
     *
     * @param album 相册路径
     */
   fun getAlbumDirectory(album: String?): String {
        // Before Q the base is DCIM on external storage; from Q on it stays the storage root.
        var mediaPath = Environment.getExternalStorageDirectory().path
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            mediaPath += File.separator + Environment.DIRECTORY_DCIM
        }
        // A null or empty album uses the public Pictures directory, otherwise base/album is used;
        // if the folder cannot be created, the base path is returned.
        if (TextUtils.isEmpty(album)) {
            val picturesPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).path
            var path = ensureDirectory(picturesPath) ?: return mediaPath
            mediaPath = path
        } else {
            var path = ensureDirectory("$mediaPath${File.separator}$album") ?: return mediaPath
            mediaPath = path
        }
        return mediaPath
    }

    /**
     * 读取文件
     */
   fun readFileBytes(file: File): ByteArray {
        // The buffer is sized from file.length() narrowed to Int and filled by a single read call.
        val size = file.length().toInt()
        val bytes = ByteArray(size)
        BufferedInputStream(file.inputStream()).use {
            it.read(bytes, 0, bytes.size)
        }
        return bytes
    }

}
