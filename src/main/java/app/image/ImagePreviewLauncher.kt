/*
 * Opens the multi-item image preview screen, either from one picked photo or from a list of image
 * URLs, and passes along where each source view sits on screen. Both public entry points forward
 * to a launcher. The launcher reads each view's screen position and size into a PreviewParams,
 * shifts Y up by the status bar height, and hands the URLs and matching params to
 * MultiItemImagesPreviewActivity.startForResult.
 */
package app.image

import android.app.Activity
import android.text.TextUtils
import android.view.View
import app.util.ScreenUtils2
import app.util3.CollectionUtils
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo
import com.netease.talnolor.module.image.pick.activity.PickImageActivity
import com.netease.yanxuan.module.image.preview.activity.MultiItemImagesPreviewActivity
import com.netease.yanxuan.module.image.preview.model.PreviewParams
import java.util.ArrayList

class ImagePreviewLauncher {
    companion object {
        private val screenWidth = ScreenUtils2.getScreenWidth()

        @JvmStatic
        fun startImagePreview(activity: PickImageActivity?, view: View, info: PhotoInfo?) {
            startPreview(activity, view, info)
        }

        @JvmStatic
        fun startMultiImagePreview(
            activity: Activity?, views: List<View>, picUrls: ArrayList<String>, position: Int, id: Int, hasAd: Boolean
        ) {
            startPreviewList(activity, views, picUrls, position, id, hasAd)
        }

        /**
         * Does nothing when info is null or its file path is empty; otherwise it previews just
         * that one path.
         */
        fun startPreview(activity: PickImageActivity?, view: View, info: PhotoInfo?) {
            if (info == null) return
            var thumbNailUrl = info.getFilePath()
            if (TextUtils.isEmpty(thumbNailUrl)) return
            val loc = intArrayOf(0, 0)
            // getLocationOnScreen fills loc with the view's x and y in screen coordinates.
            view.getLocationOnScreen(loc)
            val previews: MutableList<PreviewParams?> = ArrayList()
            val width = view.width
            val height = view.height
            val param = PreviewParams()
            param.width = width
            param.height = height
            param.locationX = loc[0]
            // Y is made relative to the area below the status bar, e.g. a view at screen Y 300
            // with a 60px status bar gives 240.
            param.locationY = loc[1] - ScreenUtils2.getStatusBarHeight()
            previews.add(param)

            val list = ArrayList<String>()
            list.add(thumbNailUrl)
            // Both lists hold one entry, so the start index is 0 and hasAd is false.
            MultiItemImagesPreviewActivity.startForResult(activity, 0, list, previews, false, null)
        }

        fun startPreviewList(
            activity: Activity?, views: List<View>, picUrls: ArrayList<String>, position: Int, id: Int, hasAd: Boolean
        ) {
            //当大图为空时，不跳转大图页
            if (CollectionUtils.isEmpty(picUrls)) {
                return
            }
            val previews = mutableListOf<PreviewParams?>()
            // Builds one PreviewParams per URL from the view at the same index, so views needs at
            // least as many entries as picUrls or the lookup throws.
            for (i in picUrls.indices) {
                val loc = intArrayOf(0, 0)
                val vv = views[i]
                vv.getLocationOnScreen(loc)
                val width = vv.width
                val height = vv.height
                val param = PreviewParams()
                param.width = width
                param.height = height
                param.locationX = loc[0]
                param.locationY = loc[1] - ScreenUtils2.getStatusBarHeight()
                previews.add(param)
            }

            // id is the starting index; with 3 URLs, an id of 3 or more opens nothing.
            if (id < picUrls.size) {
                MultiItemImagesPreviewActivity.startForResult(activity, id, picUrls, previews, hasAd, null)
            }
        }
    }
}
