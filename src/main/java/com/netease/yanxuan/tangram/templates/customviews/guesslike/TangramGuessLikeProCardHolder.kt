/*
 * Shows a recommendation card with a background image and, when the card has items, one goods
 * panel laid over it. onAsyncViewCreated binds the view once, sets its height and rounded white
 * backgrounds, and gives the card root and the goods panel the same click listener.
 * onBindModelData stores the right card, which onClick and onInvokeShow read later. Each bind
 * hides the goods panel, and only bindGoods shows it again, so it is visible only when the item
 * list is non-empty. Clicks route a scheme and report an SCM event with false; showing the card
 * reports one with true.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util3.CollectionUtils
import com.netease.libs.neimodel.ScmExtra
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemTangramGuesslikeProCardBinding
import com.netease.yanxuan.databinding.LayoutTangramGuesslikeProCardGoodsBinding
import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdRigthCardVO
import com.netease.talnolor.httptask.home.recommend.SimpleItemVO
import com.netease.yanxuan.module.activitydlg.InfoReportManager
import com.netease.talnolor.tangram.ext.TangramCellParam
import com.netease.yanxuan.tangram.templates.customviews.guesslike.vo.TangrameHomeIndexRecCardHolderVO
import app.home.widget.RoundRectDrawable
import app.imagepipeline.ImageLoader2
import app.imagepipeline.ImageResizeOptions
import router.SchemeRouter
import app.scm.ScmTracker
import text.StringUtils2

@TangramCellParam("CardProCell")
class TangramGuessLikeProCardHolder(context: Context) : TangramGuessLikeBaseHolder<TangrameHomeIndexRecCardHolderVO?>(
    context
), View.OnClickListener {
    /**
     * Null until onAsyncViewCreated runs; every use is null-safe, so a bind before then only
     * stores rightCard and requests the background image.
     */
    private var binding: ItemTangramGuesslikeProCardBinding? = null
    /**
     * Last bound card; onClick and onInvokeShow read it, so before any bind they pass null scheme
     * and SCM data.
     */
    private var rightCard: IndexRcmdRigthCardVO? = null

    private fun setRoundWhiteBackground(view: View?) {
        //自己绘制白色圆角背景
        if (view != null) {
            // All four corner radii use cellGap.
            view.background =
                RoundRectDrawable(GuessLikeDimens.cellGap.toFloat(), GuessLikeDimens.cellGap.toFloat(), GuessLikeDimens.cellGap.toFloat(), GuessLikeDimens.cellGap.toFloat(), Color.WHITE)
        }
    }

    fun bindGoods(vo: SimpleItemVO, binding: LayoutTangramGuesslikeProCardGoodsBinding?) {
        // Visibility is changed on this holder's own goods panel, which is the same panel
        // onBindModelData passes in as binding.
        this.binding?.layoutProGoods?.root?.visibility = View.VISIBLE
        // The product image is inset by cellGap on the left and right.
        ImageLoader2.with(context).load(vo.picUrl)
            .withPadding(GuessLikeDimens.cellGap, 0f, GuessLikeDimens.cellGap, 0f)
            .into(binding?.ivProGoods)
        // Only the activity price goes through formatPrice; the original price and tag are shown
        // as received.
        binding?.tvProPrice?.text = StringUtils2.formatPrice(vo.activityPrice)
        binding?.tvProOriginPrice?.text = vo.originPrice
        binding?.tvProTag?.text = vo.promTag
        ImageLoader2.with(context).loadUri(Uri.parse("res:///2131689810")).into(binding?.ivProLogo)
    }

    fun updateGoodsMargins() {
        // The margins are changed on the existing params object in place rather than set back on
        // the view.
        val params = binding?.layoutProGoods?.root?.layoutParams as ConstraintLayout.LayoutParams
        params.leftMargin = GuessLikeDimens.cornerRadius
        params.rightMargin = GuessLikeDimens.cornerRadius
    }

    fun clickView(scheme: String?, scmExtra: ScmExtra?) {
        SchemeRouter.route(inflatedView.context, scheme)
        ScmTracker.trackScmEvent(scmExtra, false)
    }

    override fun onAsyncViewCreated(view: View?) {
        super.onAsyncViewCreated(view)
        // Fixes the card height to bannerHeight, the same value getMinHeightPx returns.
        view?.layoutParams?.height = GuessLikeDimens.bannerHeight
        binding = view?.let { ItemTangramGuesslikeProCardBinding.bind(it) }
        binding?.layoutProGoods?.root?.setOnClickListener(this)
        binding?.root?.setOnClickListener(this)
        setRoundWhiteBackground(view)
        setRoundWhiteBackground(binding?.layoutProGoods?.root)
        updateGoodsMargins()
    }

    override fun onClick(v: View?) {
        // A click on the goods panel opens the first item's scheme; a click anywhere else on the
        // card root opens the card's own scheme.
        if (v?.id == R.id.layout_pro_goods) {
            clickView(rightCard?.itemList?.getOrNull(0)?.schemeUrl, rightCard?.itemList?.getOrNull(0)?.nesScmExtra)
        } else {
            clickView(rightCard?.schemeUrl, rightCard?.nesScmExtra)
        }
    }

    override fun onBindModelData(vo: TangrameHomeIndexRecCardHolderVO?) {
        // Hidden first so that a reused holder whose new card has no items does not keep showing
        // the previous goods.
        binding?.layoutProGoods?.root?.visibility = View.INVISIBLE
        rightCard = vo?.yxData?.rightCard
        ImageLoader2.with(context)
            .load(rightCard?.backgroundPic)
            .resizeOptions(ImageResizeOptions.create(GuessLikeDimens.sideMargin, GuessLikeDimens.bannerHeight))
            .into(binding?.ivProBackground)

        // Runs before the empty check, so cards without items still report their taskIds.
        InfoReportManager.getInstance().reportRaw(17, rightCard?.taskIds)
        // A null or empty list returns with the panel left invisible; otherwise only item 0 is
        // shown.
        if (CollectionUtils.isEmpty(rightCard?.itemList)) {
            return
        }
        bindGoods(rightCard?.itemList!![0], binding?.layoutProGoods)
    }

    override fun getMinHeightPx(): Int {
        return GuessLikeDimens.bannerHeight
    }

    override fun layoutId(): Int {
        return R.layout.item_tangram_guesslike_pro_card
    }

    override fun onInvokeShow() {
        ScmTracker.trackScmEvent(rightCard?.nesScmExtra, true)
    }
}
