/*
 * Shows one radio button for each banner type in a product's banner list, and maps a checked
 * button to the first banner position of that type. bindBanners fills the type-to-position table
 * and reveals the matching buttons. A user check goes through checkListener to onLabelChecked,
 * which reports the position to listener. setSelectedPosition moves the check back as the banners
 * scroll. binding exists only after onFinishInflate, so the other methods must run after
 * inflation.
 */
package com.netease.yanxuan.module.goods.view.banner

import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.core.util.keyIterator
import androidx.core.view.children
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewGoodsDetailBannerLabelsBinding
import com.netease.talnolor.module.goods.model.Banner
import com.netease.talnolor.module.goods.model.ImageBanner
import com.netease.talnolor.module.goods.model.VideoBanner
import statistics.TrackerUtils

/**
 * 商品详情页banner滚动时，可以滚动到指定type的banner
 * @see com.netease.yanxuan.module.goods.model.ImageBanner.type for detail
 */
class BannerLabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    private lateinit var binding: ViewGoodsDetailBannerLabelsBinding

    /**
     * Receives the banner position to scroll to when the user checks a label.
     */
    var listener: ((Int) -> Unit)? = null

    /**
     * Maps a banner type to the index of its first banner among the banners that bindBanners
     * keeps. Its size is the count of distinct types shown.
     */
    private var positions = SparseIntArray()

    private var itemId: Long = 0

    companion object {
        private const val VISIBILITY_GONE = View.GONE

        /**
         * Only types 1 to 4 have a button, and bindBanners ignores banners of any other type.
         */
        private val typeToViewIds = SparseIntArray().apply {
            put(1, R.id.normal)
            put(2, R.id.model)
            put(3, R.id.gif)
            put(4, R.id.comment)
        }

        private val typeKeys = typeToViewIds.keyIterator().asSequence().toSet()

        private fun BannerLabelsView.onLabelChecked(buttonView: RadioGroup, checkId: Int) {
            // clearCheck reports -1, and no position is reported for it.
            if (checkId == -1) return
            val index = typeToViewIds.indexOfValue(checkId)
            val type = typeToViewIds.keyAt(index)
            val position = positions.get(type)
            listener?.invoke(position)
            TrackerUtils.trackLabelClick(itemId, type)
        }
    }

    /**
     * Video banners count as type 1, and image banners carry their own type.
     */
    private fun getBannerType(banner: Banner): Int {
        return when (banner) {
            is VideoBanner -> 1
            is ImageBanner -> banner.type
        }
    }

    fun bindBanners(itemId: Long, banners: List<Banner>) {
        this.itemId = itemId
        // All buttons are hidden and the table is cleared first, so types from an earlier list do
        // not remain.
        binding.bannerLabels.children.forEach { it.visibility = VISIBILITY_GONE }
        positions.clear()
        // Indices count only the banners that pass the filter. For video, image type 5, image type
        // 2, image type 2, the filter drops type 5, so type 1 maps to 0 and type 2 maps to 1.
        banners.asSequence()
            .filter { getBannerType(it) in typeKeys }
            .forEachIndexed { index, banner ->
                val type = getBannerType(banner)
                val hasType = positions.indexOfKey(type) >= 0
                if (!hasType) { // 首次出现type 将index记录下来
                    positions.put(type, index)
                    // 动态显示按钮
                    val childView = binding.bannerLabels.findViewById<View>(typeToViewIds.get(type))
                    childView.visibility = View.VISIBLE
                    TrackerUtils.trackLabelShow(itemId, type)
                }
            }
        // 当前仅有一种类型 则隐藏当前view
        visibility = if (positions.size() > 1) View.VISIBLE else VISIBILITY_GONE
    }

    /**
     * Kept as a field so setSelectedPosition can detach and reattach the same instance.
     */
    private val checkListener = RadioGroup.OnCheckedChangeListener { group, checkedId -> onLabelChecked(group, checkedId)}

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewGoodsDetailBannerLabelsBinding.bind(this)
        binding.bannerLabels.setOnCheckedChangeListener(checkListener)
    }

    fun setSelectedPosition(position: Int) {
        // Only first-of-type positions are in the table. With {1:0, 2:1}, position 1 checks the
        // type 2 button, while position 2 finds no match and clears the check.
        val index = positions.indexOfValue(position)
        if (index >= 0) {
            val type = positions.keyAt(index)
            val viewId = typeToViewIds.get(type)
            // The listener is detached so checking from code does not reach onLabelChecked.
            binding.bannerLabels.apply {
                setOnCheckedChangeListener(null)
                check(viewId)
                setOnCheckedChangeListener(checkListener)
            }
        } else {
            binding.bannerLabels.apply {
                setOnCheckedChangeListener(null)
                clearCheck()
                setOnCheckedChangeListener(checkListener)
            }
        }
    }
}
