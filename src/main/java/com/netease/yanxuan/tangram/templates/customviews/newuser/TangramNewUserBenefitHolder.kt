/*
 * Shows a new-user benefit card with a background image, a gift panel (price, title and button)
 * and a return panel holding two vertical ViewPager2 carousels that cycle through the two halves
 * of the return item list. The layout is inflated asynchronously. onAsyncViewCreated stores the
 * binding and fixes the card height. onBindModelData then calls renderContent, which does nothing
 * until that binding exists. renderContent installs the adapters, click handlers and a coroutine
 * that keeps advancing both pagers. An attach-state listener restarts that coroutine on attach and
 * cancels it on detach. Tapping the return panel routes to its scheme URL with the current item
 * ids of both pagers appended.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuser

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.toColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.netease.yanxuan.R
import com.netease.talnolor.common.extension.waitForPost
import com.netease.yanxuan.databinding.ItemTangramNewUserBenefitBinding
import com.netease.yanxuan.databinding.ViewNewUserBenefitGoodsBinding
import com.netease.talnolor.httptask.home.IndexNewUserBenefitModuleVO
import com.netease.talnolor.httptask.home.IndexNewUserBenefitReturnVO
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO
import com.netease.talnolor.tangram.ext.TangramCellParam
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView
import app.view.ext.dpToPx
import font.FontUtils
import app.imagepipeline.ImageLoader2
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.network.DeepLinks
import router.SchemeRouter
import app.scm.ScmTracker
import util.ScreenUtils2
import span.showSpan
import app.common.text.ComplexTextHelper
import widget.roundCorner
import widget.smoothScrollToItem

@StabilityInferred(parameters = 0)
@TangramCellParam("NewUserBenefits")
class TangramNewUserBenefitHolder(context: Context) :
    AsyncInflateModelView<TangramNewUserBenefitViewModel>(context) {
    /**
     * Set only in onAsyncViewCreated, and null until then, so renderContent returns early and the
     * scroll loop skips its body.
     */
    var binding: ItemTangramNewUserBenefitBinding? = null
    var model: IndexNewUserBenefitModuleVO? = null
    /**
     * Filled by renderContent from the return item list: with 5 items, the left list gets indices
     * 0–1 and the right list gets 2–4.
     */
    var leftGoods: List<SimpleItemVO>? = null
    var rightGoods: List<SimpleItemVO>? = null
    // 卡片高度按 710:334 的比例随屏宽缩放
    private val cardHeight: Int = ((ScreenUtils2.getScreenWidth() - 20.dpToPx()) * 334) / 710
    /**
     * Only one loop should drive the pagers, so every restart cancels the previous job before
     * storing the new one.
     */
    var scrollJob: Job? = null
    /**
     * Adapter for one carousel: it reports Int.MAX_VALUE pages and maps each position onto items
     * by modulo, so the pager can keep moving forward.
     */
    class ViewPager2Adapter(
        private val benefitReturn: IndexNewUserBenefitReturnVO?
    ) : RecyclerView.Adapter<ViewPager2Adapter.GoodsVH>() {
        /**
         * Index of the most recently bound page, which is not necessarily the visible one, because
         * offscreen preloading also binds pages.
         */
        internal var currentIndex = 0
        private val items = arrayListOf<SimpleItemVO>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): GoodsVH {
            val binding = ViewNewUserBenefitGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GoodsVH(benefitReturn, binding)
        }

        override fun onBindViewHolder(
            holder: GoodsVH,
            position: Int
        ) {
            // With no items nothing is rendered and currentIndex keeps its value, so
            // getCurrentItem returns null.
            if (items.size > 0) {
                // For example, position 7 with 3 items maps to index 1.
                currentIndex = position.toInt() % items.size
                items.getOrNull(currentIndex)?.let {
                    holder.render(it)
                }
            }
        }

        // 数量取最大值，实现循环滚动
        override fun getItemCount(): Int = Int.MAX_VALUE

        /**
         * Appends rather than replaces, so the list stays correct only because renderContent
         * creates a fresh adapter before each call.
         */
        fun setData(list: List<SimpleItemVO>?) {
            list?.let {
                items.addAll(it)
            }
        }

        /**
         * Returns null when items is empty, and the click handler then uses id 0.
         */
        fun getCurrentItem(): SimpleItemVO? = items.getOrNull(currentIndex)

        @StabilityInferred(parameters = 0)
        class GoodsVH(private val benefitReturn: IndexNewUserBenefitReturnVO?, private val itemBinding: ViewNewUserBenefitGoodsBinding) : RecyclerView.ViewHolder(itemBinding.root) {
            // Fills one page: the picture, the original price in bold italic on a light rounded
            // background, and the activity price on a rounded background in the return color.
            fun render(item: SimpleItemVO) {
                ImageLoader2.with(itemBinding.root.context)
                    .load(item.picUrl ?: "")
                    .into(itemBinding.goodsPic)
                itemBinding.originalPrice.showSpan {
                    configure(
                        text = item.originPrice ?: "",
                        boldItalic = true
                    )
                }
                itemBinding.originalPrice.background = ColorDrawable("#F1F1F1".toColorInt()).roundCorner(5.dpToPx())
                itemBinding.returnPrice.text = item.activityPrice ?: ""
                // A missing or malformed color string makes toColorInt throw, so the fixed
                // fallback color is used instead.
                val color = try {
                    (benefitReturn?.backgroundColor ?: "").toColorInt()
                } catch (_: Exception) {
                    "#FFA800".toColorInt()
                }
                itemBinding.returnPrice.background = ColorDrawable(color).roundCorner(5.dpToPx())
            }
        }
    }

    /**
     * Stores the module data and renders it, then sends tracking events for the return and gift
     * sections with true; the click handlers send the same data with false.
     */
    override fun onBindModelData(model: TangramNewUserBenefitViewModel?) {
        this.model = model?.getYxData()
        renderContent()
        ScmTracker.trackScmEvent(this.model?.benefitReturn?.nesScmExtra, true)
        ScmTracker.trackScmEvent(this.model?.giftVO?.nesScmExtra, true)
    }

    private fun renderContent() {
        val binding = this.binding ?: return
        val model = this.model ?: return
        val itemList  = model.benefitReturn?.itemList ?: emptyList()
        // Integer division puts the extra item of an odd-sized list on the right, for example 5
        // items split as 2 and 3.
        val len = (itemList.size / 2).coerceAtLeast(0)
        leftGoods = itemList.subList(0, len)
        rightGoods  = itemList.subList(len, itemList.size.coerceAtLeast(0))

        ImageLoader2.with(context).load(model.picUrl ?: "").into(binding.background)
        binding.viewPageItemOne.apply {
            adapter = ViewPager2Adapter(model.benefitReturn).apply {
                setData(leftGoods)
            }
            // User swipes are disabled, so only the scroll job moves the pages.
            isUserInputEnabled = false
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_VERTICAL

        }
        binding.viewPageItemTwo.apply {
            adapter = ViewPager2Adapter(model.benefitReturn).apply {
                setData(rightGoods)
            }
            isUserInputEnabled = false
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }
        binding.viewPageItemOne.beginFakeDrag()
        binding.benefitTitle.text = ComplexTextHelper.buildText(model.title)
        binding.returnTitle.text = ComplexTextHelper.buildText(model.benefitReturn?.title)
        binding.returnTitleSub.text = ComplexTextHelper.buildText(model.benefitReturn?.subTitle)
        ImageLoader2.with(context).load(model.benefitReturn?.picUrl ?: "").radius(8.dpToPx()).into(binding.returnBg)
        ImageLoader2.with(context).load(model.giftVO?.picUrl ?: "").radius(8.dpToPx()).into(binding.newUserGiftBg)
        binding.giftTitle.text = ComplexTextHelper.buildText(model.giftVO?.title)

        binding.giftPricePrefix.typeface = FontUtils.getTypeface(context)
        binding.giftPrice.typeface = FontUtils.getTypeface(context)
        binding.giftPricePrefix.text = model.giftVO?.amountPrefix?.getOrNull(0)?.value ?:""
        binding.giftPrice.text =  model.giftVO?.amount?.getOrNull(0)?.value ?: ""

        binding.giftBtn.text = ComplexTextHelper.buildText(model.giftVO?.btnTitle)

        // Same fallback rule as the goods price: a missing or unparsable button color uses a fixed
        // pale color.
        binding.giftBtn.background  = ColorDrawable(
            try{
                (model.giftVO?.btnBackgroundColor ?: "").toColorInt()
            } catch (_:Exception) {
                "#FDF2CC".toColorInt()
            }
        ).roundCorner(5.dpToPx())
        binding.returnBg.setOnClickListener {
            // Both ids come from the items last bound in each pager and default to 0. For example,
            // ids 12 and 34 append topItemIds=12,34 to the return scheme URL.
            val firstId = ((binding.viewPageItemOne.adapter as? ViewPager2Adapter)?.getCurrentItem()?.id ?: 0)
            val secondId = ((binding.viewPageItemTwo.adapter as? ViewPager2Adapter)?.getCurrentItem()?.id ?: 0)
            val url =  Uri.parse(model.benefitReturn?.schemeUrl).buildUpon().appendQueryParameter("topItemIds","${firstId},${secondId}").build().toString()
            SchemeRouter.route(context, SchemeRouter.toScheme(url))
            ScmTracker.trackScmEvent(model.benefitReturn?.nesScmExtra, false)
        }

        binding.newUserGiftBg.setOnClickListener {
            // A missing gift scheme URL is routed as an empty string.
            SchemeRouter.route(context, model.giftVO?.schemeUrl ?: "")
            ScmTracker.trackScmEvent(model.giftVO?.nesScmExtra, false)
        }
        // Cancelling before relaunching keeps a rebind from leaving two loops running at once.
        scrollJob?.cancel()
        scrollJob = createScrollJob()
        // The listener restarts scrolling whenever the view is re-attached and stops it on detach.
        addOnAttachStateChangeListener(attachStateChangeListener)
    }

    override fun onAsyncViewCreated(view: View?) {
        view ?: return
        // Binding is set here, so any data bound before this point is not shown until
        // renderContent runs again.
        binding = ItemTangramNewUserBenefitBinding.bind(view)
        val params = view.layoutParams
        // For example, a 1080px-wide screen with 20dp equal to 60px gives (1020 × 334) / 710 =
        // 479px after integer division.
        params.height = cardHeight
        view.layoutParams = params
    }

    /**
     * Starts the loop only when the context is a LifecycleOwner; otherwise it returns null and the
     * pagers never scroll. The loop ends when the job is cancelled or the lifecycle scope is
     * destroyed.
     */
    private fun createScrollJob(): Job? = (context as? LifecycleOwner)?.lifecycleScope?.launch {
        if (!isActive) {
            return@launch
        }
        // Suspends once before the first step, then alternates smooth scrolls of both pagers with
        // the same waitForPost(3000) pause.
        waitForPost(3000)
        while (true) {
            binding?.let {
                // Each step moves to currentItem + 1, which never runs past the end because the
                // adapter reports Int.MAX_VALUE pages.
                it.viewPageItemOne.smoothScrollToItem(
                    item = it.viewPageItemOne.currentItem + 1,
                    duration = 1000
                )
                it.viewPageItemTwo.smoothScrollToItem(
                    item = it.viewPageItemOne.currentItem + 1,
                    duration = 1000
                )
            }
            // Checked again between steps so a cancelled job stops before its next pause.
            if (!isActive) {
                return@launch
            }
            waitForPost(3000)
        }
    }

    /**
     * Returns the same computed height as the inflated layout, so the card keeps its size before
     * inflation completes.
     */
    override fun getMinHeightPx(): Int = cardHeight

    override fun layoutId(): Int  = R.layout.item_tangram_new_user_benefit


    // attach 之后 重新启动滚动，detach 时停止
    private val attachStateChangeListener by lazy(LazyThreadSafetyMode.NONE) {
        object : View.OnAttachStateChangeListener {
            /**
             * Cancels any existing loop and starts a new one so scrolling resumes after
             * re-attachment.
             */
            override fun onViewAttachedToWindow(v: View) {
                scrollJob?.cancel()
                scrollJob = createScrollJob()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Cancels and clears the job so the pagers stop scrolling while the view is
                // off-window.
                scrollJob?.cancel()
                scrollJob = null
            }
        }
    }
}
