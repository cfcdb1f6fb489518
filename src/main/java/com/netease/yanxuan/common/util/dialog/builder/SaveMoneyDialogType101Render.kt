/*
 * Fills a save-money card dialog from a list of red-envelope objects in one of two layouts, and
 * loads its header image. Each render method binds the generated binding to the given view and
 * hides the other layout's container. It then fills at most three index-aligned slots and skips
 * envelopes whose checked price is zero. The header loader tries a remote URL through Fresco and
 * falls back to a bundled mipmap at the dialog's fixed size when the URL is empty or loading
 * fails.
 */
package com.netease.yanxuan.common.util.dialog.builder

import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import span.showSpan
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.DialogNewSaveMoneyCardDetentionDialogBinding
import com.netease.talnolor.httptask.orderpay.EconomicalCardRedEnvelopeVO
import imageloader.ImageLoadHelper
import app.util.NumberUtil
import app.util.ResourceUtil
import app.util3.CollectionUtils

class SaveMoneyDialogType101Render {
    /**
     * Fresco listener that acts only on failure, replacing the failed remote image with the
     * bundled save_money_card_bg mipmap at dialog size; every other callback is empty.
     */
    private class FallbackImageListener(val iconHeader: SimpleDraweeView) :
        ControllerListener<ImageInfo> {
        override fun onSubmit(id: String?, callerContext: Any?) {
        }

        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        }

        override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
        }

        override fun onIntermediateImageFailed(id: String, throwable: Throwable) {
        }

        override fun onFailure(id: String, throwable: Throwable) {
            ImageLoadHelper.loadImage(
                ResourceUtil.toResUri(R.mipmap.save_money_card_bg),
                iconHeader,
                getDialogWidth(),
                getDialogHeight()
            )
        }

        override fun onRelease(id: String) {
        }
    }

    companion object {
        /**
         * Both sizes are read from dimension resources once, when the companion is first
         * initialized, and are reused by every image load.
         */
        private val dialogWidth =
            ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_oca_welfare_card_dialog_width)
        private val dialogHeight =
            ResourceUtil.getDimensionPixelSize2(R.dimen.dialog_oca_welfare_card_dialog_height)

        fun getDialogHeight() = dialogHeight

        fun getDialogWidth() = dialogWidth

        fun bindIconHeader(url: String, iconHeader: SimpleDraweeView) {
            // An empty URL skips the network and loads the bundled image directly.
            if (TextUtils.isEmpty(url)) {
                ImageLoadHelper.loadImage(
                    ResourceUtil.toResUri(R.mipmap.save_money_card_bg),
                    iconHeader,
                    getDialogWidth(),
                    getDialogHeight()
                )
            } else {
                iconHeader.background = null
                // Passing the view's current controller lets Fresco reuse it, and the attached
                // listener covers a failed download by loading the bundled image.
                val controller: AbstractDraweeController<*, *> = (Fresco.newDraweeControllerBuilder()
                    .setOldController(iconHeader.controller) as PipelineDraweeControllerBuilder)
                    .setControllerListener(FallbackImageListener(iconHeader))
                    .setUri(Uri.parse(url))
                    .build()
                iconHeader.controller = controller
            }
        }

        fun renderType101RedEnvelopes(view: View, envelopeVOList: List<EconomicalCardRedEnvelopeVO>) {
            val binding: DialogNewSaveMoneyCardDetentionDialogBinding =
                DialogNewSaveMoneyCardDetentionDialogBinding.bind(view)
            // The lists are index-aligned: slot i uses plus[i], reItemCont[i], reValues[i] and
            // reConditions[i], which is why at most three envelopes can be shown.
            val plus = arrayListOf(binding.plus1, binding.plus2, binding.plus3)
            val reItemCont = arrayListOf(binding.rp1, binding.rp2, binding.rp3)
            val reValues = arrayListOf(binding.reValue1, binding.reValue2, binding.reValue3)
            val reConditions = arrayListOf(
                binding.reCondition1, binding.reCondition2, binding.reCondition3
            )
            // Hides the type-3 container so only this layout shows; an empty list also hides this
            // layout's container, leaving neither visible.
            binding.redContainer.visibility = View.GONE
            if (CollectionUtils.isEmpty(envelopeVOList)) {
                binding.reContainer.visibility = View.GONE
                return
            }
            // Only the first three envelopes are used; for example, a list of five fills slots 0
            // to 2 and ignores the rest.
            val take: List<EconomicalCardRedEnvelopeVO> = envelopeVOList.take(3)
            take.forEachIndexed { index, economicalCardRedEnvelopeVO ->
                if (economicalCardRedEnvelopeVO.redPacketPrice != 0.0) {
                    // A zero redPacketPrice leaves that slot's views as they were. The plus sign
                    // goes before an item, so slot 0 hides it and slots 1 and 2 show it.
                    if (index == 0) {
                        plus[index].visibility = View.GONE
                    } else {
                        plus[index].visibility = View.VISIBLE
                    }
                    reItemCont[index].visibility = View.VISIBLE
                    setPrice(
                        reValues,
                        index,
                        economicalCardRedEnvelopeVO
                    )
                    reConditions[index].text = economicalCardRedEnvelopeVO.condition
                }
            }
        }

        fun renderType3RedEnvelopes(view: View, envelopeVOList: List<EconomicalCardRedEnvelopeVO>) {
            val binding: DialogNewSaveMoneyCardDetentionDialogBinding =
                DialogNewSaveMoneyCardDetentionDialogBinding.bind(view)
            // Hides the type-101 container; redContainer is made visible only once the list is
            // known to be non-empty, so an empty list leaves it in its previous state.
            binding.reContainer.visibility = View.GONE
            if (CollectionUtils.isEmpty(envelopeVOList)) {
                binding.reContainer.visibility = View.GONE
                return
            }
            binding.redContainer.visibility = View.VISIBLE
            val reItemCont = arrayListOf(binding.red1, binding.red2, binding.red3)
            val reValues = arrayListOf(binding.redValue1, binding.redValue2, binding.redValue3)
            val reConditions = arrayListOf(
                binding.redCondition1,
                binding.redCondition2,
                binding.redCondition3
            )
            // Same three-slot cap as type 101, but here an envelope is skipped when its totalPrice
            // is zero, and there are no plus separators.
            val take: List<EconomicalCardRedEnvelopeVO> = envelopeVOList.take(3)
            take.forEachIndexed { index, economicalCardRedEnvelopeVO ->
                if (economicalCardRedEnvelopeVO.totalPrice != 0.0) {
                    reItemCont[index].visibility = View.VISIBLE
                    setPrice2(
                        reValues,
                        index,
                        economicalCardRedEnvelopeVO
                    )
                    reConditions[index].text = economicalCardRedEnvelopeVO.condition
                    // For the second line of a shown slot, the third slot shows the packet count
                    // when it is above one. For example, count 4 renders 共, 4, 个红包 with the number
                    // at size 14 between size-9 text. Any other shown slot gets invalidDate
                    // instead.
                    if (index == 2 && economicalCardRedEnvelopeVO.count > 1) {
                        binding.redCondition3.showSpan {
                            text("共", textSize = 9)
                            text(economicalCardRedEnvelopeVO.count.toString(), textSize = 14)
                            text("个红包", textSize = 9)
                        }
                    } else {
                        reConditions[index].text = economicalCardRedEnvelopeVO.invalidDate
                    }
                }
            }
        }

        /**
         * Writes a two-part span into slot index: totalPrice passed through
         * NumberUtil.formatDouble with 0 as its second argument at size 30, then the 元 unit at
         * size 14, both with textColor -1.
         */
        private fun setPrice(
            reValues: ArrayList<TextView>,
            index: Int,
            economicalCardRedEnvelopeVO: EconomicalCardRedEnvelopeVO
        ) {
            reValues[index].showSpan {
                text(
                    NumberUtil.formatDouble(economicalCardRedEnvelopeVO.totalPrice, 0),
                    textSize = 30,
                    textColor = -1
                )
                text("元", textSize = 14, textColor = -1)
            }
        }

        /**
         * Same span as setPrice, but at sizes 24 and 11 and coloured with the order_popup_red
         * resource, for the type-3 layout.
         */
        private fun setPrice2(
            reValues: ArrayList<TextView>,
            index: Int,
            economicalCardRedEnvelopeVO: EconomicalCardRedEnvelopeVO
        ) {
            reValues[index].showSpan {
                text(
                    NumberUtil.formatDouble(economicalCardRedEnvelopeVO.totalPrice, 0),
                    textSize = 24,
                    textColor = ResourceUtil.getColor2(R.color.order_popup_red)
                )
                text(
                    "元",
                    textSize = 11,
                    textColor = ResourceUtil.getColor2(R.color.order_popup_red)
                )
            }
        }
    }
}
