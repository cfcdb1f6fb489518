/*
 * Fills the shared save-money banner binding for the plain save-money card variant. Unlike the
 * month-card binder, both branches always show the tag label container and hide the month header
 * and description row, so only drawables, colors and clickability depend on bannerVO.enable. The
 * enabled branch wires clicks to the presenter and the banner view and mirrors bannerVO.checked on
 * the checkbox. The disabled branch unchecks and disables the box, asks the presenter to reset its
 * checked state and rewrites the tip items in place. Afterwards the title and tips are built from
 * those lists and the new-user card exposure is logged.
 */
package app.pay.savecard

import android.view.View
import app.common.text.ComplexTextHelper
import app.tracking3.OrderTracker
import app.util.ResourceUtil
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.orderpay.EconomicalCardInitVO
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter
import com.netease.yanxuan.module.pay.view.SaveMoneyCardBannerView

/**
 * 省钱卡banner
 */
internal class NewSaveMoneyCardBinder {

    fun bindNewBanner(target: SaveMoneyCardBannerView, initVO: EconomicalCardInitVO, presenter: OrderCommoditiesPresenter) {
        val binding = target.binding
        val bannerVO = initVO.bannerVO

        if (bannerVO.enable) {
            binding.newSaveMoneyCardBannerItem.background = ResourceUtil.getDrawable2(R.color.oca_new_save_money_card_banner_bg)
            binding.cardLine.background = ResourceUtil.getDrawable2(R.color.oca_new_save_money_card_line_bg_enable)
            // The more icon and the tip space go to the presenter. The checkbox container, wired
            // below, goes to the banner view.
            binding.newSaveMoneyCardBannerMoreIc.setOnClickListener(presenter)
            binding.newSaveMoneyCardBannerTipSpace.setOnClickListener(presenter)
            val newSaveMoneyCardBannerChooseCb = binding.newSaveMoneyCardBannerChooseCb
            newSaveMoneyCardBannerChooseCb.isEnabled = true
            // The button drawable is cleared before each setButtonDrawable call. The image and
            // isChecked both follow bannerVO.checked.
            if (bannerVO.checked) {
                newSaveMoneyCardBannerChooseCb.buttonDrawable = null
                newSaveMoneyCardBannerChooseCb.setButtonDrawable(R.mipmap.all_cart_cb_checked_enabled)
                newSaveMoneyCardBannerChooseCb.isChecked = true
            } else {
                newSaveMoneyCardBannerChooseCb.buttonDrawable = null
                newSaveMoneyCardBannerChooseCb.setButtonDrawable(R.mipmap.all_cart_cb_not_checked_enabled)
                newSaveMoneyCardBannerChooseCb.isChecked = false
            }
            val newSaveMoneyCardBannerChooseCbContainer = binding.newSaveMoneyCardBannerChooseCbContainer
            newSaveMoneyCardBannerChooseCbContainer.isClickable = true
            newSaveMoneyCardBannerChooseCbContainer.setOnClickListener(target)
            // This layout, with the tag label shown and the month header and description hidden,
            // is repeated in the disabled branch, so visibility does not depend on enable.
            binding.newSaveMoneyCardBannerIconContainer.visibility = View.VISIBLE
            binding.monthSaveMoneyCardHeader.visibility = View.GONE
            binding.descContainer.visibility = View.GONE
            binding.newSaveMoneyCardBannerIconContainer.background = ResourceUtil.getDrawable2(R.mipmap.order_savemoney_label)
            val drawable = ResourceUtil.getDrawable2(R.mipmap.order_savemoney_ic)
            binding.newSaveMoneyCardBannerIcon.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            // The tag follows the left compound drawable set above, with a leading space. If tag
            // is null, Kotlin string concatenation renders it as " null".
            binding.newSaveMoneyCardBannerIcon.text = " " + bannerVO.tag
            binding.newSaveMoneyCardBannerIcon.setTextColor(ResourceUtil.getColor2(R.color.white))
            binding.newSaveMoneyCardBannerTitle.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common))
            binding.newSaveMoneyCardBannerTips.setTextColor(ResourceUtil.getColor2(R.color.gray_7f))
        } else {
            // The disabled look swaps in the gray background, the disabled label and icon
            // drawables, and gray text colors for the icon, title and tips.
            binding.newSaveMoneyCardBannerItem.background = ResourceUtil.getDrawable2(R.color.oca_new_save_money_card_banner_bg_disable)
            binding.cardLine.background = ResourceUtil.getDrawable2(R.color.oca_new_save_money_card_line_bg_disable)
            binding.newSaveMoneyCardBannerChooseCbContainer.isClickable = false
            binding.newSaveMoneyCardBannerChooseCb.isChecked = false
            binding.newSaveMoneyCardBannerChooseCb.isEnabled = false
            binding.newSaveMoneyCardBannerChooseCb.buttonDrawable = null
            binding.newSaveMoneyCardBannerChooseCb.setButtonDrawable(R.mipmap.all_cart_cb_not_checked_enabled)
            binding.newSaveMoneyCardBannerIconContainer.visibility = View.VISIBLE
            binding.monthSaveMoneyCardHeader.visibility = View.GONE
            binding.descContainer.visibility = View.GONE
            binding.newSaveMoneyCardBannerIconContainer.background = ResourceUtil.getDrawable2(R.mipmap.order_savemoney_label_dis)
            val drawable = ResourceUtil.getDrawable2(R.mipmap.order_savemoney_ic_dis)
            binding.newSaveMoneyCardBannerIcon.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            binding.newSaveMoneyCardBannerIcon.text = " " + bannerVO.tag
            binding.newSaveMoneyCardBannerIcon.setTextColor(ResourceUtil.getColor2(R.color.gray_99))
            binding.newSaveMoneyCardBannerTitle.setTextColor(ResourceUtil.getColor2(R.color.gray_99))
            binding.newSaveMoneyCardBannerTips.setTextColor(ResourceUtil.getColor2(R.color.gray_99))
            // Keeps the presenter's state in step with the checkbox forced off just above.
            presenter.resetEconomicalCardCheckedState()
            // Edits the VO items in place before the text is built below. Each discount tip
            // becomes type 5 and bold, and each description tip becomes type 5. These changes
            // remain in initVO after the call.
            val discountCount = bannerVO.discountTip.size
            for (discountIndex in 0 until discountCount) {
                val vo = bannerVO.discountTip[discountIndex]
                vo.type = 5
                vo.bold = true
            }
            val descCount = bannerVO.descTip.size
            for (descIndex in 0 until descCount) {
                val vo = bannerVO.descTip[descIndex]
                vo.type = 5
            }
        }
        // Built after the branch, so the disabled path shows the rewritten items.
        binding.newSaveMoneyCardBannerTitle.text = ComplexTextHelper.buildText(bannerVO.discountTip)
        binding.newSaveMoneyCardBannerTips.text = ComplexTextHelper.buildText(bannerVO.descTip)
        // Unlike the month-card binder, this tracking call takes only the banner's extra field and
        // no user flag.
        OrderTracker.showNewUserCard(initVO.bannerVO.extra)
    }

}
