/*
 * Shows a share poster: a cover image, a close tip button pinned near the image's top-right
 * corner, hint and copy-text rows, and the share icon row handed to the base class. showShare sets
 * which hints are visible and, given an image, loads it and calls coverLayout. coverLayout waits
 * for layout, then layoutCover compares aspect ratios and moves the close button through
 * setCoverMargins.
 */
package com.netease.talnolor.share.view

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.netease.talnolor.share.ShareFrom
import com.netease.yxabstract.R
import com.netease.yxabstract.databinding.ViewSharePosterBinding
import util.DimenUtil
import app.util3.ScreenUtil

class SharePosterView(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
    BaseShareAgainView(context, attrs, defStyleAttr) {
    /**
     * Null until initViews inflates the layout. setCoverMargins and layoutCover dereference it
     * with !!, while the other methods do nothing when it is null.
     */
    private var mBinding: ViewSharePosterBinding? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun setupShareIcons() {
        mIconsLayout = mBinding?.horizontalShareIcons
    }

    override fun initViews() {
        val root = View.inflate(context, R.layout.view_share_poster, this)
        mBinding = ViewSharePosterBinding.bind(root.findViewById(R.id.share_poster_ll))
        mBinding?.let { binding ->
            binding.coverTipClose.setOnClickListener(this)
            // An empty listener makes the cover group clickable, so taps on it are consumed
            // instead of reaching the views behind it.
            binding.coverGroup.setOnClickListener { }
        }
    }

    /**
     * Ratios are height over width. The measured size gives only the view's ratio, and its real
     * size is rebuilt from the screen. Example: view ratio 1.5, image ratio 1.0, screen width
     * 1080, tip margin 40. The image fills a 1000 px width, so the view height is 1500 and the
     * image height is 1000, and the top margin is 250 plus yx_margin.
     */
    private fun layoutCover(path: String) {
        val viewHeight = mBinding!!.sdvCover.measuredHeight
        val viewWidth = mBinding!!.sdvCover.measuredWidth
        val widthHeight = viewHeight.toFloat() / viewWidth
        val options = BitmapFactory.Options()
        // Reads only the file's dimensions into options, without decoding pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val imageHeight = options.outHeight
        val imageWidth = options.outWidth
        val realWidthHeight = imageHeight.toFloat() / imageWidth
        val coverTopMargin: Int
        val coverRightMargin: Int
        if (widthHeight > realWidthHeight) {
            //image width equals view width
            val realViewWidth = (ScreenUtil.getScreenWidth() - DimenUtil.getDimensionPixelSize(R.dimen.share_again_tip_img_margin) * 2).toFloat()
            val realViewHeight = realViewWidth * widthHeight
            val realImageHeight = realViewWidth * realWidthHeight
            coverTopMargin = ((realViewHeight - realImageHeight) / 2).toInt() + DimenUtil.getDimensionPixelSize(R.dimen.yx_margin)
            coverRightMargin = DimenUtil.getDimensionPixelSize(R.dimen.yx_margin)
        } else {
            // Here the view is relatively wider than the image, so the image fills the height and
            // leaves equal gaps at left and right; half the gap goes into the right margin.
            val realViewHeight = (ScreenUtil.getScreenHeight() - DimenUtil.getDimensionPixelSize(R.dimen.share_again_tip_img_margin) * 2 - DimenUtil.getDimensionPixelSize(R.dimen.share_cover_bottom_scroll_h)).toFloat()
            val realViewWidth = realViewHeight / widthHeight
            val realImageWidth = realViewHeight / realWidthHeight
            coverTopMargin = DimenUtil.getDimensionPixelSize(R.dimen.yx_margin)
            coverRightMargin = ((realViewWidth - realImageWidth) / 2).toInt() + DimenUtil.getDimensionPixelSize(R.dimen.yx_margin)
        }
        setCoverMargins(coverTopMargin, coverRightMargin)
    }

    fun setCoverMargins(topMargin: Int, rightMargin: Int) {
        mBinding!!.apply {
            val deleteLayoutParams = coverTipClose.layoutParams as ViewGroup.MarginLayoutParams
            deleteLayoutParams.topMargin = topMargin
            deleteLayoutParams.rightMargin = rightMargin
            coverTipClose.layoutParams = deleteLayoutParams
        }
    }

    fun coverLayout(filename: String) {
        mBinding?.let { binding ->
            binding.sdvCover.post(object : Runnable {
                override fun run() {
                    layoutCover(filename)
                }
            })
        }
    }

    fun showShare(image: String?, filePath: String, from: ShareFrom?, isOnlyCopyWord: Boolean) {
        mBinding?.let { binding ->
            if (from == ShareFrom.SHARE_FROM_GOODS_DETAIL) {
                binding.llShareHint.visibility = View.VISIBLE
            } else {
                binding.llShareHint.visibility = View.GONE
            }
            // Runs after the source check, so copy-word-only mode always shows the hint, whatever
            // the source.
            if (isOnlyCopyWord) {
                binding.llShareHint.visibility = View.VISIBLE
                binding.tvCopyText.visibility = View.GONE
            } else {
                binding.tvCopyText.visibility = View.VISIBLE
            }
            image?.let {
                if (!TextUtils.isEmpty(image)) {
                    try {
                        // Margins are computed only when there is a file path, but the image is
                        // still loaded by URI when the path is empty.
                        if (!TextUtils.isEmpty(filePath)) {
                            coverLayout(filePath)
                        }
                    } catch (e: Exception) {
                        setCoverMargins(DimenUtil.getDimensionPixelSize(R.dimen.yx_margin), DimenUtil.getDimensionPixelSize(R.dimen.yx_margin))
                    }
                    binding.sdvCover.setImageURI(Uri.parse(image))
                }
            }
        }
    }
}
