/*
 * Displays a recommendation card with a background image, a subtitle and up to three goods tiles,
 * and routes taps to scheme links while tracking them. onAsyncViewCreated must run first: it
 * creates the view binding, wires click listeners, and sets the rounded white backgrounds and
 * margins. onBindModelData then hides every tile, stores the card in rightCard and reveals one
 * tile per list entry, in list order. onInvokeShow and onClick both read rightCard, so exposure
 * and clicks always refer to the most recently bound data.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.netease.libs.neimodel.ScmExtra
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemTangramGuesslikeNotProCardBinding
import com.netease.yanxuan.databinding.LayoutTangramGuesslikeProCardGoodsBinding
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdRigthCardVO
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO
import com.netease.yanxuan.module.activitydlg.InfoReportManager
import com.netease.talnolor.tangram.ext.TangramCellParam
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO
import text.StringUtils2
import app.imagepipeline.ImageLoader2
import app.imagepipeline.ImageResizeOptions
import app.scm.ScmTracker
import app.util3.CollectionUtils
import app.home.widget.RoundRectDrawable
import router.SchemeRouter

@TangramCellParam("CardNotProCell")
class TangramGuessLikeNotProCardHolder(context: Context) : TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO?>(context), View.OnClickListener {
    /**
     * Replaced on every bind; null until the first bind or when the data carries no right card, in
     * which case clicks route with a null URL.
     */
    private var rightCard: IndexRcmdRigthCardVO? = null
    /**
     * Stays null until onAsyncViewCreated receives a non-null root, so every view access below is
     * null-safe.
     */
    private var binding: ItemTangramGuesslikeNotProCardBinding? = null

    override fun layoutId(): Int {
        return R.layout.item_tangram_guesslike_not_pro_card
    }

    override fun getMinHeightPx(): Int {
        return GuessLikeDimens.bannerWidth
    }

    override fun onAsyncViewCreated(rootView: View?) {
        super.onAsyncViewCreated(rootView)
        // Fixes the cell height to the same value reported by getMinHeightPx.
        rootView?.layoutParams?.height = GuessLikeDimens.bannerWidth
        binding = rootView?.let { ItemTangramGuesslikeNotProCardBinding.bind(it) }
        // All four views share this listener; onClick tells them apart by view id, and the root
        // falls through to the card-level link.
        binding?.layoutProGoodsOne?.root?.setOnClickListener(this)
        binding?.layoutProGoodsTwo?.root?.setOnClickListener(this)
        binding?.layoutProGoodsThree?.root?.setOnClickListener(this)
        binding?.root?.setOnClickListener(this)
        setRoundWhiteBackground(rootView)
        setRoundWhiteBackground(binding?.layoutProGoodsOne?.root)
        setRoundWhiteBackground(binding?.layoutProGoodsTwo?.root)
        setRoundWhiteBackground(binding?.layoutProGoodsThree?.root)
        // Gives the three tiles the same left and right margin.
        applyGoodsMargins()
    }

    private fun setRoundWhiteBackground(rootView: View?) {
        rootView?.let {
            it.background = RoundRectDrawable(
                GuessLikeDimens.cellGap.toFloat(),
                GuessLikeDimens.cellGap.toFloat(),
                GuessLikeDimens.cellGap.toFloat(),
                GuessLikeDimens.cellGap.toFloat(),
                Color.WHITE
            )
        }
    }

    override fun onBindModelData(vo: TangrameHomeIndexRecCardHolderVO?) {
        // Without this reset, tiles from a previously bound item would persist. For example, after
        // a three-item bind followed by a one-item bind, tiles two and three stay hidden.
        // INVISIBLE rather than GONE keeps their space, so the layout does not shift.
        hideGoodsViews()
        val yxData = vo?.yxData
        rightCard = yxData?.rightCard
        ImageLoader2.with(context)
            .loadUrl(rightCard?.backgroundPic)
            .resize(ImageResizeOptions.of(GuessLikeDimens.sideMargin, GuessLikeDimens.bannerWidth))
            .into(binding?.ivProBackground)
        binding?.tvProSubtitle?.text = rightCard?.subTitle
        // 触发上报
        InfoReportManager.getInstance().reportRaw(17, rightCard?.taskIds)

        // A null or empty list leaves all tiles invisible, but the background and subtitle have
        // already been set.
        if (CollectionUtils.isEmpty(rightCard?.itemList)) {
            return
        }

        rightCard?.itemList?.apply {
            val itemCount = size
            // Only the first three entries are shown; any further items are ignored.
            if (itemCount > 0) {
                bindGoodsItem(this[0], binding?.layoutProGoodsOne)
            }
            if (itemCount > 1) {
                bindGoodsItem(this[1], binding?.layoutProGoodsTwo)
            }
            if (itemCount > 2) {
                bindGoodsItem(this[2], binding?.layoutProGoodsThree)
            }
        }
    }

    private fun hideGoodsViews() {
        binding?.layoutProGoodsOne?.root?.visibility = View.INVISIBLE
        binding?.layoutProGoodsTwo?.root?.visibility = View.INVISIBLE
        binding?.layoutProGoodsThree?.root?.visibility = View.INVISIBLE
    }

    private fun bindGoodsItem(item: SimpleItemVO, goods: LayoutTangramGuesslikeProCardGoodsBinding?) {
        goods?.root?.visibility = View.VISIBLE
        ImageLoader2.with(context)
            .loadUrl(item.picUrl)
            .roundCorners(GuessLikeDimens.cellGap, 0f, GuessLikeDimens.cellGap, 0f)
            .into(goods?.ivProGoods)

        // The activity price goes through formatPrice, while the original price and tag are
        // displayed as given.
        goods?.tvProPrice?.text = StringUtils2.formatPrice(item.activityPrice)
        goods?.tvProOriginPrice?.text = item.originPrice
        goods?.tvProTag?.text = item.promTag
        // The logo is the same local drawable on every tile, loaded through the image pipeline as
        // a resource URI.
        val pro_logo = "res:///${R.drawable.tangram_icon_pro_logo}"
        ImageLoader2.with(context).loadUri(Uri.parse(pro_logo)).into(goods?.ivProLogo)
    }

    override fun onInvokeShow() {
        // Exposure is tracked with true, while clicks in clickView pass false.
        ScmTracker.trackScmEvent(rightCard?.nesScmExtra, true)
    }

    private fun applyGoodsMargins() {
        val assistance = GuessLikeDimens.cornerRadius
        (binding?.layoutProGoodsOne?.root?.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = assistance
            rightMargin = assistance
        }
        (binding?.layoutProGoodsTwo?.root?.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = assistance
            rightMargin = assistance
        }
        (binding?.layoutProGoodsThree?.root?.layoutParams as ConstraintLayout.LayoutParams).apply {
            leftMargin = assistance
            rightMargin = assistance
        }
    }

    override fun onClick(v: View?) {
        // getOrNull keeps a tap safe when the list is shorter than the tile index. Such tiles are
        // invisible after a bind anyway.
        when (v?.id) {
            R.id.layout_pro_goods_one -> {
                clickView(rightCard?.itemList?.getOrNull(0)?.schemeUrl, rightCard?.itemList?.getOrNull(0)?.nesScmExtra)
            }
            R.id.layout_pro_goods_two -> {
                clickView(rightCard?.itemList?.getOrNull(1)?.schemeUrl, rightCard?.itemList?.getOrNull(1)?.nesScmExtra)
            }
            R.id.layout_pro_goods_three -> {
                clickView(rightCard?.itemList?.getOrNull(2)?.schemeUrl, rightCard?.itemList?.getOrNull(2)?.nesScmExtra)
            }
            else -> {
                clickView(rightCard?.schemeUrl, rightCard?.nesScmExtra)
            }
        }
    }

    private fun clickView(schemeUrl: String?, scm: ScmExtra?) {
        // Routing uses the inflated view's context, then records the click with the same scm data
        // that belongs to the tapped item.
        SchemeRouter.route(inflatedView.context, schemeUrl)
        ScmTracker.trackScmEvent(scm, false)
    }
}
