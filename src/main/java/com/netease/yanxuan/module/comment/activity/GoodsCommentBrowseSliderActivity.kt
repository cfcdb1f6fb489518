/*
 * Shows comment media full-screen in a slider over a black background, with a fading tip, an exit
 * button and a footer that shows the comment and a like control. Callers enter through one of two
 * static launchers. Preview mode sends the media list as JSON. Result mode sends a comment id, a
 * media position, an appended flag and an optional source rect. After setting up its views,
 * onCreate hands control to the presenter. The public methods below let the presenter fade the
 * backdrop, fill or toggle the footer and refresh the like state.
 */
package com.netease.yanxuan.module.comment.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.netease.hearttouch.router.HTRouter
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ActivityCommentBrowseSliderBinding
import com.netease.talnolor.httptask.comment.CommentMediaVO
import com.netease.talnolor.httptask.comment.ItemCommentVO
import com.netease.yanxuan.module.base.activity.BaseBlankActivity
import com.netease.talnolor.module.comment.presenter.GoodsCommentBrowseSliderPresenter
import com.netease.yanxuan.module.comment.view.PhotoRecyclerView

import app.pullheader.LeftSideTipHeader
import app.pullheader.RightSideTipHeader
import app.pullheader.RefreshCallback

import app.util.JsonUtil
import app.util.ResourceUtil

import app.transition.RectUtils

import java.util.ArrayList

@HTRouter(url = [GoodsCommentBrowseSliderActivity.ROUTER_URL])
class GoodsCommentBrowseSliderActivity : BaseBlankActivity<GoodsCommentBrowseSliderPresenter>() {
    companion object {
        const val ROUTER_HOST = "commentlistmediapreview"
        const val ROUTER_URL = "talnolor://$ROUTER_HOST"

        const val KEY_IS_PREVIEW = "is_preview"
        const val KEY_ITEM_MEDIA_LIST = "item_media_list"

        /**
         * 普通图片预览
         */
        @JvmStatic
        fun startForPreview(activity: Context, mediaList: ArrayList<CommentMediaVO>?, position: Int) {
            Intent(activity, GoodsCommentBrowseSliderActivity::class.java).apply {
                putExtra(KEY_IS_PREVIEW, true)
                // The list travels as a JSON string rather than as parcelable extras, so the
                // receiving side must parse it back.
                putExtra(KEY_ITEM_MEDIA_LIST, JsonUtil.toJsonString(mediaList, false))
                putExtra("media_pos", position)
                putExtra("is_appended", false)
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // non-Activity context such as an application context.
                if (activity !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activity.startActivity(this)
            }
        }

        /**
         * 启动
         */
        @JvmStatic
        fun startForResult(activity: Activity,
                           requestCode: Int,
                           itemCommentId: Long,
                           position: Int,
                           isAppended: Boolean,
                           srcRect: Rect?,
                           activityHashCode: Int) {
            Intent(activity, GoodsCommentBrowseSliderActivity::class.java).apply {
                putExtra("activity_hash_code", activityHashCode)
                putExtra("comment_id", itemCommentId)
                putExtra("media_pos", position)
                putExtra("is_appended", isAppended)
                if (null != srcRect) {
                    // The rect is stored as an array through RectUtils and only when it is
                    // non-null, so the receiver must handle the extra being absent.
                    putExtra("img_location", RectUtils.rectToArray(srcRect))
                }
                activity.startActivityForResult(this, requestCode)
                // Passing zero for both animations suppresses the default window transition,
                // matching the override in finish.
                activity.overridePendingTransition(0, 0)
            }
        }
    }

    private lateinit var mBinding: ActivityCommentBrowseSliderBinding
    lateinit var mRecyclerView: PhotoRecyclerView

    override fun initPresenter() {
        presenter = GoodsCommentBrowseSliderPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate, so it already exists before any
        // base-class setup runs.
        mBinding = ActivityCommentBrowseSliderBinding.inflate(LayoutInflater.from(this))
        super.onCreate(savedInstanceState)
        setRealContentView(mBinding.root)

        mRecyclerView = mBinding.photoRv
        mBinding.exitIv.setOnClickListener { finish() }
        // The tip stays fully visible for 2000 ms and then fades to transparent over 1000 ms.
        hideTip()
        // mRecyclerView is assigned before presenter init, so it is ready for anything that reads
        // it from there.
        presenter?.init()
        mBinding.swipeLayout.setHeaders(LeftSideTipHeader(this), RightSideTipHeader(this))
        mBinding.swipeLayout.setCallback(object : RefreshCallback {
            // Both edge pulls complete at once, so dragging past either end only shows the tip
            // header and springs back; no loading happens.
            override fun onLeftRefresh() {
                mBinding.swipeLayout.onRefreshComplete()
            }

            override fun onRightRefresh() {
                mBinding.swipeLayout.onRefreshComplete()
            }
        })

        // Like taps go straight to the presenter, which later pushes the updated state back
        // through renderLike.
        mBinding.bottomView.mBinding.likeContainer.setOnClickListener {
            presenter?.like()
        }
        mBinding.root.setBackgroundColor(ResourceUtil.getColor2(R.color.black))

        val window = window;
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

    }

    private fun hideTip() {
        ObjectAnimator.ofFloat(mBinding.tipTv, "alpha", 1.0f, 0f).apply {
            duration = 1000L
            startDelay = 2000
            start()
        }
    }

    override fun setStatusBar() {
        // Intentionally does not apply the default status bar setup
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    fun reverseFooterVisibility() {
        // Toggling happens only when isWebView is exactly false; a null presenter or a true value
        // leaves the footer untouched.
        if (presenter?.isWebView == false) {
            mBinding.bottomView.visibility = if (mBinding.bottomView.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    fun setBackgroundViewsAlpha(alpha: Float) {
        // A float in 0..1 maps to 0..255 with truncation, so 0.5 gives 127. Only the background
        // drawable uses the int value, while the views take the float directly.
        val intAlpha = (alpha * 255).toInt()
        mBinding.root.background.alpha = intAlpha
        mBinding.exitIv.alpha = alpha
        mBinding.bottomView.alpha = alpha
    }

    fun setFooterComment(vo: ItemCommentVO?) {
        if (null == vo) {
            // INVISIBLE keeps the footer's layout space, unlike hideFooter, which uses GONE.
            mBinding.bottomView.visibility = View.INVISIBLE
        } else {
            mBinding.bottomView.visibility = View.VISIBLE
            mBinding.bottomView.setComment(vo)
        }
    }

    fun hideFooter() {
        mBinding.bottomView.visibility = View.GONE
    }

    fun renderLike(vo: ItemCommentVO?) {
        mBinding.bottomView.bindLike(vo)
    }

}
