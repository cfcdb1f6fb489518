/*
 * Shows a row of category banners in an auto-scrolling ViewPager, with each page as wide as the
 * screen minus 10dp on each side. inflate binds the layout, fixes the pager height, and wires up
 * the page indicator and a page-change listener. refresh must run after that to assign the banner
 * list; the inner adapter then reads that list to build and fill each page. An exposure event
 * (type 1) is sent for the first page at bind time and for each page selected later, and a click
 * reports type 2. The currentPos field is shared by refresh and the page-change listener.
 */
package com.netease.yanxuan.module.category.viewholder.new2

import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.util.ResourceUtil
import util.ScreenUtils2
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import kotlin.math.roundToInt
import com.facebook.drawee.view.SimpleDraweeView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemNewCategoryBannerBinding
import com.netease.talnolor.http.UrlGenerator
import com.netease.talnolor.httptask.category.CategoryBannerVO
import com.netease.talnolor.module.home.newrecommend.view.AutoScrollPagerAdapter
import events.EventNotifier
import router.SchemeRouter
import ui.image.ImageLoadHelper

/**
 * The Param class below supplies the layout resource this annotation points the holder at.
 */
@ViewHolderParams(params = NewCategoryBannerHolder.Param::class)
class NewCategoryBannerHolder(itemView: View, context: Context, recyclerView: RecyclerView) : TRecycleViewHolder<List<CategoryBannerVO>>(itemView, context, recyclerView) {
    lateinit var model: List<CategoryBannerVO>
    lateinit var binding: ItemNewCategoryBannerBinding
    lateinit var adapter: AutoScrollPagerAdapter

    /**
     * Computed for each holder from the screen width. This width and IMAGE_HEIGHT feed the image
     * URL, the image load size and the pager height, so pages and images share one size.
     */
    val IMAGE_WIDTH = ScreenUtils2.getScreenWidth() - ResourceUtil.getDimensionPixelSize2(R.dimen.size_10dp) * 2
    /**
     * Height is 22.5% of the width, so 1020px gives 229.5 before rounding.
     */
    val IMAGE_HEIGHT = (IMAGE_WIDTH * 0.225).roundToInt()

    /**
     * Inner, so it reads the holder's model when called. It is only created in refresh after model
     * is assigned, because reading the lateinit model before that would throw.
     */
    inner class NewBannerAdapter(context: Context, itemEventListener: EventNotifier) :
            AutoScrollPagerAdapter(context, itemEventListener) {
        override fun getRealSize(): Int {
            return model.size
        }

        // Inflates a new page view with no parent on each call; the base adapter decides when
        // refreshView fills it.
        override fun getView(position: Int): View {
            val view = LayoutInflater.from(this@NewCategoryBannerHolder.context)
                    .inflate(R.layout.item_category_banner_item, null, false)
            return view
        }

        override fun refreshView(position: Int, itemView: View) {
            val vo = model[position]
            val iv = itemView.findViewById<SimpleDraweeView>(R.id.sdv_banner)

            // The URL is built for the same width and height passed to the loader on the next
            // line, which also gets an 8dp corner radius and the watermark drawable as its
            // placeholder.
            val url = UrlGenerator.buildUrlWithMode(vo.picUrl, IMAGE_WIDTH, IMAGE_HEIGHT, 75, "y")
            ImageLoadHelper.loadWithPlaceholderDrawable(iv, url, IMAGE_WIDTH, IMAGE_HEIGHT, ResourceUtil.getDimensionPixelSize2(R.dimen.size_8dp).toFloat(), ResourceUtil.getDrawable2(R.mipmap.all_water_mark_solid_ic))

            // A banner with an empty scheme URL does nothing on click: the handler returns before
            // routing or reporting.
            iv.setOnClickListener { view ->
                if (vo.schemeUrl.isEmpty()) return@setOnClickListener
                SchemeRouter.route(this@NewCategoryBannerHolder.context, vo.schemeUrl)
                // Reported after routing, with the holder's adapter position, event type 2, the
                // page index and the whole banner list.
                if (mEventListener != null) {
                    mEventListener.onEventNotify("onClick", view, bindingAdapterPosition, 2, position, model)
                }
            }
        }
    }

    override fun inflate() {
        binding = ItemNewCategoryBannerBinding.bind(itemView)

        // The pager height is fixed to IMAGE_HEIGHT so that each page matches the size the banner
        // image is requested at.
        var lp = binding.vpBanner.layoutParams
        lp.height = IMAGE_HEIGHT
        binding.vpBanner.layoutParams = lp


        // 手动配置viewpager 指示器
        val selectedBmp = BitmapFactory.decodeResource(binding.dpIndicator.resources, R.mipmap.all_banner_circle_indicator_red_ic)
        binding.dpIndicator.setSelectedBmp(selectedBmp)
        val unselectedBmp = BitmapFactory.decodeResource(binding.dpIndicator.resources, R.mipmap.all_banner_circle_indicator_white_ic)
        binding.dpIndicator.setUnselectedBmp(unselectedBmp)
        binding.dpIndicator.gravity = Gravity.CENTER

        // Links the indicator to the pager so that page changes move it.
        binding.vpBanner.setPageIndicator(binding.dpIndicator)
        binding.vpBanner.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPos = position
                // The size check guards against a page index beyond the list. The exposure is sent
                // only when shouldIgnoreShow returns false, and markShowInvoked is then called on
                // that banner.
                if (model.size > currentPos) {
                    if (listener != null && !model[currentPos].shouldIgnoreShow()) {
                        listener.onEventNotify("", view, bindingAdapterPosition, 1, currentPos, model[position])
                        model[currentPos].markShowInvoked()
                    }
                }
            }
        })
    }

    /**
     * Index of the page last selected, reset to 0 for every new list before the bind-time
     * exposure.
     */
    var currentPos = 0
    override fun refresh(item: ItemModel<List<CategoryBannerVO>>) {
        // List equality compares elements, so rebinding an equal list keeps the current adapter,
        // page and indicator and sends no new exposure.
        if (::model.isInitialized && model == item.dataModel) { //已经有模型了 && 和上一个模型相等 就返回
            return
        } else {
            model = item.dataModel
            val context = context
            // A new adapter is made for each list because the adapter reads model directly.
            adapter = NewBannerAdapter(context, listener)
            binding.vpBanner.adapter = adapter
            // The indicator restarts at page 0, with its count taken from adapter.realSize, which
            // getRealSize returns as model.size.
            binding.dpIndicator.setCurrentPosition(0, adapter.realSize)
            adapter.notifyDataSetChanged()
            // Both a single banner and an empty list hide the indicator.
            binding.dpIndicator.visibility = if (model.size > 1) View.VISIBLE else View.GONE

            // 初始曝光
            currentPos = 0
            // An empty list skips the bind-time exposure, since model[0] would throw.
            if (model.isNotEmpty()) {
                if (listener != null && !model[currentPos].shouldIgnoreShow()) {
                    listener.onEventNotify("", view, bindingAdapterPosition, 1, currentPos, model[currentPos])
                    model[currentPos].markShowInvoked()
                }
            }
        }
    }

    class Param : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_new_category_banner
        }
    }
}
