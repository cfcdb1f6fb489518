/*
 * Shows a full-screen dialog holding one guide image from a URL, which slides up into view and
 * slides down before it closes. Callers start with loadImage, which shows a loading indicator and
 * makes sure the image is in the disk cache, fetching it if needed. showDialog then reads the
 * cached file's path and pixel size and shows the fragment. When the view is created,
 * adjustImageSize uses that size to set the scroll area's height and loads the image from the
 * local path. Taps on the dismiss view or close button run the slide-out, which dismisses the
 * dialog when it ends.
 */
package com.netease.yanxuan.module.orderform.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.dialog.LoadingDialogHelper
import app.gallery.ImageHelper
import app.gallery.ImageUriListener
import util.ScreenUtils2
import com.davemorrissey.labs.subscaleview.ImageSource
import com.netease.yanxuan.R
import com.netease.yanxuan.common.talnolor.util.dialog.FullScreenDialogWithoutDowngrade
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog
import com.netease.yanxuan.databinding.DialogExpertExperienceGuideBinding

class ExpertExperienceGuideContentDialog(
    val ctx: Context,
    val contentUrl: String
) : FullScreenDialogWithoutDowngrade() {

    private var viewBinding: DialogExpertExperienceGuideBinding? = null
    /**
     * Pixel size of the cached image, read in showDialog before the fragment is shown and used by
     * adjustImageSize; both stay 0 until then.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Absolute path of the disk-cached image; it stays null if the cache has no file for
     * contentUrl, and adjustImageSize then sets no image.
     */
    private var localImagePath: String? = null
    /**
     * Replaced by a new set on every slide; kept as fields so isAnimating can check whether either
     * slide is still running.
     */
    lateinit var slideInAnim: AnimatorSet
    lateinit var slideOutAnim: AnimatorSet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_expert_experience_guide, container, false)
        viewBinding = DialogExpertExperienceGuideBinding.bind(view)
        // Posted so the sizing runs after onCreateView has returned and the root view has been
        // handed back to the dialog.
        viewBinding?.root?.postDelayed({ adjustImageSize() }, 1)
        // Both sets are assigned before slideIn runs, because isAnimating reads both lateinit
        // fields and would throw if either were unset.
        slideInAnim = AnimatorSet()
        slideOutAnim = AnimatorSet()
        slideIn()
        viewBinding?.dismissView?.setOnClickListener { onDismissClick(it) }
        viewBinding?.closeBtn?.setOnClickListener { onCloseClick(it) }
        return view
    }

    // Fits the image to the screen width, capping the scroll area at 3/4 of the screen height.
    private fun adjustImageSize() {
        // Example: a 1080x2400 image on a 1080x1920 screen gives 2400 / 1080 * 1080 = 2400, while
        // maxHeight is 1920 * 3 / 4 = 1440, so the first branch caps the scroll view at 1440.
        val scrollViewHeight = (imageHeight.toFloat() / imageWidth * ScreenUtils2.getScreenWidth()).toInt()
        val maxHeight = ((ScreenUtils2.getScreenHeight().toFloat() * 3) / 4).toInt()
        viewBinding?.scrollView?.layoutParams = if (scrollViewHeight > maxHeight) {
            // The width fills the parent.
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, maxHeight)
        } else {
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, scrollViewHeight)
        }
        localImagePath?.let { viewBinding?.imageView?.setImage(ImageSource.uri(it)) }
    }

    private fun onDismissClick(view: View?) {
        slideOut()
    }

    private fun onCloseClick(view: View?) {
        slideOut()
    }

    fun showDialog() {
        ImageHelper.getCachedFile(contentUrl)?.let {
            localImagePath = it.absolutePath
        }
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and allocates
        // no pixels.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(localImagePath, options)
        imageWidth = options.outWidth
        imageHeight = options.outHeight
        // On the success path, this closes the loading indicator that loadImage opened.
        LoadingDialogHelper.dismissLoading(ctx as FragmentActivity)
        show((ctx as FragmentActivity).supportFragmentManager, "")
    }

    fun loadImage() {
        LoadingDialogHelper.showLoading(ctx as FragmentActivity, true)
        // True means the image is already cached, so the dialog opens at once without a fetch.
        val requestId = ImageHelper.isInCache(Uri.parse(contentUrl), false, false, true, false)
        if (requestId) {
            showDialog()
        } else {
            ImageHelper.prefetchToDiskCache(contentUrl, object : ImageUriListener {
                override fun onFetchFailure(uri: Uri, requestId: String, throwable: Throwable) {
                    LoadingDialogHelper.dismissLoading(ctx as FragmentActivity)
                    // On failure the dialog is never shown; the loading indicator is closed and
                    // the URL is logged.
                    FeedbackLog.reportCrash("行家心得引导查看引导图片加载失败，图片=$contentUrl")
                }

                override fun onFetchStart(uri: Uri, requestId: String) {
                }

                override fun onFetchSuccess(uri: Uri, requestId: String) {
                    // Qualified so the dialog's showDialog runs once the file is in the disk
                    // cache.
                    this@ExpertExperienceGuideContentDialog.showDialog()
                }

                override fun onFetchCancellation(uri: Uri, requestId: String) {
                }
            })
        }
    }

    fun slideIn() {
        // Ignores a new slide while either animation runs, so repeated taps can't start
        // overlapping slides or a second dismissal.
        if (isAnimating()) {
            return
        }
        val slideInAnim2 = if (viewBinding != null) {
            // Moves the root from one measured view height below its resting place up to
            // translationY 0 over 300 ms.
            ObjectAnimator.ofFloat(
                viewBinding?.root,
                "translationY",
                viewBinding?.root?.measuredHeight?.toFloat() ?: 0f,
                0f
            )
        } else {
            null
        }
        if (slideInAnim2 != null) {
            slideInAnim2.duration = 300
        }
        slideInAnim = AnimatorSet()
        slideInAnim.play(slideInAnim2)
        slideInAnim.start()
    }

    fun slideOut() {
        if (isAnimating()) {
            return
        }
        val slideOutAnim2 = if (viewBinding != null) {
            ObjectAnimator.ofFloat(
                viewBinding?.root,
                "translationY",
                0f,
                viewBinding?.root?.measuredHeight?.toFloat() ?: 0f
            )
        } else {
            null
        }
        if (slideOutAnim2 != null) {
            slideOutAnim2.duration = 300
        }
        slideOutAnim = AnimatorSet()
        slideOutAnim.play(slideOutAnim2)
        slideOutAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Dismisses only after the view has slid away; allowing state loss avoids an
                // exception if the activity has already saved its state.
                dismissAllowingStateLoss()
            }
        })
        slideOutAnim.start()
    }

    fun isAnimating(): Boolean {
        return slideInAnim.isRunning || slideOutAnim.isRunning
    }

    companion object {
        fun create(context: Context, contentUrl: String): ExpertExperienceGuideContentDialog {
            return ExpertExperienceGuideContentDialog(context, contentUrl)
        }
    }
}
