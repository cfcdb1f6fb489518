/*
 * Binds the brand header of the brand index page: title, optional subtitle, rounded avatar, an
 * avatar decoration picked by ownType, an optional brand link, and an introduction that can fold
 * to two lines. bind() first resets every piece of fold state, because a recycled holder would
 * otherwise keep the previous brand's expanded height, arrow and running animations. The fold
 * decision waits for layout: intro.post compares the measured one-line text width with the
 * laid-out view width. Taps on the text or its cover share one listener, which flips isshow and
 * animates the height between heightClose and heightExpand.
 */
package com.netease.yanxuan.module.goods.viewholder

import analytics.EventBuilderFactory
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.Transformation
import android.widget.ImageView
import android.widget.TextView
import app.common.text.ComplexTextHelper
import app.imagepipeline.ImageLoader2
import router.SchemeRouter
import app.util.ResourceUtil
import com.github.alveren.inject.viewholder.Inflate
import com.github.alveren.inject.viewholder.ViewHolderInject
import com.github.alveren.registry.BinderViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemBrandInfoBinding
import com.netease.talnolor.module.goods.model.BrandInfoWrapper
import kotlin.math.ceil

/**
 * 品牌首页Header UI
 */
class BrandIndexBrandInfoViewHolder @ViewHolderInject constructor(@param:Inflate(R.layout.item_brand_info) itemView: View) : BinderViewHolder<BrandInfoWrapper>(itemView) {

    ///更多文案高度
    private var heightExpand = 0
    /**
     * Collapsed height. It is first taken from the clamped view in the post block, then recomputed
     * on every tap as the bottom of the second line plus padding.
     */
    private var heightClose = 0
    /**
     * Pixel width of the whole intro drawn on a single line, used to estimate how many rows it
     * wraps to.
     */
    private var infoWidth = 0.0
    /**
     * True while the intro is expanded. It is read and flipped only by the fold listener.
     */
    private var isshow = false

    /**
     * Transparent on the left to opaque white on the right, so the clamped text fades out under
     * the arrow.
     */
    private val colors = intArrayOf(0x00000000, 0xFFFFFFFF.toInt())
    private val transToWhiteGd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

    //头像圆角尺寸
    private val radius = ResourceUtil.getDimension2(R.dimen.size_4dp)

    private var data: BrandInfoWrapper? = null
    private val binding: ItemBrandInfoBinding = ItemBrandInfoBinding.bind(itemView)

    private val intro: TextView = binding.brandIntro
    private val cover: View = binding.brandIntroCover
    private val expand: ImageView = binding.brandIntroExpand

    /**
     * 去除简介开头和结尾的"\n"
     */
    fun removeLine(string: String?): String {
        // Strips only '\n', not spaces or '\r'. For example, "\n\nab\n" gives prefix 2 and suffix
        // end 3, so the result is "ab".
        if (string == null) return ""
        val len: Int = string.length
        var hasSpacePrefixLength = 0
        var hasSpaceSuffixLength = len
        for (i in 0 until len) {
            if (string.get(i) == '\n') {
                hasSpacePrefixLength++
            } else {
                break
            }
        }
        // Covers both the empty string and an all-newline string. Without it, the second loop
        // would drive the end index below the start and substring would throw.
        if (hasSpacePrefixLength == len) {
            return ""
        }
        for (i in (len - 1) downTo 0) {
            if (string.get(i) == '\n') {
                hasSpaceSuffixLength--
            } else {
                break
            }
        }
        return string.substring(hasSpacePrefixLength, hasSpaceSuffixLength)
    }

    override fun bind(data: BrandInfoWrapper) {
        this.data = data
        // The holder is recycled, so it returns to collapsed: stopped animations, down arrow, and
        // no fixed height limits.
        isshow = false
        intro.clearAnimation()
        expand.clearAnimation()
        expand.setImageResource(R.mipmap.all_arrow_down_ic)
        intro.minHeight = 0
        intro.maxHeight = Int.MAX_VALUE
        val brandInfo = data.brandInfo
        // Without brandInfo, only the reset above takes effect.
        if (brandInfo == null) return
        binding.brandTitle.text = brandInfo.title
        binding.brandSubtitle.visibility = if (brandInfo.saleDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.brandSubtitle.text = ComplexTextHelper.buildText(brandInfo.saleDesc)

        //去除开头和结尾的换行符"\n"
        val desc: String = removeLine(brandInfo.desc)

        intro.text = desc
        //品牌头像
        ImageLoader2.with(intro.context).load(brandInfo.picUrl).round(radius, radius, radius, radius).into(binding.brandAvatar)

        val brandType = brandInfo.ownType
        // Only 2 shows a decoration with its own icon and mask. Both 0 and 1 hide it, and any
        // other value leaves the decoration as it was.
        when (brandType) {
            0 -> {
                binding.brandAvatarContainer.setDecorVisibility(View.INVISIBLE)
            }
            1 -> {
                binding.brandAvatarContainer.setDecorVisibility(View.INVISIBLE)
            }
            2 -> {
                binding.brandAvatarContainer.setDecorVisibility(View.VISIBLE)
                binding.brandAvatarContainer.setDecorResourceId(R.mipmap.brand_type_yanjiusuo, R.mipmap.brand_type_yanjiusuo_mask)
            }
        }

        if (brandInfo.brandTargetUrl != null) {
            // One listener serves both the button and the text, so either tap logs the same event
            // and opens the same URL.
            val clickListener = View.OnClickListener {
                // Without an itemId the tap opens the brand link but does not log.
                if (data.itemId != null) {
                    val itemId = data.itemId!!
                    EventBuilderFactory.newBuilder("BrandAggregationPage").addParam("itemId",
                            itemId).click("BrandAggregationPage_brand")
                }
                SchemeRouter.openUrl(intro.context, brandInfo.brandTargetUrl)
            }
            binding.moreBrandButton.visibility = View.VISIBLE
            binding.moreBrandText.visibility = View.VISIBLE
            binding.moreBrandButton.setOnClickListener(clickListener)
            binding.moreBrandText.setOnClickListener(clickListener)
        } else { //如果没有跳转的品牌页链接，则不展示品牌跳转按钮
            binding.moreBrandButton.visibility = View.GONE
            binding.moreBrandText.visibility = View.GONE
        }
        val loadMoreListener = View.OnClickListener {
            var extraHeight = 0f
            var originalHeight = intro.height
            // The full height is the top of the line after the last one plus the vertical compound
            // padding, taken from intro's current layout.
            val textHeight = intro.layout.getLineTop(intro.lineCount) + intro.compoundPaddingBottom + intro.compoundPaddingTop
            heightExpand = textHeight
            // getLineTop(2) is the bottom of the second line, so this is the height of exactly two
            // lines.
            val textHeightLine = intro.layout.getLineTop(2) + intro.compoundPaddingBottom + intro.compoundPaddingTop
            heightClose = textHeightLine
            //重置动画
            intro.clearAnimation()
            expand.clearAnimation()
            if (!isshow) {
                extraHeight = heightExpand - originalHeight.toFloat()
                expand.setImageResource(R.mipmap.mainpage_arrow_up_ic)
                // Each branch swaps the icon and then rotates it from -180 to 0 degrees, so the
                // new arrow turns into place. fillAfter keeps the final angle.
                val animation: Animation = RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                animation.duration = 300
                animation.isFillEnabled = true
                animation.fillAfter = true
                expand.startAnimation(animation)
                if (data.itemId != null) {
                    val itemId = data.itemId!!
                    EventBuilderFactory.newBuilder("BrandAggregationPage").addParam("itemId",
                            itemId).click("BrandAggregationPage_moredetails")
                }
            } else {
                extraHeight = heightClose - originalHeight.toFloat()
                expand.setImageResource(R.mipmap.all_arrow_down_ic)
                val animation: Animation = RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                animation.duration = 300
                animation.isFillEnabled = true
                animation.fillAfter = true
                expand.startAnimation(animation)
            }
            // The flag is flipped before the height animation starts, so a second tap during the
            // animation reverses direction from the height at that moment.
            isshow = !isshow
            //简介高度从原高度渐变到目标高度
            val animation: Animation = object : Animation() {
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    intro.height = (originalHeight + extraHeight * interpolatedTime).toInt()
                }
            }
            animation.duration = 300
            intro.startAnimation(animation)
        }
        // The width is measured now but only divided after layout, because intro.width is 0 until
        // the view is laid out.
        infoWidth = intro.paint.measureText(desc).toDouble()
        intro.post {
            // For example, a text width of 1000 over a view width of 400 gives ceil(2.5) = 3 rows,
            // which is above 2, so the intro folds.
            val foldingRow = ceil(infoWidth / intro.width).toInt()
            if (foldingRow > 2) {
                //当文本行数不足3行时，不展示展开更多
                intro.maxLines = 2
                // This records the height right after the clamp. The first tap recomputes it from
                // the layout anyway.
                heightClose = intro.height
                cover.visibility = View.VISIBLE
                cover.background = transToWhiteGd
                expand.visibility = View.VISIBLE
                cover.setOnClickListener(loadMoreListener)
                intro.setOnClickListener(loadMoreListener)
            } else {
                // Short text shows neither cover nor arrow, and no fold listener is attached here.
                cover.visibility = View.GONE
                expand.visibility = View.GONE
            }
        }
    }
}
