/*
 * Shows a pre-sale promotion strip (tag icon, final price, content text) for the selected SKU, or
 * for the whole goods when no SKU is selected, and runs a timer that reloads the goods detail or
 * moves the promotion status forward. PricesView.render passes the model in through updateModel.
 * The model is kept even while the view is detached. onAttachedToWindow builds a fresh coroutine
 * scope and replays the stored model, and onDetachedFromWindow cancels that scope. Binding is set
 * in onFinishInflate, so updateModel must not run before inflation finishes.
 */
package com.netease.yanxuan.module.goods.view.commidityinfo

import android.content.Context
import android.content.res.ColorStateList
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.text.TextAutoSizeUtils.setAutoSizeText
import app.view.ext.dpToPx
import font.FontUtils
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewGoodDetailPrePromotionBinding
import com.netease.talnolor.httptask.goods.BannerVO
import com.netease.talnolor.httptask.goods.PreBannerVO
import com.netease.yanxuan.module.goods.model.DataModel
import com.netease.talnolor.module.goods.util.countdown
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class PrePromotionView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private lateinit var binding: ViewGoodDetailPrePromotionBinding
    var statistics: SkuCountListener? = null
    /**
     * The content text size from the layout, read once so every render passes setAutoSizeText the
     * same starting size.
     */
    private var contentTextSize = 0
    private lateinit var coroutineScope: CoroutineScope
    private var countdownJob: Job? = null
    private var dataModel: DataModel? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ViewGoodDetailPrePromotionBinding.bind(this)
        contentTextSize = binding.content.textSize.toInt()
        binding.finalPricePrefix.typeface = FontUtils.getTypeface(context)
        binding.finalPrice.typeface = FontUtils.getTypeface(context)
        binding.finalPriceSuffix.typeface = FontUtils.getTypeface(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new scope is needed on each attach because the one from the last detach was cancelled
        // and cannot start work; replaying dataModel restarts the countdown that detach stopped.
        coroutineScope = CoroutineScope(Dispatchers.Main)
        dataModel?.let { updateModel(it) }
    }

    override fun onDetachedFromWindow() {
        // Stops any countdown started in this scope, so no reload fires while the view is off
        // screen.
        coroutineScope.cancel()
        super.onDetachedFromWindow()
    }

    fun updateModel(model: DataModel) {
        dataModel = model
        countdownJob?.cancel()

        // Returning after storing the model lets a later attach render it.
        if (!isAttachedToWindow) return

        val skuDetailVO = model.selectSku
        val goodsDetail = model.detailModel!!
        // A selected SKU's banner is used even when it is null; there is no fallback to the goods
        // banner then.
        val promotionVO = if (skuDetailVO != null) skuDetailVO.banner else goodsDetail.banner
        val prePromotionVO = promotionVO?.preBanner
        // Only status 1 or 3 shows the strip.
        val canShow = promotionVO != null && prePromotionVO != null && (promotionVO.status == 1 || promotionVO.status == 3)
        if (canShow) {
            visibility = VISIBLE
            renderPrePromotion(prePromotionVO!!)
            countdownJob = countdown(model, promotionVO!!, prePromotionVO)
            statistics?.onCountChanged(goodsDetail.id, promotionVO.type)
        } else {
            visibility = GONE
        }
    }

    private fun countdown(model: DataModel, promotionVO: BannerVO, prePromotionVO: PreBannerVO): Job? {
        // Lazy, so it is only computed for type 6 with status 1.
        val rushingBuyPrefetchRemainTime by lazy { prePromotionVO.startTimeGap - TimeUnit.MINUTES.toMillis(5) }
        // Type 6 before its start: reload the detail data five minutes ahead of the start time
        return if ((promotionVO.type == 6 && promotionVO.status == 1) &&
            rushingBuyPrefetchRemainTime - (SystemClock.elapsedRealtime() - prePromotionVO.modelCreatedAt) > 0
        ) {
            coroutineScope.countdown(prePromotionVO.modelCreatedAt, rushingBuyPrefetchRemainTime) { model.reloadGoodsDetailData() }
        } else {
            coroutineScope.countdown(prePromotionVO.modelCreatedAt, prePromotionVO.startTimeGap) {
                // Type 6 with status 3 switches to status 2 locally and posts action 17, which
                // Prices.update turns into a re-render, instead of reloading from the server.
                if (promotionVO.type == 6 && promotionVO.status == 3) {
                    promotionVO.status = 2
                    model.addAction(DataModel.Action(17))
                } else {
                    model.reloadGoodsDetailData()
                }
            }
        }
    }

    private fun renderPrePromotion(prePromotionVO: PreBannerVO) {
        binding.icon.visibility = if (!prePromotionVO.proTagUrl.isNullOrBlank()) {
            VISIBLE
        } else {
            GONE
        }
        binding.icon.setImageURI(prePromotionVO.proTagUrl)

        val priceVO = prePromotionVO.finalPrice
        // A null prefix leaves just "¥".
        binding.finalPricePrefix.text = TextUtils.concat(priceVO?.prefix ?: "", "¥")
        binding.finalPrice.text = priceVO?.price?.formatPrice()
        binding.finalPriceSuffix.text = priceVO?.suffix

        setAutoSizeText(binding.content, prePromotionVO.content, contentTextSize)

        binding.content.visibility = if (!prePromotionVO.content.isNullOrBlank()) {
            VISIBLE
        } else {
            GONE
        }
        // The tinted rounded background and 2dp side padding are applied only when content text
        // shows; otherwise both are cleared, keeping vertical padding.
        if (binding.content.visibility == VISIBLE) {
            setBackgroundResource(R.drawable.shape_round_13dp_gray_f4)
            setBackgroundTintList(ColorStateList.valueOf(0xffffe9eb.toInt()))
            setPadding(2.dpToPx(), paddingTop, 2.dpToPx(), paddingBottom)
        } else {
            setBackground(null)
            setPadding(0, paddingTop, 0, paddingBottom)
        }
    }
}
