/*
 * Saves a base64-encoded cover image to local image storage and the system gallery, then asks the
 * share flow to share again using the saved file. A click on the COVER platform calls shareCover.
 * That method first makes sure storage permission is held, decodes the string, and names the file
 * by the string's MD5 hash. saveBitmap then writes and registers the file. A non-empty path from
 * saveBitmap triggers a success toast and a ShareAgainEvent; an empty path triggers a failure
 * toast.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.gallery.GalleryImageSaver
import app.image5.BitmapUtils
import app.permission.StoragePermission
import app.util.ResourceUtil
import app.util.ToastUtils
import com.netease.hearttouch.hteventbus.EventBusManager
import com.netease.libs.yxsecurity.encrypt.CryptoUtil
import com.netease.libs.yxstorage.storage.StorageType
import com.netease.yanxuan.R
import com.netease.yanxuan.application.AppContext
import com.netease.talnolor.share.PlatformType
import com.netease.talnolor.share.ShareFrom
import com.netease.talnolor.share.listener.ShareListener
import com.netease.talnolor.share.model.ShareAgainEvent
import permission.EmptyPermissionCallback
import com.netease.libs.yxstorage.storage.StorageUtils
import java.io.File

/**
 * 分享封面 （封装分享）
 */
class CoverShareHandler(private val activity: Activity, private val webView: WebView, private val cover: String) : ShareListener {
    override fun onShareBtnClicked(platform: String?, shareType: Int, title: String?, from: ShareFrom?) {
        if (!TextUtils.equals(PlatformType.COVER.toString(), platform)) {
            return
        }
        shareCover(cover)
    }

    override fun onShareSuccess(platform: String?, shareType: Int, title: String?, code: Int) {}

    override fun onShareFailed(platform: String?, shareType: Int, title: String?, errorType: Int, errorCode: Int, message: String?) {}

    fun shareCover(picString: String) {
        // Permission is only requested when the current activity is a FragmentActivity. Otherwise
        // the save is attempted without it. After a grant, the method runs again from the start. A
        // denial or never-ask ends the flow silently with no toast.
        if (!StoragePermission.getInstance().hasPermission() && AppContext.currentActivity() is FragmentActivity) {
            StoragePermission.getInstance().requestPermission(AppContext.currentActivity() as FragmentActivity,
                    object : EmptyPermissionCallback() {
                        override fun onDenied(requestCode: Int, permissions: Map<String, Int>?) {}

                        override fun onGranted(requestCode: Int, permissions: Array<String>) {
                            shareCover(picString)
                        }

                        override fun onNeverAsk(requestCode: Int, permissions: Map<String, Int>?) {}
                    })
            return
        }
        if (picString.isNotEmpty()) {
            // An undecodable string yields null and ends the flow with no toast. An empty string
            // is skipped the same way.
            val bmp = BitmapUtils.decodeBase64(picString)
            if (bmp != null) {
                val md5 = CryptoUtil.getInstance().md5String(picString)
                // The name comes from the hash of the encoded text, so the same cover string
                // always maps to the same file path.
                val fileName = "$md5.jpg"
                val path = saveBitmap(AppContext.application(), bmp, fileName)
                if (path.isNotEmpty()) {
                    ToastUtils.show(ResourceUtil.getString(R.string.share_cover_success))
                    // 保存成功，通知用本地图片再次分享
                    EventBusManager.getInstance().post(ShareAgainEvent().apply {
                        shareLocalImgPath = path
                        copyTextGone = true
                    })
                } else {
                    ToastUtils.show(ResourceUtil.getString(R.string.share_cover_failed))
                }
            }
        }
    }

    /**
     * Returns the saved path only when both the file write and the gallery insertion succeed, and
     * an empty string otherwise. Callers test for emptiness rather than null.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String): String {
        val savePath = StorageUtils.getStoragePath(StorageType.TYPE_IMAGE) + File.separator + fileName
        val saveSucceed = BitmapUtils.saveToFile(bitmap, savePath)
        // The gallery insert is skipped when the file write fails, since there would be no file to
        // register.
        val saveSucceedAndInsert = if (!saveSucceed) {
            false
        } else {
            GalleryImageSaver.saveImageToGallery(context.contentResolver, savePath)
        }
        return if (!saveSucceedAndInsert) {
            ""
        } else {
            savePath
        }
    }
}
