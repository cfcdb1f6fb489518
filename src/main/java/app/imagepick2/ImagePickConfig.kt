/*
 * Collects picker options on top of the library builder and reads the app-specific ones back. Each
 * app setter writes one entry into the shared params map and then hands the whole map to
 * setExtras, so the extras always hold every app value set so far. The overriding setters only
 * forward to the base class, returning this type so chains can still reach the app setters. The
 * companion getters take such an extras map and return the stored value, or the companion default
 * when the map or the entry is absent.
 */
package app.imagepick2

import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo

/**
 * Image picker param-config builder that adds app-specific params
 * (file-size limit, video compression flag, video duration limits) to the extras map.
 */
class ImagePickConfig : HTPickParamConfig.Builder() {
    /**
     * Shared by all app setters: writes accumulate, and setting a key twice keeps only the last
     * value.
     */
    val params = HashMap<String, Any?>()

    fun setVideoNeedCompress(videoNeedCompress: Boolean): ImagePickConfig =
            apply { params[PARAM_VIDEO_NEED_COMPRESS] = videoNeedCompress; setParams(params) }

    fun setVideoEditMaxDuration(videoEditMaxDuration: Long): ImagePickConfig =
            apply { params[PARAM_VIDEO_EDIT_MAX_DURATION] = videoEditMaxDuration; setParams(params) }

    fun setVideoSelectMaxDuration(videoSelectMaxDuration: Long): ImagePickConfig =
            apply { params[PARAM_VIDEO_SELECT_MAX_DURATION] = videoSelectMaxDuration; setParams(params) }

    /**
     * Stored as a Long, which getMaxFileSize casts back; with no entry the getter returns
     * maxFileSizeDefault, which is Long.MAX_VALUE.
     */
    fun setMaxFileSize(max: Long): ImagePickConfig = apply { params[PARAM_MAX_FILE_SIZE] = max; setParams(params) }

    fun setHideFirstShootViewHolder(hide: Boolean): ImagePickConfig = apply { params[PARAM_HIDE_FIRST_SHOOT_VIEW_HOLDER] = hide; setParams(params) }

    override fun setExtensions(vararg extensions: String): ImagePickConfig = apply { super.setExtensions(*extensions) }

    override fun setSelectLimit(selectLimit: Int): ImagePickConfig = apply { super.setSelectLimit(selectLimit) }

    fun setParams(params: HashMap<String, Any?>?): ImagePickConfig = apply { super.setExtras(params) }

    /**
     * Forwards to setMinCount, not to a base method of the same name.
     */
    fun setLimit(limit: Int): ImagePickConfig = apply { super.setMinCount(limit) }

    override fun setType(type: Int): ImagePickConfig = apply { super.setType(type) }

    override fun setMaxCount(maxCount: Int): ImagePickConfig = apply { super.setMaxCount(maxCount) }

    override fun setCropWidth(cropWidth: Int): ImagePickConfig = apply { super.setCropWidth(cropWidth) }

    override fun setCropHeight(cropHeight: Int): ImagePickConfig = apply { super.setCropHeight(cropHeight) }

    override fun setPhotos(photos: ArrayList<PhotoInfo>?): ImagePickConfig = apply { super.setPhotos(photos) }

    override fun setTitle(title: String?): ImagePickConfig = apply { super.setTitle(title) }

    fun setAlbumInfo(album: AlbumInfo?): ImagePickConfig = apply { super.setAlbum(album) }

    override fun setShowCamera(showCamera: Boolean): ImagePickConfig = apply { super.setShowCamera(showCamera) }

    override fun setPlaceholder(placeholder: String?): ImagePickConfig = apply { super.setPlaceholder(placeholder) }

    companion object {
        private const val PARAM_HIDE_FIRST_SHOOT_VIEW_HOLDER = "PARAM_HIDE_FIRST_SHOOT_VIEW_HOLDER"

        private const val PARAM_MAX_FILE_SIZE = "PARAM_MAX_FILE_SIZE"

        private const val PARAM_VIDEO_NEED_COMPRESS = "PARAM_VIDEO_NEED_COMPRESS"

        private const val PARAM_VIDEO_EDIT_MAX_DURATION = "PARAM_VIDEO_EDIT_MAX_DURATION"

        private const val PARAM_VIDEO_SELECT_MAX_DURATION = "PARAM_VIDEO_SELECT_MAX_DURATION"

        // Defaults used when the params map has no value for a key.
        var selectMaxDurationDefault = 30000L

        /**
         * These companion vars are shared process-wide, so reassigning one changes what later
         * getter calls return for every map that lacks that key; for example,
         * getVideoEditMaxDuration(null) returns 15000 until this is reassigned.
         */
        var editMaxDurationDefault = 15000L

        var maxFileSizeDefault = Long.MAX_VALUE

        var hideFirstShootViewHolderDefault = false

        @JvmStatic
        fun getVideoNeedCompress(params: HashMap<String, Any?>?): Boolean =
                lookup(params, PARAM_VIDEO_NEED_COMPRESS, false) as Boolean

        @JvmStatic
        fun getVideoEditMaxDuration(params: HashMap<String, Any?>?): Long =
                lookup(params, PARAM_VIDEO_EDIT_MAX_DURATION, editMaxDurationDefault) as Long

        @JvmStatic
        fun getVideoSelectMaxDuration(params: HashMap<String, Any?>?): Long =
                lookup(params, PARAM_VIDEO_SELECT_MAX_DURATION, selectMaxDurationDefault) as Long

        @JvmStatic
        fun getMaxFileSize(params: HashMap<String, Any?>?): Long =
                lookup(params, PARAM_MAX_FILE_SIZE, maxFileSizeDefault) as Long

        @JvmStatic
        fun getHideFirstShootViewHolder(params: HashMap<String, Any?>?): Boolean =
                lookup(params, PARAM_HIDE_FIRST_SHOOT_VIEW_HOLDER, hideFirstShootViewHolderDefault) as Boolean

        /**
         * Returns def when params is null, when the key is missing or when the key maps to null,
         * and otherwise the stored value. Each getter casts the result, so a value of another
         * type, such as an Int under a Long key, throws ClassCastException.
         */
        fun lookup(params: HashMap<String, Any?>?, key: String, def: Any): Any =
                if (params == null) def else params[key] ?: def
    }
}
