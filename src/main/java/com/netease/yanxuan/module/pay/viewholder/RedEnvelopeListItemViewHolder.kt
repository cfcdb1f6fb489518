/*
 * Shows one red envelope row. refresh takes the RedEnvelopeVO from the bound item, sets up the
 * title view and a background for the condition area, then updateCondition draws the rule text.
 * redEnvelopeVO is shared with the click handlers. A tap on the condition area flips the VO's
 * isExpanded flag and redraws with an arrow animation. A tap on the card (only when canUse is
 * true) or on the title's use action is sent to the listener as "onClick" with the VO. Click
 * listeners exist only after inflate runs. The suitable-goods view is created on first need and
 * reused after that.
 */
package com.netease.yanxuan.module.pay.viewholder

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coupon2.CouponSuitableGoodsView
import com.netease.hearttouch.htrecycleview.TRecycleViewHolder
import com.netease.hearttouch.htrecycleview.base.TBaseRecycleViewHolder
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemRedEnvelopeListBinding
import com.netease.talnolor.httptask.orderpay.SkuSimpleVO
import com.netease.talnolor.httptask.userpage.redenvelope.RedEnvelopeItemVO
import com.netease.yanxuan.httptask.userpage.redenvelope.RedEnvelopeVO
import com.netease.yanxuan.module.pay.viewholder.view.RedEnvelopeTitleView
import common.adapter.ItemModel
import common.adapter.ViewHolderParams
import app.util.ColorUtils
import app.util.ResourceUtil

@ViewHolderParams(params = RedEnvelopeListItemViewHolder.Params::class)
class RedEnvelopeListItemViewHolder(itemView: View, context: Context, recycleView: RecyclerView) :
    TRecycleViewHolder<RedEnvelopeItemVO>(itemView, context, recycleView),
    View.OnClickListener, RedEnvelopeTitleView.OnTitleClickListener {
    /**
     * Bound once in init from itemView and reused on every refresh.
     */
    private val binding: ItemRedEnvelopeListBinding

    /**
     * The VO from the last refresh. Its isExpanded flag lives in the data itself, so the expansion
     * state follows the item, not the holder.
     */
    private var redEnvelopeVO: RedEnvelopeVO? = null

    /**
     * Stays null until an expanded envelope with a non-empty unApplicableSkuList is shown.
     */
    private var suitableGoodsListView: CouponSuitableGoodsView? = null

    init {
        binding = ItemRedEnvelopeListBinding.bind(itemView)
    }

    /**
     * The first call creates the view and attaches it into flSuitableGoods; later calls only
     * rebind the goods.
     */
    private fun showSuitableGoods(suitableGoodsList: List<SkuSimpleVO>) {
        if (suitableGoodsListView == null) {
            suitableGoodsListView = CouponSuitableGoodsView(context)
            suitableGoodsListView?.attachTo(binding.flSuitableGoods)
        }
        suitableGoodsListView?.bindGoods(suitableGoodsList, 0)
    }

    /**
     * Clears the goods by binding null. Does nothing if the view was never created.
     */
    private fun hideSuitableGoods() {
        suitableGoodsListView?.bindGoods(null, 0)
    }

    override fun inflate() {
        // A tap on the root acts only if its id matches one of the two ids checked in onClick;
        // otherwise it is ignored.
        view.setOnClickListener(this)
        binding.redEnvelopeItemConditionContainer.setOnClickListener(this)
        binding.allContainer.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.all_container) {
            // Card taps are dropped when no VO is bound or the envelope cannot be used.
            if (redEnvelopeVO != null && redEnvelopeVO!!.canUse) {
                if (listener != null) {
                    listener.onEventNotify(
                        "onClick",
                        v,
                        bindingAdapterPosition,
                        redEnvelopeVO
                    )
                }
            }
        } else if (id == R.id.red_envelope_item_condition_container) {
            if (redEnvelopeVO != null) {
                // Changes the shared VO in place and redraws with animation. The listener then
                // gets the same VO with the new flag.
                redEnvelopeVO!!.isExpanded = !redEnvelopeVO!!.isExpanded
                updateCondition(redEnvelopeVO!!, true)
                if (listener != null) {
                    listener.onEventNotify(
                        "onClick",
                        v,
                        bindingAdapterPosition,
                        redEnvelopeVO
                    )
                }
            }
        }
    }

    /**
     * A use tap from the title view. It is forwarded without checking canUse, and the VO can still
     * be null before the first refresh.
     */
    override fun onClickUse(v: View) {
        if (listener != null) {
            listener.onEventNotify("onClick", v, bindingAdapterPosition, redEnvelopeVO)
        }
    }

    /**
     * 刷新数据
     */
    override fun refresh(item: ItemModel<RedEnvelopeItemVO>?) {
        // A null item, or a null data model below, leaves the previous contents on screen.
        if (item == null) {
            return
        }
        val itemVO = item.getDataModel()
        if (itemVO != null) {
            redEnvelopeVO = itemVO.redEnvelopeVO
            binding.redEnvelopeTitleView.onTitleClickListener = this
            // On the user page, usability comes from type == 1, not from canUse. For example, user
            // page with type 2 and canUse true gives false.
            val currentCanUse =
                if (itemVO.isUserPage()) itemVO.redEnvelopeVO.type == 1 else itemVO.redEnvelopeVO
                    .canUse
            binding.redEnvelopeTitleView.refresh(
                itemVO.redEnvelopeVO,
                itemVO.isUserPage() && itemVO.redEnvelopeVO
                    .canUse && itemVO.redEnvelopeVO
                    .type == 1,
                currentCanUse,
                itemVO.isUserPage() && !TextUtils.isEmpty(itemVO.redEnvelopeVO
                    .schemeUrl) && itemVO.redEnvelopeVO
                    .canUse
            )
            // 自定义样式
            val hasBackground = !redEnvelopeVO?.backgroundPic.isNullOrEmpty()
            // The custom drawable is used only when both a background picture and a border color
            // are present. Either one alone falls back to the resource backgrounds.
            val hasBorder = !redEnvelopeVO?.borderColor.isNullOrEmpty()
            // 有背景图且有边框
            if (hasBackground && hasBorder) {
                // The first four radii are zero, so the top corners are square and the bottom
                // corners are rounded by 8dp. The border is one pixel wide, with the
                // red_envelope_border_color resource passed to parseColor as the fallback.
                val gd = GradientDrawable().apply {
                    // 按左上、右上、右下、左下顺序,每个角两个值
                    val r = ResourceUtil.getDimension2(R.dimen.size_8dp)
                    cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
                    setColor(ResourceUtil.getColor2(R.color.white))
                    setStroke(
                        ResourceUtil.getDimensionPixelSize2(R.dimen.one_px),
                        ColorUtils.parseColor(redEnvelopeVO!!.borderColor, ResourceUtil.getColor2(R.color.red_envelope_border_color))
                    )
                }
                binding.redEnvelopeItemConditionContainer.background = gd
            } else {
                binding.redEnvelopeItemConditionContainer.setBackgroundResource(
                    if (currentCanUse) R.drawable.shape_red_envelope_condition_bg else R.drawable.shape_red_envelope_condition_disable_bg
                )
            }
            // false skips the animation, so a rebound row shows the arrow at its final angle at
            // once.
            updateCondition(itemVO.redEnvelopeVO, false)
        }
    }

    private fun updateCondition(redEnvelopeVO: RedEnvelopeVO, isChangeClick: Boolean) {
        if (redEnvelopeVO.isExpanded) {
            // Expanded with unapplicable SKUs: the goods show, the condition row holds
            // unApplicableDesc on several lines, and the reason row shows desc.
            if (null != redEnvelopeVO.unApplicableSkuList
                && redEnvelopeVO.unApplicableSkuList.size > 0
            ) {
                showSuitableGoods(redEnvelopeVO.unApplicableSkuList)
                binding.redEnvelopeItemCondition.apply {
                    this.setSingleLine(false)
                    this.text = redEnvelopeVO.unApplicableDesc
                    this.visibility = View.VISIBLE
                }
                binding.redEnvelopeItemUnuseReason.apply {
                    this.text = redEnvelopeVO.desc
                    this.visibility = View.VISIBLE
                }
            } else {
                // Expanded with no SKUs: desc moves into the condition row and the reason row is
                // hidden.
                hideSuitableGoods()
                binding.redEnvelopeItemCondition.apply {
                    this.text = redEnvelopeVO.desc
                    this.visibility = View.VISIBLE
                    this.setSingleLine(false)
                }
                binding.redEnvelopeItemUnuseReason.visibility = View.GONE
            }
        } else {
            // Collapsed: ruleDesc fits on one line, and the reason text is set but hidden.
            hideSuitableGoods()
            binding.redEnvelopeItemCondition.apply {
                this.text = redEnvelopeVO.ruleDesc
                this.visibility = View.VISIBLE
                this.setSingleLine(true)
            }
            binding.redEnvelopeItemUnuseReason.apply {
                this.text = redEnvelopeVO.desc
                this.visibility = View.GONE
            }
        }
        // The arrow angle is set first. An animation below may then run from 0 to 180 when
        // expanding, ending at the same angle, or from 180 to 360 when collapsing, which looks the
        // same as 0. Each run lasts 200 ms.
        binding.redEnvelopeItemConditionMore.rotation = if (redEnvelopeVO.isExpanded) 180f else 0f
        if (isChangeClick) {
            val start = if (redEnvelopeVO.isExpanded) 0f else 180f
            ObjectAnimator.ofFloat(
                binding.redEnvelopeItemConditionMore,
                "rotation",
                start,
                start + 180f
            )
                .setDuration(200)
                .start()
        }
    }

    class Params : TBaseRecycleViewHolder.ResIdProvider() {
        override fun resId(): Int {
            return R.layout.item_red_envelope_list
        }
    }

}
