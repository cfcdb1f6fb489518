/*
 * Brand card view that fills the logo, name, description, sales text, a qualification row and an
 * optional promotion banner from a BrandInfo, and logs show and click events. onFinishInflate must
 * run first, since it creates the binding that render uses. render then stores the ids that the
 * card's click handler reads later. Each click handler casts context to Activity before routing or
 * starting a page, so the view must be inflated with an Activity context.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import analytics.EventBuilderFactory
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewBrandBinding
import com.netease.talnolor.httptask.goods.BrandInfo
import com.netease.talnolor.httptask.goods.BrandPromotionVO
import com.netease.yanxuan.module.goods.activity.BrandIndexActivity
import app.imagepipeline.ImageLoader2
import router.SchemeRouter
import app.common.text.ComplexTextHelper
import app.tracking2.DetailEventTracker
import app.util.ResourceUtil

class BrandView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private lateinit var binding: ViewBrandBinding
    var itemId: Long = 0
    var brandId: Long = 0

    private val logoCornerRadius = ResourceUtil.getDimension2(R.dimen.size_4dp)
    private val bannerCornerRadius = ResourceUtil.getDimension2(R.dimen.size_8dp)

    private val constraintSet = ConstraintSet()

    /**
     * render fills these; onMoreDetailsClick passes all three to the brand index page, so a click
     * before the first render sends these defaults.
     */
    private var merchantId = ""
    private var brandType = 4
    private var version = -1

    private fun onMoreDetailsClick(v: View) {
        EventBuilderFactory.newBuilder("detail")
            .put("itemId", itemId)
            .put("id", brandId)
            .click("detail_moredetails")
        BrandIndexActivity.start(context as Activity, itemId, brandId, merchantId, brandType, version)
    }

    private fun onQualificationClick(brandInfo: BrandInfo, v: View) {
        EventBuilderFactory.newBuilder("detail")
            .put("itemId", itemId)
            .click("detail_ServicePolicyPage")
        SchemeRouter.route(context as Activity, brandInfo.qualificationTarget)
    }

    private fun onPromotionClick(vo: BrandPromotionVO, v: View) {
        DetailEventTracker.clickDetail(itemId, vo.promotionId)
        SchemeRouter.route(context as Activity, vo.schemeUrl)
    }

    fun render(itemId: Long, brandInfo: BrandInfo, vo: BrandPromotionVO?) {
        this.itemId = itemId
        // A null brand id, merchant id or type falls back to 0, an empty string or 0.
        brandId = brandInfo.brandId ?: 0L
        merchantId = brandInfo.merchantId ?: ""
        brandType = brandInfo.type ?: 0
        version = brandInfo.version

        EventBuilderFactory.newBuilder("detail")
            .put("itemId", itemId)
            .put("id", brandId)
            .show("detail_brand")

        // Skips network image loading in the layout editor preview, while the text below still
        // renders.
        if (!binding.root.isInEditMode) {
            ImageLoader2.with(context).url(brandInfo.picUrl)
                .cornerRadii(logoCornerRadius, logoCornerRadius, logoCornerRadius, logoCornerRadius)
                .into(binding.brandLogo)
        }
        binding.brandNameTv.text = brandInfo.title
        binding.brandDesc.text = brandInfo.desc
        // The decor badge on the logo depends on the brand's own type
        when (brandInfo.ownType) {
            // ownType 0 or 1 hides the badge, and 2 shows it with its mask. Any other value leaves
            // the badge as the previous render set it.
            0 -> binding.brandLogoContainer.setDecorVisibility(INVISIBLE)
            1 -> binding.brandLogoContainer.setDecorVisibility(INVISIBLE)
            2 -> {
                binding.brandLogoContainer.setDecorVisibility(VISIBLE)
                binding.brandLogoContainer.setDecorResourceId(R.mipmap.brand_type_yanjiusuo, R.mipmap.brand_type_yanjiusuo_mask)
            }
        }

        binding.saleDesc.run {
            // Hidden when the sales text is null or empty, but the text is built either way.
            visibility = if (brandInfo.saleDesc.isNullOrEmpty()) GONE else VISIBLE
            text = ComplexTextHelper.buildText(brandInfo.saleDesc)
        }

        // Anchor the promotion banner below the last visible row
        constraintSet.clone(this)
        // With no qualification target the provider row is hidden and the banner hangs off the
        // description. Otherwise the row shows and the banner sits below it.
        if (brandInfo.qualificationTarget == null) {
            binding.llBrandProvider.visibility = GONE
            constraintSet.connect(binding.brandBanner.id, ConstraintSet.TOP, binding.brandDesc.id, ConstraintSet.BOTTOM)
        } else {
            binding.llBrandProvider.visibility = VISIBLE
            binding.brandProvider.text = brandInfo.qualificationText
            binding.llBrandProvider.setOnClickListener { onQualificationClick(brandInfo, it) }
            constraintSet.connect(binding.brandBanner.id, ConstraintSet.TOP, binding.llBrandProvider.id, ConstraintSet.BOTTOM)
        }

        // A promotion needs both an image and a link; if either is null or blank, the banner stays
        // hidden.
        if (vo != null && !vo.entranceImg.isNullOrBlank() && !vo.schemeUrl.isNullOrBlank()) {
            // The changed anchor is applied only on this branch, since the banner is gone
            // otherwise.
            constraintSet.applyTo(this)

            binding.brandBanner.visibility = VISIBLE
            ImageLoader2.with(context).url(vo.entranceImg).cornerRadius(bannerCornerRadius).into(binding.brandBanner)
            binding.brandBanner.setOnClickListener { onPromotionClick(vo, it) }
            // Logs a promotion impression on every render that shows the banner.
            DetailEventTracker.showBrandPromotion(itemId, vo.promotionId)
        } else {
            binding.brandBanner.visibility = GONE
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewBrandBinding.bind(this)
        // A click anywhere on the card opens the brand index page.
        binding.root.setOnClickListener { onMoreDetailsClick(it) }
    }
}
