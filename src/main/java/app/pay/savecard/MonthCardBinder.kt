/*
 * Fills the shared save-money banner binding for the month-card variant, using an
 * EconomicalCardInitVO. The enable flag picks one of two branches. The enabled branch wires the
 * click targets, shows the header icon and shows the promo and price row. The disabled branch
 * greys the views, turns the checkbox off and asks the presenter to reset its checked state. It
 * also rewrites the tip items in place. After either branch, the title and tips are built from the
 * tip lists and an exposure event is logged, so any edits made in the disabled branch show up in
 * the text.
 */
package app.pay.savecard

import android.text.TextUtils
import android.view.View
import app.common.text.ComplexTextHelper
import app.tracking3.OrderTracker
import app.account.UserSession
import app.util.ResourceUtil
import app.util3.CollectionUtils
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.orderpay.EconomicalCardInitVO
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter
import com.netease.yanxuan.module.pay.view.SaveMoneyCardBannerView

/**
 * 月卡banner
 */
internal class MonthCardBinder {

    fun bindMonthBanner(target: SaveMoneyCardBannerView, initVO: EconomicalCardInitVO, presenter: OrderCommoditiesPresenter) {
        val binding = target.binding
        val bannerVO = initVO.bannerVO

        // The checkbox state comes only from bannerVO.checked. Each branch clears the button
        // drawable before setting the matching checked or unchecked image.
        if (bannerVO.enable) {
            binding.newSaveMoneyCardBannerItem.background = ResourceUtil.getDrawable2(R.color.oca_new_save_month_card_bg)
            binding.cardLine.background = ResourceUtil.getDrawable2(R.color.oca_new_save_money_card_line_bg_enable)
            binding.newSaveMoneyCardBannerMoreIc.setOnClickListener(presenter)
            binding.newSaveMoneyCardBannerTipSpace.setOnClickListener(presenter)
            val newSaveMoneyCardBannerChooseCb = binding.newSaveMoneyCardBannerChooseCb
            newSaveMoneyCardBannerChooseCb.isEnabled = true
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
            // The checkbox container reports clicks to the banner view itself. The more icon and
            // the tip space report to the presenter.
            newSaveMoneyCardBannerChooseCbContainer.setOnClickListener(target)
            // On the enabled path the banner is marked overlapped whether or not a remote icon URL
            // exists.
            target.setOverlapped(true)

            //标签
            if (!TextUtils.isEmpty(initVO.bannerVO.iconUrl)) {
                // Both cases hide the plain icon container and show the month header. They differ
                // only in the icon source: a remote image when iconUrl is non-empty, otherwise the
                // bundled label drawable.
                binding.newSaveMoneyCardBannerIconContainer.visibility = View.GONE
                binding.monthSaveMoneyCardHeader.visibility = View.VISIBLE
                target.loadBanner(initVO.bannerVO.iconUrl, binding.cardIcon)
            }  else {
                binding.cardIcon.background = ResourceUtil.getDrawable2(R.mipmap.order_monthlycard_2_icon_label)
                binding.newSaveMoneyCardBannerIconContainer.visibility = View.GONE
                binding.monthSaveMoneyCardHeader.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(initVO.bannerVO.cardPromDesc) && CollectionUtils.isEmpty(initVO.bannerVO.cardPrice)) {
                binding.descContainer.visibility = View.GONE
            } else {
                binding.descContainer.visibility = View.VISIBLE
            }
            // The text is assigned even when empty. Visibility for the empty case is decided two
            // lines below.
            binding.cardPromDesc.text = initVO.bannerVO.cardPromDesc
            binding.cardPromDesc.background = ResourceUtil.getDrawable2(R.drawable.order_order_label_ic)
            binding.cardPromDesc.visibility = if (TextUtils.isEmpty(initVO.bannerVO.cardPromDesc)) View.GONE else View.VISIBLE
            binding.actualCardPrice.text = ComplexTextHelper.buildText(initVO.bannerVO.cardPrice)

            binding.newSaveMoneyCardBannerIcon.setTextColor(ResourceUtil.getColor2(R.color.white))
            binding.newSaveMoneyCardBannerTitle.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common))
            binding.newSaveMoneyCardBannerTips.setTextColor(ResourceUtil.getColor2(R.color.gray_7f))

        } else {
            // The disabled branch does not change header, icon or description visibility, so those
            // keep whatever state the view already had.
            binding.newSaveMoneyCardBannerItem.background = ResourceUtil.getDrawable2(R.color.oca_new_save_money_card_banner_bg_disable)
            binding.cardLine.background = ResourceUtil.getDrawable2(R.color.oca_new_save_money_card_line_bg_disable)
            binding.newSaveMoneyCardBannerChooseCbContainer.isClickable = false
            binding.newSaveMoneyCardBannerChooseCb.isChecked = false
            binding.newSaveMoneyCardBannerChooseCb.isEnabled = false
            binding.newSaveMoneyCardBannerChooseCb.buttonDrawable = null
            binding.newSaveMoneyCardBannerChooseCb.setButtonDrawable(R.mipmap.all_cart_cb_not_checked_enabled)

            binding.newSaveMoneyCardBannerTitle.setTextColor(ResourceUtil.getColor2(R.color.gray_99))
            binding.newSaveMoneyCardBannerTips.setTextColor(ResourceUtil.getColor2(R.color.gray_99))

            // Makes the presenter's state agree with the checkbox that was just forced off.
            presenter.resetEconomicalCardCheckedState()
            // Mutates the VO items themselves. Every discount tip gets type 5 and bold, and every
            // description tip gets type 5. The change stays in initVO after this call and must
            // happen before the text is built below.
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
        // Runs after both branches, so on the disabled path it renders the rewritten tip items.
        binding.newSaveMoneyCardBannerTitle.text = ComplexTextHelper.buildText(bannerVO.discountTip)
        binding.newSaveMoneyCardBannerTips.text = ComplexTextHelper.buildText(bannerVO.descTip)
        // The first tracking argument is 2 when UserSession.isFlag() is false and 1 when it is
        // true.
        OrderTracker.showSavingMoneyCardConfirm(if (!UserSession.isFlag()) 2 else 1, initVO.bannerVO.extra)
    }

}
