/*
 * Fills the card from an ExpertExperienceVO and routes its scheme url when the card or any picture
 * is tapped. onFinishInflate binds the layout and links the pager's page changes to the indicator,
 * so bind must run only after inflation. Each bind call sets a fresh PicsAdapter whose pages are
 * SimpleDraweeViews that load one url each.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.talnolor.httptask.goods.ExpertExperienceVO
import com.netease.yanxuan.databinding.ViewGoodDetailExpertExperienceBinding
import router.SchemeRouter

/**
 * The detail page's expert experience card: the expert's name, avatar and purchase tag, the
 * experience text and its pictures in a pager with an indicator. A tap opens the experience.
 */
class ExpertExperienceView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Set in onFinishInflate; calling bind before that throws.
     */
    private lateinit var binding: ViewGoodDetailExpertExperienceBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewGoodDetailExpertExperienceBinding.bind(this)
        binding.pics.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.indicator.updateIndicators(position)
            }
        })
    }

    fun bind(goodsId: Long, vo: ExpertExperienceVO) {
        binding.title.text = vo.title
        binding.content.text = vo.content
        binding.userName.text = vo.frontUserName
        binding.avatar.setImageURI(vo.frontUserAvatar)
        binding.purchaseTag.text = vo.purchaseTag
        // The tag is hidden when it is null, empty or whitespace only.
        binding.purchaseTag.isVisible = !vo.purchaseTag.isNullOrBlank()
        binding.totalNum.text = vo.totalNum
        binding.videoPlay.isVisible = vo.mediaType == ExpertExperienceVO.MEDIA_TYPE_VIDEO
        // A null list becomes empty: the pager has no pages and the indicator is hidden.
        val pics = vo.picUrls.orEmpty()
        binding.pics.adapter = PicsAdapter(pics) { open(vo) }
        // The indicator shows only for two or more pictures; its count restarts at page 0 on each
        // bind.
        binding.indicator.isVisible = pics.size > 1
        binding.indicator.setIndicatorCount(pics.size, 0)
        setOnClickListener { open(vo) }
    }

    private fun open(vo: ExpertExperienceVO) {
        SchemeRouter.route(context, vo.schemeUrl)
    }

    private class PicsAdapter(private val urls: List<String>, private val onClick: () -> Unit) : PagerAdapter() {
        override fun getCount() = urls.size

        /**
         * Each page's key object is its own view, so identity tells them apart.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = SimpleDraweeView(container.context)
            image.setImageURI(urls[position])
            image.setOnClickListener { onClick() }
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // The pager decides which pages to drop; removing the view keeps only the held pages
            // in the container.
            container.removeView(obj as View)
        }
    }
}
