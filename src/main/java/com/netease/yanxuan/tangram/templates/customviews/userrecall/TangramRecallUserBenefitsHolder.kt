/*
 * Shows a user-recall benefits cell: a clickable background image and three vertical pagers, each
 * cycling through one third of the module's items. onBindModelData stores yxData and calls
 * bindData. bindData splits itemList into three slices and gives each pager its own endlessly
 * looping ViewPager2Adapter. When every slice holds at least two items, it also starts a coroutine
 * that advances all three pagers together. The scroll job and the attach listener are shared
 * state: each bind first cancels the old job and removes the old listener, and the listener
 * restarts the job on attach and stops it on detach.
 */
package com.netease.yanxuan.tangram.templates.customviews.userrecall

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.netease.yanxuan.R
import com.netease.talnolor.common.extension.waitForPost
import com.netease.yanxuan.databinding.ItemRecallUserBenefitsBinding
import com.netease.yanxuan.databinding.LayoutTangramRecallUserBenefitsBinding
import com.netease.talnolor.httptask.home.IndexRecallUserBenefitsModuleVO
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO
import com.netease.talnolor.tangram.ext.TangramCellParam
import com.netease.yanxuan.tangram.extend.dataparser.AsyncInflateModelView
import app.view.ext.dpToPx
import font.FontUtils
import app.imagepipeline.ImageLoader2
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.common.text.ComplexTextHelper
import router.SchemeRouter
import app.scm.ScmTracker
import app.util.ColorUtils
import util.ScreenUtils2
import widget.roundCorner
import widget.smoothScrollToItem

/**
 * 用户召回权益
 */
@TangramCellParam("RecallUserBenefits")
class TangramRecallUserBenefitsHolder(context: Context) :
    AsyncInflateModelView<TangramRecallUserBenefitsViewModel>(context) {

    /**
     * Set once the async layout is inflated; bindData and the scroll loop do nothing while it is
     * null.
     */
    var binding: LayoutTangramRecallUserBenefitsBinding? = null
    /**
     * The running auto-scroll coroutine. It is replaced on every bind and every attach, so only
     * one loop advances the pagers.
     */
    var scrollJob: Job? = null
    private var attachListener: View.OnAttachStateChangeListener? = null
    var model: IndexRecallUserBenefitsModuleVO? = null
    /**
     * Slices of itemList built in bindData, each handed to its own pager's adapter.
     */
    private var firstPageItems: List<SimpleItemVO>? = null
    private var secondPageItems: List<SimpleItemVO>? = null
    private var thirdPageItems: List<SimpleItemVO>? = null

    override fun onAsyncViewCreated(v: View?) {
        if (v != null) {
            binding = LayoutTangramRecallUserBenefitsBinding.bind(v)
            v.layoutParams = v.layoutParams.apply { height = cellHeight.toInt() }
        }
    }

    override fun onBindModelData(model: TangramRecallUserBenefitsViewModel?) {
        this@TangramRecallUserBenefitsHolder.model = model?.yxData
        bindData()
        // Tracked with true here on bind, while both click handlers track with false.
        ScmTracker.trackScmEvent(this.model?.nesScmExtra, true)
    }

    private fun bindData() {
        val binding = this@TangramRecallUserBenefitsHolder.binding
        val dataModel = this.model
        if (binding != null && dataModel != null) {
            val goodsList = dataModel.itemList ?: emptyList()
            // Each slice holds a third of the list, rounded down, and the third slice takes the
            // rest. With 7 items, index is 2, giving ranges 0–2, 2–4 and 4–7. Fewer than 3 items
            // leave the first two slices empty and put all items in the third.
            val index = (goodsList.size / 3).coerceAtLeast(0)
            firstPageItems = goodsList.subList(0, index)
            secondPageItems = goodsList.subList(index, index * 2)
            thirdPageItems = goodsList.subList(index * 2, goodsList.size.coerceAtLeast(0))

            ImageLoader2.with(context).load(dataModel.picUrl.orEmpty()).into(binding.ivRecallBenefitsBg)
            setupPager(binding.vpRecallBenefits1, firstPageItems)
            setupPager(binding.vpRecallBenefits2, secondPageItems)
            setupPager(binding.vpRecallBenefits3, thirdPageItems)
            binding.vpRecallBenefits1.beginFakeDrag()

            binding.ivRecallBenefitsBg.setOnClickListener {openScheme(dataModel, it)}

            // Clearing the previous job and listener first stops a rebind from leaving two loops
            // or two listeners running.
            scrollJob?.cancel()
            attachListener?.let { removeOnAttachStateChangeListener(it) }
            /*自动滚动三个ViewPager2*/
            if (index > 1) {
                // The job starts right away; the listener only acts from the next attach or detach
                // onward.
                scrollJob = createScrollJob()
                attachListener = object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // 每次可见时重新启动滚动
                        scrollJob?.cancel()
                        scrollJob = createScrollJob()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        scrollJob?.cancel()
                        scrollJob = null
                    }
                }
                addOnAttachStateChangeListener(attachListener)
            }

        }
    }

    private fun openScheme(model: IndexRecallUserBenefitsModuleVO, view:View){
        SchemeRouter.open(context, model.schemeUrl ?: "")
        ScmTracker.trackScmEvent(model.nesScmExtra, false)
    }

    override fun layoutId() = R.layout.layout_tangram_recall_user_benefits

    /**
     * Returns null, so nothing scrolls, when the context is not a LifecycleOwner. The job runs in
     * that owner's lifecycleScope, which cancels it when the lifecycle is destroyed.
     */
    private fun createScrollJob(): Job? = (context as? LifecycleOwner)?.lifecycleScope?.launch {
        while (true) {
            // Checked on each pass so a cancelled job stops instead of scrolling again.
            if (!isActive) return@launch
            waitForPost(3000)
            binding?.apply {
                // All three pagers step forward one item together with the same 1000L argument.
                // The adapters' huge item count leaves room for currentItem + 1 to keep growing.
                vpRecallBenefits1.smoothScrollToItem(vpRecallBenefits1.currentItem + 1, 1000L)
                vpRecallBenefits2.smoothScrollToItem(vpRecallBenefits2.currentItem + 1, 1000L)
                vpRecallBenefits3.smoothScrollToItem(vpRecallBenefits3.currentItem + 1, 1000L)
            }
        }
    }

    private fun setupPager(viewPager: ViewPager2, pageItems: List<SimpleItemVO>?) {
        // A fresh adapter per bind starts with an empty list, so setData's append cannot pile up
        // items from earlier binds.
        val adapter = ViewPager2Adapter(model)
        adapter.setData(pageItems)
        viewPager.adapter = adapter
        // Swiping is turned off, so pages only change through the scroll job.
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = 1
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
    }

    // 三个ViewPager2各自使用的Adapter
    class ViewPager2Adapter(private val module: IndexRecallUserBenefitsModuleVO?) :
        androidx.recyclerview.widget.RecyclerView.Adapter<ViewPager2Adapter.GoodsVH>() {

        private val items = mutableListOf<SimpleItemVO>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsVH {
            return GoodsVH(
                module,
                ItemRecallUserBenefitsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        private var position = 0
        override fun onBindViewHolder(holder: GoodsVH, position: Int) {
            if (items.size > 0) {
                // Wraps the adapter position onto the list: with 3 items, position 7 shows item 7
                // % 3 = 1. With no items, nothing is bound.
                this.position = position % items.size
                items.getOrNull(this.position)?.let { holder.bind(it) }
            }
        }

        /**
         * A near-endless count lets the pager keep moving forward; onBindViewHolder maps each
         * position back onto items.
         */
        override fun getItemCount() = Integer.MAX_VALUE

        fun setData(goodsList: List<SimpleItemVO>?) {
            // Appends rather than replaces; a null list adds nothing.
            goodsList?.let { items.addAll(it) }
        }

        class GoodsVH(val module: IndexRecallUserBenefitsModuleVO?, val binding: ItemRecallUserBenefitsBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: SimpleItemVO) {
                // Nothing is bound when the module is null. Title, button color and price color
                // come from the module, so they are the same for every item.
                module?.let { module ->
                    ImageLoader2.with(itemView.context).load(item.picUrl.orEmpty()).into(binding.ivRecallBenefitsItem)
                    binding.tvBenefitsItemTitle.text = ComplexTextHelper.buildText(module.title)
                    // The default passed to colorOrDefault is #FF6F32, and the drawable's corners
                    // are rounded by 4.dpToPx().
                    binding.tvBenefitsItemPrice.background =
                        ColorDrawable(
                            ColorUtils.colorOrDefault(module.btnBackgroundColor, Color.parseColor("#FF6F32"))
                        ).roundCorner(4.dpToPx())

                    binding.tvBenefitsItemPrice.setTextColor(
                        ColorUtils.colorOrDefault(module.amountColor, Color.WHITE)
                    )

                    binding.tvBenefitsItemPrice.typeface = FontUtils.regularTypeface(itemView.context)
                    binding.tvBenefitsItemPrice.text = item.activityPrice.orEmpty()
                    binding.layoutRecallGoodsItem.setOnClickListener {
                        openScheme(item, module, it)
                    }
                }
            }

            private fun openScheme(simpleItemVO: SimpleItemVO, moduleVo:IndexRecallUserBenefitsModuleVO, view:View){
                // Opens the item's own schemeUrl, or an empty string when it is null, then tracks
                // the module's scm data with false.
                SchemeRouter.open(itemView.context, simpleItemVO.schemeUrl ?: "")
                ScmTracker.trackScmEvent(moduleVo.nesScmExtra, false)
            }

        }
    }


    override fun getMinHeightPx() = cellHeight.toInt()


    /**
     * Width minus 20 dp, divided by 2.9583333. On a 1080 px screen at density 3 that is (1080 -
     * 60) / 2.9583333 ≈ 344.8, stored as 344.
     */
    private val cellHeight = (ScreenUtils2.screenWidth() - 20.dpToPx()) / 2.9583333f
}
