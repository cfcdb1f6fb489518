/*
 * One comment bullet showing the user's avatar, cropped to a circle with a default image on error,
 * beside the comment text. bindData resets the item to laid out but transparent and not yet
 * animated. playEntryAnimation then fades it from 0.2 to full opacity while sliding it up 10dp
 * over 800 ms. This runs at most once per bind, and a null comment hides the item instead.
 */
package com.netease.yanxuan.module.goods.view.banner

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewGoodDetailCommentDanmakuItemBinding
import com.netease.talnolor.httptask.goods.CommentBulletVO
import app.view.ext.dpToPx
import app.imagepipeline.ImageLoader2

/**
 * 商品详情页 - 用户评论弹幕的单一条目
 */
class CommentDanmakuItemView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var binding: ViewGoodDetailCommentDanmakuItemBinding

    /**
     * Set once the entry animation starts, so it blocks repeats until the next bindData.
     */
    private var animated = false
    /**
     * Cleared by bindData and not read in this file.
     */
    var pending = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewGoodDetailCommentDanmakuItemBinding.bind(this)
        setLayerType(LAYER_TYPE_SOFTWARE, null) // 关闭硬件加速
    }

    fun bindData(vo: CommentBulletVO?) {
        if (null == vo) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Alpha 0 keeps the item invisible but laid out until playEntryAnimation runs.
        alpha = 0f
        animated = false
        pending = false
        ImageLoader2.with(context)
            .circleCrop(true)
            .load(vo.userAvatar)
            .error(R.mipmap.all_default_avatar)
            .into(binding.avatar)
        binding.comment.text = vo.content
    }

    fun playEntryAnimation() {
        // Skipped for items hidden by a null bind and for items that have already animated.
        if (!animated && visibility == VISIBLE) {
            // Alpha jumps to 0.2 first, and the animator below reads this value as its start.
            alpha = 0.2f
            val set = AnimatorSet().apply {
                duration = 800
                interpolator = AccelerateDecelerateInterpolator()
                playTogether(
                    ObjectAnimator.ofFloat(this@CommentDanmakuItemView, "alpha",  alpha, 1f),
                    ObjectAnimator.ofFloat(this@CommentDanmakuItemView, "translationY", 10.dpToPx().toFloat(), 0f),
                )
            }
            set.start()
            animated = true
        }
    }
}
