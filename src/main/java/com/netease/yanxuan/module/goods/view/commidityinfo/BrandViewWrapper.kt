/*
 * Renders the brand block of the product detail page from the brand info in DataModel: logo, name,
 * description, tag chips, a logo badge, an optional KOL recommendation and an optional supplier
 * row. renderUi caches the ids that onClick later passes to BrandIndexActivity, so a tap before
 * any render with a brand sends the field defaults. Both click handlers cast context to Activity,
 * so the wrapper must sit in an Activity.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import analytics.Tracker
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewBrandBinding
import com.netease.talnolor.httptask.goods.BrandInfo
import com.netease.yanxuan.httptask.goods.TagVO
import com.netease.yanxuan.module.goods.activity.BrandIndexActivity
import com.netease.yanxuan.module.goods.model.DataModel
import imageloader.ImageLoader
import resource.ResourceUtils
import router.SchemeRouter

/**
 * 商品详情:品牌
 */
class BrandViewWrapper(base: View) : BaseGooDetailModuleViewWrapper<View>(base), View.OnClickListener {

    /**
     * The root of this binding is the brand_info_item view, which is why onClick matches that id
     * once init registers this listener on it.
     */
    private val binding = ViewBrandBinding.bind(base.findViewById(R.id.brand_info_item))
    private val cornerRadius = ResourceUtils.getDimension(R.dimen.size_4dp)
    private val avatarCornerRadius = ResourceUtils.getDimension(R.dimen.size_2dp).toInt()

    /**
     * renderUi caches these for onClick, and missing values become 0 or an empty string.
     */
    private var itemId: Long = 0
    private var brandId: Long = 0L
    private var merchantId: String = ""
    private var brandType: Int = 4

    override fun onClick(view: View) {
        when (view.id) {
            R.id.brand_info_item -> {
                Tracker.create("detail")
                    .addParam("itemId", itemId)
                    .send("detail_moredetails")
                BrandIndexActivity.start(
                    context as Activity,
                    itemId,
                    brandId,
                    merchantId,
                    brandType
                )
            }
        }
    }

    override fun update(dataModel: DataModel?, action: DataModel.Action?) {}

    override fun renderUi(model: DataModel?) {
        val brand: BrandInfo? = model?.detailModel?.brandInfo
        // Without brand info the whole block is hidden, and nothing else is bound or tracked.
        if (brand == null) {
            binding.root.visibility = View.GONE
            return
        }

        itemId = model?.detailModel?.id ?: 0
        brandId = brand.brandId ?: 0
        merchantId = brand.merchantId ?: ""
        brandType = brand.type ?: 0

        // An exposure event is sent on each renderUi call that has a brand.
        Tracker.create("detail")
            .addParam("itemId", itemId)
            .sendExposure("detail_brand")

        // 品牌信息
        ImageLoader.with(context)
            .load(brand.picUrl)
            .roundedCorners(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
            .into(binding.brandLogo)
        binding.brandNameTv.text = brand.title
        binding.brandDesc.text = brand.desc

        // 品牌级别标签
        brand.tagList?.forEach {
            binding.tagContainer.addView(createTagView(it))
        }

        // 品牌logo角标
        when (brand.ownType) {
            0 -> {
                binding.brandLogoContainer.setDecorVisibility(View.INVISIBLE)
            }
            1 -> {
                binding.brandLogoContainer.setDecorVisibility(View.INVISIBLE)
            }
            2 -> { // 研究所品牌
                binding.brandLogoContainer.setDecorVisibility(View.VISIBLE)
                binding.brandLogoContainer.setDecorResourceId(
                    R.mipmap.brand_type_yanjiusuo,
                    R.mipmap.brand_type_yanjiusuo_mask
                )
            }
        }

        // KOL推荐语
        if (brand.kolRecommendVO == null) {
            binding.kolContainer.visibility = View.GONE
        } else {
            binding.kolContainer.visibility = View.VISIBLE
            // The local copy gives a non-null value for the reads below.
            val kolRecommendVO = brand.kolRecommendVO ?: return
            ImageLoader.with(context)
                .load(kolRecommendVO.avatar)
                .circleCrop(true)
                .placeholder(ResourceUtils.getColor(R.color.gray_d3), avatarCornerRadius)
                .into(binding.kolAvatar)
            binding.kolNameTv.text = kolRecommendVO.nickName
            binding.kolRecommendTv.text = kolRecommendVO.comment
            Tracker.create("detail")
                .addParam("itemId", itemId)
                .sendExposure("detail_KOL")
        }

        // 供货厂商
        if (brand.qualificationTarget == null) {
            binding.llBrandProvider.visibility = View.GONE
        } else {
            binding.llBrandProvider.visibility = View.VISIBLE
            binding.brandProvider.text = brand.qualificationText
            // The listener captures brand, so a tap opens the target from the last render.
            binding.llBrandProvider.setOnClickListener {
                Tracker.create("detail").addParam("itemId", itemId).send("detail_ServicePolicyPage")
                SchemeRouter.open(context as Activity, brand.qualificationTarget)
            }
        }
    }

    /**
     * Inflated with tagContainer as parent for its layout params but not attached, because
     * renderUi adds it.
     */
    fun createTagView(tag: TagVO): TextView {
        return (LayoutInflater.from(context).inflate(R.layout.view_brand_tag, binding.tagContainer, false) as TextView)
            .apply {
                text = tag.tagName
            }
    }

    init {
        binding.root.setOnClickListener(this)
    }
}
