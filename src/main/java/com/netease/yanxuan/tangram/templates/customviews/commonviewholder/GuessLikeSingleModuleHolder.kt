/*
 * Fills a single-module card from one entrance model: title, subtitle, an image tag or a text tag,
 * an optional gradient background, and up to two goods with image and prices. Views are nullable
 * fields set by bindView, and bindData reaches them through safe calls, so a view the layout lacks
 * is skipped. bindData runs in a fixed order: text and colors, then the tag, then the background,
 * then the items. The @JvmField views are exposed as plain fields to Java callers.
 */
package com.netease.yanxuan.tangram.templates.customviews.commonviewholder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO

import app.util.ColorUtils
import app.util.NumberUtil
import app.util.ResourceUtil
import app.util3.CollectionUtils
import app.view.ext.dpToPx
import app.imagepipeline.ImageLoader2
import app.tangram.support.TangramStyles
import shape.ShapeUtils

class GuessLikeSingleModuleHolder {
    /**
     * Fixed pixel width of the tag image; the height is derived from it in bindData.
     */
    private val tagPicWidth = 16.5.dpToPx()
    var mTitle: TextView? = null
    var mSubTitle: TextView? = null
    @JvmField
    var mGoods1: SimpleDraweeView? = null
    @JvmField
    var mGoods2: SimpleDraweeView? = null
    @JvmField
    var mActualPrice1: TextView? = null
    @JvmField
    var mActualPrice2: TextView? = null
    @JvmField
    var mOriginPrice1: TextView? = null
    @JvmField
    var mOriginPrice2: TextView? = null
    var mTag: TextView? = null
    var mTagPic: SimpleDraweeView? = null
    var mViewGradientBg: View? = null

    /**
     * The gradient is applied only when both colors are non-empty; otherwise the view keeps
     * whatever background it already had. A color that fails to parse falls back to white.
     */
    private fun bindGradientBg(viewModel: IndexCommonEntranceVO?) {
        val gradientStartColor = viewModel?.bkgGradientStartColor
        val gradientEndColor = viewModel?.bkgGradientEndColor
        val hasGradientColors: Boolean = (!TextUtils.isEmpty(gradientStartColor) && !TextUtils.isEmpty(gradientEndColor))
        if (!hasGradientColors) {
            return
        }
        val startColor = ColorUtils.parseColorOrDefault(gradientStartColor, Color.WHITE)
        val endColor = ColorUtils.parseColorOrDefault(gradientEndColor, Color.WHITE)
        val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
        val halfRadius = ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp).toFloat()
        // The eight values are x and y radii for each of the four corners, all 8dp.
        gd.cornerRadii = floatArrayOf(halfRadius, halfRadius,
            halfRadius, halfRadius,
            halfRadius, halfRadius,
            halfRadius, halfRadius
        )
        mViewGradientBg?.background = gd
    }

    /**
     * Fills the left goods image and its activity and original prices.
     */
    private fun refreshLeft(leftItem: SimpleItemVO) {
        TangramStyles.ImageLoader2.loadImageWithDefaultSize(mGoods1, leftItem.picUrl)
        mActualPrice1?.text = leftItem.activityPrice
        mOriginPrice1?.text = leftItem.originPrice
    }

    /**
     * Fills the right goods image and its activity and original prices.
     */
    private fun refreshRight(rightItem: SimpleItemVO) {
        TangramStyles.ImageLoader2.loadImageWithDefaultSize(mGoods2, rightItem.picUrl)
        mActualPrice2?.text = rightItem.activityPrice
        mOriginPrice2?.text = rightItem.originPrice
    }

    /**
     * An empty text hides the tag. A non-empty text shows it on its color, or on #f28e2d when that
     * color fails to parse, with a 1dp border.
     */
    private fun setTagTextGoneWhileEmpty(text: String?, backgroundColor: String?) {
        if (TextUtils.isEmpty(text)) {
            mTag?.visibility = View.GONE
        } else {
            mTag?.visibility = View.VISIBLE
            mTag?.text = text
            val color = ColorUtils.parseColorOrDefault(backgroundColor, Color.parseColor("#f28e2d"))
            mTag?.background = ShapeUtils.withBorder(ColorDrawable(color), 1.dpToPx())
        }
    }

    fun bindData(viewModel: IndexCommonEntranceVO) {
        mTitle?.text = viewModel.title
        mSubTitle?.text = viewModel.subTitle
        mTitle?.setTextColor(ColorUtils.parseColorOrDefault(viewModel.titleColor, Color.BLACK))
        mSubTitle?.setTextColor(ColorUtils.parseColorOrDefault(viewModel.subTitleColor, Color.BLACK))
        // A tag image URL takes precedence, hiding the text tag; otherwise the image is hidden and
        // the text tag decides its own visibility.
        if (!TextUtils.isEmpty(viewModel.tagPicUrl)) {
            mTag?.visibility = View.GONE
            mTagPic?.let { tagPic ->
                tagPic.visibility = View.VISIBLE
                val params = tagPic.layoutParams
                params.width = tagPicWidth
                // tagPicRatio is treated as width over height: a 50 px width with ratio 2.5 gives
                // a 20 px height. A ratio of zero gives a square, which also avoids dividing by
                // zero.
                params.height = if (NumberUtil.isZeroFloat(viewModel.tagPicRatio)) {
                    params.width
                } else {
                    (tagPicWidth / viewModel.tagPicRatio).toInt()
                }
                tagPic.layoutParams = params
                ImageLoader2.with(tagPic.context)
                    .load(viewModel.tagPicUrl)
                    .into(tagPic)
            }
        } else {
            mTagPic?.visibility = View.GONE
            setTagTextGoneWhileEmpty(viewModel.tag, viewModel.tagBackgroundColor)
        }
        bindGradientBg(viewModel)

        // With fewer than two items, the goods views whose item is absent keep their earlier
        // content.
        if (CollectionUtils.sizeOf(viewModel.itemList) > 0) {
            refreshLeft(viewModel.itemList[0])
        }
        if (CollectionUtils.sizeOf(viewModel.itemList) > 1) {
            refreshRight(viewModel.itemList[1])
        }
    }

    /**
     * Looks up every view by id; an id the layout lacks leaves its field null.
     */
    fun bindView(root: View) {
        mTitle = root.findViewById(R.id.suggest_sale_title)
        mSubTitle = root.findViewById(R.id.suggest_sale_desc)
        mGoods1 = root.findViewById(R.id.suggest_sale_goods1)
        mGoods2 = root.findViewById(R.id.suggest_sale_goods2)
        mActualPrice1 = root.findViewById(R.id.tv_actual_price_1)
        mActualPrice2 = root.findViewById(R.id.tv_actual_price_2)
        mOriginPrice1 = root.findViewById(R.id.tv_origin_price_1)
        mOriginPrice2 = root.findViewById(R.id.tv_origin_price_2)
        mTag = root.findViewById(R.id.tv_new_label)
        mViewGradientBg = root.findViewById(R.id.viewGradientBg)
        mTagPic = root.findViewById(R.id.iv_tag_pic)
    }
}
