/*
 * A ConstraintLayout card that shows one goods item from a GoodsDetailState: a banner with an
 * optional video, a promotion strip, prices, a sales-or-rating line, the title, a live entry and
 * the purchase buttons. onFinishInflate must run first, because it creates the binding and wires
 * the clicks to scheme routing or the ActionListener. Those click handlers read viewModel, so
 * bindViewModel must also run before any click. bindViewModel fills every section from the state
 * and restores the banner page and video position kept there. The page listener and setFocused
 * write those values back into the same state.
 */
package com.netease.yanxuan.module.goods.mini

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import app.goods.GoodsDetailState
import app.goods.LiveTracker
import com.netease.yanxuan.R
import com.netease.talnolor.abtest2.tester.MiniDetailExperiment
import com.netease.yanxuan.databinding.ViewMiniGoodDetailBinding
import ralrafen.GoodsPurchaseHelper
import router.SchemeRouter

class GoodsMiniDetailView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Only bindViewModel assigns this; because it is lateinit, reading it earlier, including from
     * a click handler, throws.
     */
    lateinit var viewModel: GoodsDetailState
        private set
    /**
     * Assigned in onFinishInflate, and every other member reaches the layout through it.
     */
    private lateinit var viewBinding: ViewMiniGoodDetailBinding

    /**
     * Null when the banner holds no video view or holds one of another type, so the safe calls
     * then skip all video work.
     */
    private val videoBannerView
        get() = viewBinding.banner.root.videoBannerView as? GoodsMiniDetailVideoBanner

    /**
     * Created on first access from the registry of the state bound at that time; later binds keep
     * using this same player.
     */
    private val videoPlayer by lazy { viewModel.playerRegistry.createPlayer() }

    /**
     * One lazy instance, so the remove-then-add in bindViewModel re-registers the same listener
     * instead of stacking copies.
     */
    private val descLayoutListener by lazy { DescLayoutListener(viewBinding) }

    private val onPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Saved in the state so a later bindViewModel can restore the page through
                // setBannerPosition.
                viewModel.selectedIndex = position
            }
        }

    var listener: ActionListener? = null

    interface ActionListener {
        fun onAction(viewModel: GoodsDetailState)
    }

    /**
     * Applies the desc max height the first time the desc width changes, then unregisters itself;
     * layouts with an unchanged width leave it registered.
     */
    private class DescLayoutListener(
        private val viewBinding: ViewMiniGoodDetailBinding
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            if (right != oldRight) {
                viewBinding.desc.apply {
                    maxHeight = resources.getDimensionPixelSize(R.dimen.mini_detail_banner_desc_max_height)
                }
                v.removeOnLayoutChangeListener(this)
            }
        }
    }

    /**
     * Needs onFinishInflate to have run and dataModel.detailModel to be non-null, since the button
     * section and fillPromotion dereference it with !!.
     */
    fun bindViewModel(viewModel: GoodsDetailState) {
        this.viewModel = viewModel
        val model = viewModel.dataModel

        // banner
        viewBinding.banner.root.bindDataModel(model, true)
        // The player is attached before the seek below, and the banner page is restored without
        // animation.
        videoBannerView?.bindPlayer(videoPlayer, viewModel.playerRegistry)
        // lastTimestamp is the position that setFocused(false) saved the last time this card lost
        // focus.
        videoPlayer.seekTo(viewModel.lastTimestamp)
        viewBinding.banner.root.setBannerPosition(viewModel.selectedIndex, false)

        // promotion
        fillPromotion(viewBinding.promotion.root, model)

        // price
        viewBinding.prices.root.render(model)

        // desc
        if (!MiniDetailExperiment.getInstance().showSaleNumOrCmtRate()) {
            viewBinding.desc.isGone = true
        } else {
            // The desc line is shown only while the price row is visible; otherwise it is hidden
            // whatever the data holds.
            if (viewBinding.prices.root.isVisible) {
                val detail = viewModel.detail
                // Sale count wins; the rating text is used only when saleNum is null or blank. For
                // example, saleNum "" with a rate of "98%" gives the rating text, and both blank
                // gives null, which hides the desc.
                val descText =
                    detail.saleNum?.takeUnless { it.isNullOrBlank() }?.let { "${it}人都在买" }
                        ?: detail.goodCmtRatePrimary?.takeUnless { it.isNullOrBlank() }
                            ?.let { "好评率${it}" }
                viewBinding.desc.text = descText
                viewBinding.desc.isVisible = !descText.isNullOrBlank()
                if (viewBinding.desc.isVisible) {
                    // Every bind with a visible desc registers the one listener, which stays until
                    // the width next changes.
                    viewBinding.desc.removeOnLayoutChangeListener(descLayoutListener)
                    viewBinding.desc.addOnLayoutChangeListener(descLayoutListener)
                }
            } else {
                viewBinding.desc.isGone = true
            }
        }

        // title
        viewBinding.title.text =
            (model.selectSku?.skuTitle?.takeUnless { it.isNullOrBlank() }
                ?: model.detailModel?.displayName())

        // live
        viewBinding.liveEntry.root.renderUi(model)

        // buttons
        val status = GoodsPurchaseHelper.getPurchaseStatus(
            model.detailModel!!,
            model.selectSku
        )
        // status 17 shows the deposit button instead of the normal buttons
        if (status == 17) {
            viewBinding.depositButton.apply {
                isVisible = true
                // Status 17 needs a selected SKU, because selectSku is dereferenced with !! here.
                text = resources.getString(R.string.deposit_pay_money, model.selectSku!!.depositDetailVO.depositPrice)
            }
            viewBinding.normalButtons.isVisible = false
        } else {
            viewBinding.depositButton.isVisible = false
            viewBinding.normalButtons.isVisible = true
        }

        // stats
        reportItemShown(viewModel)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        viewBinding = ViewMiniGoodDetailBinding.bind(this)
        // Clips the children to the root view's outline.
        viewBinding.root.clipToOutline = true

        // The URL is read when the click happens, so it follows whichever state is bound at that
        // moment.
        val jump = {
            SchemeRouter.route(
                context,
                viewModel.detail.miniDetailJumpInfo?.generalSchemeUrl
            )
        }
        // Used by the root, the image banner, the video items and the promotion strip; each of
        // these routes and also reports an item click.
        val onClick = {
            jump()
            reportItemClicked(viewModel)
        }

        viewBinding.root.setOnClickListener { onClick() }
        // Builds each video banner item, whose play icon has its own click path separate from the
        // item click.
        viewBinding.banner.root.setVideoBannerViewFactory { context, banner ->
            (GoodsMiniDetailVideoBanner(context)).apply {
                setBanner(banner)
                playIconView.setOnClickListener {
                    // Play resumes only on a focused item whose player is not playing, after
                    // auto-play is allowed; any other tap on the icon routes without reporting a
                    // click.
                    if (focused && !player!!.isPlaying) {
                        viewModel.playerRegistry.allowAutoPlay()
                        refreshPlayback()
                    } else {
                        jump()
                    }
                }
                setOnClickListener { onClick() }
            }
        }
        viewBinding.banner.root.setMoreItemText(
            R.string.mini_detail_view_more,
            R.string.mini_detail_view_more_active
        )
        // The "more" trigger routes but reports no item click.
        viewBinding.banner.root.setOnMoreTriggerListener { jump() }
        viewBinding.banner.root.setOnImageBannerClickListener { _, _ ->
            onClick()
        }
        viewBinding.banner.root.addPageChangeListener(onPageChangeListener)
        // Keeps one neighbouring page on each side alive.
        viewBinding.banner.root.setOffscreenPageLimit(1)

        viewBinding.promotion.root.apply {
            val top = resources.getDimensionPixelSize(R.dimen.size_10dp)
            val bottom = resources.getDimensionPixelSize(R.dimen.size_7dp)
            setPadding(paddingLeft, top, paddingRight, bottom)
        }
        viewBinding.promotion.root.setOnClickListener { onClick() }

        viewBinding.liveEntry.root.statistics = LiveTracker

        // With a button scheme, the click is reported with the routing flag and then routed;
        // without one, it is reported plainly and passed to the listener.
        viewBinding.addToCartButton.setOnClickListener {
            val scheme = viewModel.dataModel.detailModel?.miniDetailJumpInfo?.buttonSchemeUrl
            if (!scheme.isNullOrBlank()) {
                reportAddToCartButtonClicked(viewModel, true)
                SchemeRouter.route(context, scheme)
            } else {
                reportAddToCartButtonClicked(viewModel)
                listener?.onAction(viewModel)
            }

        }
        viewBinding.buyButton.setOnClickListener {
            val scheme = viewModel.dataModel.detailModel?.miniDetailJumpInfo?.buttonSchemeUrl
            if (!scheme.isNullOrBlank()) {
                reportBuyButtonClicked(viewModel, true)
                SchemeRouter.route(context, scheme)
            } else {
                reportBuyButtonClicked(viewModel)
                listener?.onAction(viewModel)
            }
        }
        // The deposit button always goes to the listener and is reported as a buy click.
        viewBinding.depositButton.setOnClickListener {
            reportBuyButtonClicked(viewModel)
            listener?.onAction(viewModel)
        }
    }

    /**
     * Losing focus stores the player position in the state for the next bind's seek, so a state
     * must already be bound.
     */
    fun setFocused(focused: Boolean) {
        videoBannerView?.focused = focused
        if (!focused) viewModel.lastTimestamp = videoPlayer.currentPosition.toLong()
    }

    fun setIdle() {
        videoBannerView?.setIdle()
    }

}
