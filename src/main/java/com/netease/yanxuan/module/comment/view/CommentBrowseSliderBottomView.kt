/*
 * Footer for a comment preview that shows the comment text and its like state, and slides between
 * a short strip and its full height when the text is tapped. onLayout works out how far the view
 * must move down so that only the minimum height shows, and loads that offset into a single
 * ValueAnimator. The click handler plays the animator forward or in reverse, and the end listener
 * flips the expanded flag. Like data can be bound through either bindLike or setComment.
 */
package com.netease.yanxuan.module.comment.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.tracking.preview.PreviewCommentTracker
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewCommentPreviewFooterBinding
import com.netease.talnolor.httptask.comment.ItemCommentVO
import app.util.ResourceUtil

/**
 * 预览发评 底部展开收起控制
 */
class CommentBrowseSliderBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * View.inflate with this as the parent attaches the layout to this ConstraintLayout and
     * returns this view, so the binding is built on the view itself.
     */
    private val root = View.inflate(context, R.layout.view_comment_preview_footer, this)
    val mBinding = ViewCommentPreviewFooterBinding.bind(root)

    /**
     * True while the view sits at the offset set in onLayout, with only the minimum strip visible.
     * It flips when an animation ends, not when it starts.
     */
    private var expanded: Boolean = false
    private val minHeight = ResourceUtil.getDimensionPixelSize2(R.dimen.comment_footer_min_height)
    /**
     * Set only in onLayout. It stays false when the content is no taller than the minimum height,
     * and taps then do nothing.
     */
    private var canSlide: Boolean = false
    private val animator = ValueAnimator()

    init {
        // Each frame writes the animated value straight into translationY, so the float range set
        // in onLayout decides where the slide starts and stops.
        animator.addUpdateListener {
            translationY = it.animatedValue as Float
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // The flag changes only after the slide finishes. The click handler ignores taps
                // while the animator runs, so one tap cannot flip the flag twice.
                expanded = !expanded
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animator.duration = 300
        mBinding.tv.setOnClickListener {
            if (!canSlide) {
                return@setOnClickListener
            }
            if (animator.isRunning) {
                return@setOnClickListener
            }
            // Playing forward runs from the offset to 0, which reveals the whole view and logs the
            // unfold. Reverse runs from 0 back to the offset.
            if (!expanded) {
                animator.reverse()
            } else {
                PreviewCommentTracker.trackUnfoldComment()
                animator.start()
            }
        }
    }

    fun bindLike(vo: ItemCommentVO?) {
        if (vo?.commentLikeVO != null) {
            mBinding.likeContainer.visibility = View.VISIBLE
            val commentLikeVO = vo.commentLikeVO
            val isLike = commentLikeVO.userLike
            if (isLike) {
                // 不可点赞
                mBinding.likeContainer.isClickable = false
                mBinding.likeIcon.background = ResourceUtil.getDrawable2(R.mipmap.topic_subject_look_ic_like_sel)
            } else {
                // 可点赞
                mBinding.likeContainer.isClickable = true
                mBinding.likeIcon.background = ResourceUtil.getDrawable2(R.mipmap.topic_subject_look_ic_like_nor)
            }
            val likeCount = commentLikeVO.likeCount
            // For example, a count of 0 shows the default text, 57 shows "57", and 12000 shows
            // "9999+".
            if (likeCount <= 0) {
                mBinding.likeCount.text = ResourceUtil.getString2(R.string.cca_comment_like_default_text)
            } else if (likeCount > 9999) {
                mBinding.likeCount.text = "9999+"
            } else {
                mBinding.likeCount.text = "" + commentLikeVO.likeCount
            }
        } else {
            mBinding.likeContainer.visibility = View.GONE
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // For example, a measuredHeight of 400 and a minHeight of 120 give a translationY of 280.
        // That leaves 120 px visible, and the animator runs from 280 to 0. Every layout pass puts
        // the view back into this state.
        if (measuredHeight > minHeight) {
            translationY = (measuredHeight - minHeight).toFloat()
            expanded = true
            animator.setFloatValues(translationY, 0f)
            canSlide = true
        } else {
            canSlide = false
        }
        super.onLayout(changed, l, t, r, b)
    }


    /**
     * Unlike bindLike, this keeps the like container visible even when commentLikeVO is null, and
     * the icon and count then keep whatever they showed before. Otherwise the like rules are the
     * same as in bindLike.
     */
    fun setComment(comment: ItemCommentVO) {
        mBinding.tv.visibility = View.VISIBLE
        mBinding.likeContainer.visibility = View.VISIBLE
        val commentLikeVO = comment.commentLikeVO
        if (commentLikeVO != null) {
            mBinding.likeContainer.isClickable = !commentLikeVO.userLike
            mBinding.likeIcon.background = if (commentLikeVO.userLike) {
                ResourceUtil.getDrawable2(R.mipmap.topic_subject_look_ic_like_sel)
            } else {
                ResourceUtil.getDrawable2(R.mipmap.topic_subject_look_ic_like_nor)
            }
            mBinding.likeCount.text = when {
                commentLikeVO.likeCount <= 0 -> ResourceUtil.getString2(R.string.cca_comment_like_default_text)
                commentLikeVO.likeCount > 9999 -> "9999+"
                else -> commentLikeVO.likeCount.toString()
            }
        }
        mBinding.tv.text = comment.content
    }
}
