/*
 * Holds the feedback form state: the chosen reason index and text, the picked photos and their
 * display wrappers. Row or checkbox clicks go through selectContent, which keeps a single choice;
 * the add button opens the image picker, whose result rebuilds the wrappers in
 * onImagePickFinished; the submit button uploads photos through a lazily created
 * PhotoUploadManager and then sends the reason and uploaded urls in submitRequest. Upload results
 * are read from uploadedUrls[0], keyed by file path, to mark which photos went up. A pending
 * request is cancelled in onStop.
 */
package com.netease.yanxuan.module.live.report

import android.view.View
import app.dialog.LoadingDialogHelper
import app.gallery.ImageHelper
import app.image.ImagePreviewLauncher
import app.network.ErrorHandler
import app.permission.StoragePermission
import app.photoupload.PhotoUploadManager
import app.util.HandlerUtil
import app.util.ResourceUtil
import app.util.ToastUtils
import app.util3.CollectionUtils
import com.netease.hearttouch.hthttp.HttpCallback
import com.netease.hearttouch.htimagepicker.core.HTImagePicker
import com.netease.hearttouch.htimagepicker.core.HTPickParamConfig
import com.netease.hearttouch.htimagepicker.core.imagescan.AlbumInfo
import com.netease.hearttouch.htimagepicker.core.imagescan.PhotoInfo
import com.netease.volley.Request
import com.netease.yanxuan.R
import com.netease.yanxuan.module.base.presenter.BaseActivityPresenter
import com.netease.talnolor.module.image.camera.multi.MultiPhotoCameraFragment
import com.netease.talnolor.module.image.pick.activity.PickImageActivity
import feedback.FeedbackSubmitTask
import infocollect.InfoCollector
import photo.OnAddClickListener
import photo.OnPhotoClickListener
import photo.PhotoItem
import ui.imagepick.ImagePickCallback

class LiveFeedbackPresenter(target: LiveFeedbackActivity) : BaseActivityPresenter<LiveFeedbackActivity>(target), OnAddClickListener, OnPhotoClickListener, ImagePickCallback {
    /**
     * Used as both the picker's max count and its select limit.
     */
    private val maxPhotoNum = 4
    private var request: Request<String>? = null
    /**
     * -1 means no reason chosen yet; selectContent and onImagePickFinished check it before
     * enabling submit.
     */
    private var mContentIdx = -1
    private var mContent: String = ""
    private var mPosition = -1
    /**
     * Replaced on each pick and handed back to the picker through setPhotos; also the source of
     * upload files and preview paths.
     */
    private val mPhotoList = ArrayList<PhotoInfo>()
    private val contents = ResourceUtil.getStringArray2(R.array.video_violation_contents)
    private var mUploader: PhotoUploadManager? = null
    /**
     * Kept in the same order as mPhotoList and carried across picks, so a photo already shown
     * keeps its checked and enabled flags.
     */
    private var mPhotoWrappers: List<PhotoItem> = ArrayList()
    override fun onAddClick() {
        ImageHelper.clearCaches(true, false)
        val builder = HTPickParamConfig.Builder()
                .setType(0)
                .setPhotos(mPhotoList)
                .setMaxCount(maxPhotoNum)
                .setSelectLimit(maxPhotoNum)
                .setTitle(ResourceUtil.getString2(R.string.pia_all_pic_title))
        val settingsBuilder = HTImagePicker.INSTANCE.getSettings().newSelection()
                .setPickActivity(PickImageActivity::class.java)
                .setCameraFragment(MultiPhotoCameraFragment::class.java)
                .setCropEnabled(false)
        StoragePermission.getInstance().startPick(target, builder, settingsBuilder, this)
    }

    override fun onClick(view: View?) {
        val id = view?.id
        // Rows and their checkboxes share this branch; the tag cast to Int is the row index set in
        // the activity.
        if (id == R.id.item_live_feedback || id == R.id.cb_feedback) {
            val data = view?.tag as Int
            selectContent(data)
        } else if (id == R.id.button) {
            doUploadPhotos(mContent)
        }
    }

    private fun doUploadPhotos(content: String) {
        // The uploader is created once and reused, so its uploadedUrls persist across submit
        // attempts.
        if (mUploader == null) {
            mUploader = PhotoUploadManager(1)
            mUploader!!.setListener(object : PhotoUploadManager.PhotoUploadListener {
                override fun onPhotoUploadComplete(data: List<List<String>>) {
                    LoadingDialogHelper.dismissProgress(target)
                    updatePhotoStatus()
                    LoadingDialogHelper.showLoading(target, true)
                    submitRequest(mContent, data)
                }

                override fun onPhotoUploadError() {
                    LoadingDialogHelper.dismissProgress(target)
                    ToastUtils.showToastByResId(R.string.photo_upload_fail_toast)
                    updatePhotoStatus()
                }
            })
        }
        // With photos, uploading comes first and submitRequest runs from the completion callback
        // with the url lists; without photos the reason is sent at once with null urls.
        if (!CollectionUtils.isEmpty(mPhotoList)) {
            LoadingDialogHelper.showProgress(target, R.string.feedback_uploading, false)
            mUploader!!.uploadPhotos(mPhotoList)
        } else {
            LoadingDialogHelper.showLoading(target, true)
            submitRequest(content, null)
        }
    }

    /**
     * Clicking a CheckBox toggles it, so reselecting the current index re-checks it to keep one
     * reason chosen. Choosing 2 then 5 unchecks row 2, checks row 5 and sets mContent to
     * contents[5].
     */
    private fun selectContent(contentIdx: Int) {
        if (contentIdx == mContentIdx) {
            target.selectContent(contentIdx, true)
            return
        }
        if (mContentIdx != -1) {
            target.selectContent(mContentIdx, false)
        }
        target.selectContent(contentIdx, true)
        mContentIdx = contentIdx
        mContent = contents[contentIdx]
        // Without photos the button stays off here; onImagePickFinished enables it once photos
        // arrive.
        if (mPhotoList.size > 0) {
            target.toggleButtonStatus(true)
        }
    }

    private fun submitRequest(content: String, rUrls: List<List<String>>?) {
        LoadingDialogHelper.showLoading(target, true)
        // Only the first inner list of the upload result is sent, or null when nothing was
        // uploaded.
        request = FeedbackSubmitTask(content, "其他", if (rUrls == null) null else rUrls[0], null).query(object : HttpCallback {
            override fun onHttpSuccessResponse(reqId: Int, url: String?, data: Any?) {
                ToastUtils.showToastByResId(R.string.feedback_submit_thanks)
                LoadingDialogHelper.dismissLoading(target)
                // The button is disabled before the delayed finish, so no second submit can start
                // during that second.
                target.toggleButtonStatus(false)
                HandlerUtil.postDelayedOnMain({ target.finish() }, 1000L)
            }

            override fun onHttpErrorResponse(reqId: Int, url: String?, code: Int, msg: String?) {
                LoadingDialogHelper.dismissLoading(target)
                if (code == 613) {
                    ToastUtils.showToastText(msg)
                } else {
                    ErrorHandler.showError(target, code, msg, false, null)
                }
            }
        })
    }

    /**
     * Runs after both upload success and failure, relying on mUploader having been set by
     * doUploadPhotos. A wrapper is checked only if its path has an uploaded url, and enabled is
     * cleared on every wrapper.
     */
    private fun updatePhotoStatus() {
        target.setPhotoShowStatus(true)
        val tempMap = mUploader!!.uploadedUrls[0] as HashMap<String, String>
        for (temp in mPhotoWrappers) {
            temp.isChecked = tempMap.containsKey(temp.photoInfo.getFilePath())
            temp.enabled = false
        }
        target.showPhoto(mPhotoWrappers)
    }

    override fun onImagePickFinished(settings: AlbumInfo?, newPhotoInfoList: MutableList<PhotoInfo>?) {
        // Old wrappers indexed by path let photos kept from the previous pick reuse their wrapper
        // and its flags.
        val tempMap = HashMap<String, PhotoItem>()
        for (temp in mPhotoWrappers) {
            val path = temp.photoInfo.getFilePath()
            tempMap[path] = temp
        }
        val newWrappers = ArrayList<PhotoItem>()
        mPhotoList.clear()
        if (!newPhotoInfoList.isNullOrEmpty()) {
            mPhotoList.addAll(newPhotoInfoList)
        }
        // Before any upload there are no urls; afterwards a newly added photo whose path was
        // already uploaded starts checked. With a.jpg already shown and b.jpg new, a.jpg keeps its
        // wrapper and b.jpg gets a fresh one, checked only if its path is in the uploaded map.
        val tempMap2: HashMap<String, String> = if (mUploader == null) {
            HashMap()
        } else {
            mUploader!!.uploadedUrls[0] as HashMap<String, String>
        }
        for (info in newPhotoInfoList.orEmpty()) {
            if (tempMap.containsKey(info.getFilePath())) {
                newWrappers.add(tempMap[info.getFilePath()]!!)
            } else {
                val item = PhotoItem(tempMap2.containsKey(info.getFilePath()), info)
                item.enabled = true
                newWrappers.add(item)
            }
        }
        mPhotoWrappers = newWrappers.toList()
        target.showPhoto(newWrappers.toList())
        InfoCollector.reportPic(7)
        // Submit needs both a chosen reason and at least one photo.
        if (mContentIdx != -1 && mPhotoList.size > 0) {
            target.toggleButtonStatus(true)
        }
    }

    override fun onImagePickCanceled() {
    }

    override fun onPhotoClick(position: Int, imageViews: List<View>?) {
        // Preview opens only if position indexes mPhotoList and the view count equals the photo
        // count.
        if (position < 0 || position >= mPhotoList.size) {
            return
        }
        val imageUrls = ArrayList<String>()
        for (info in mPhotoList) {
            imageUrls.add(info.getFilePath())
        }
        if (imageViews == null || imageUrls.size != imageViews.size) {
            return
        }
        ImagePreviewLauncher.startMultiImagePreview(target, imageViews, imageUrls, position, position, true)
        mPosition = position
    }

    override fun onStop() {
        super.onStop()
        // request holds only the latest submit, which is cancelled once the screen stops.
        if (request != null) {
            request!!.cancel()
        }
    }
}
