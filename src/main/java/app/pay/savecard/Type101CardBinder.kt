/*
 * Fills the type-101 save-money banner. The shared banner item is hidden and a separate type-101
 * container is shown. bindType101Banner styles that container as enabled or disabled and loads an
 * optional header icon. It shows the promo label, the price and up to three red-envelope slots. It
 * wires the checkbox toggle and, when a help dialog is present, the help icon. The companion
 * functions are the click handlers. They read no instance state and forward to the presenter or to
 * DialogFactory. The disabled branch also resets the presenter's checked state and rewrites the
 * tip items before the title text is built.
 */
package app.pay.savecard

import android.text.TextUtils
import android.view.View
import app.common.text.ComplexTextHelper
import app.tracking3.OrderTracker
import app.util.NumberUtil
import app.util.ResourceUtil
import app.util3.CollectionUtils
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ViewSaveMoneyCardBannerBinding
import com.netease.talnolor.httptask.orderpay.EconomicalCardDialogVO
import com.netease.talnolor.httptask.orderpay.EconomicalCardInitVO
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter
import com.netease.yanxuan.module.pay.view.SaveMoneyCardBannerView
import app.dialog.DialogFactory

/**
 * 101类型省钱卡banner
 */
internal class Type101CardBinder {
    fun bindType101Banner(target: SaveMoneyCardBannerView, initVO: EconomicalCardInitVO, presenter: OrderCommoditiesPresenter) {
        val binding = target.binding
        val bannerVO = initVO.bannerVO

        // Switches the view from the shared banner row to the type-101 layout before either branch
        // styles it.
        binding.newSaveMoneyCardBannerItem.visibility = View.GONE
        binding.cardType101Container.visibility = View.VISIBLE

        if (bannerVO.enable) {
            binding.cardType101Container.background = ResourceUtil.getDrawable2(R.color.oca_new_save_money_card_banner_bg)
            binding.cardLine.background = ResourceUtil.getDrawable2(R.color.oca_type101_line_enable)

            //点击
            binding.newSaveMoneyCardBannerChooseCbContainerType101.isClickable = true
            // The toggle goes through onType101CheckToggle, not through the banner view, so the
            // presenter gets the checkbox and the inverted state.
            binding.newSaveMoneyCardBannerChooseCbContainerType101.setOnClickListener { onType101CheckToggle(presenter, binding, it) }
            val newSaveMoneyCardBannerChooseCb = binding.newSaveMoneyCardChooseCbType101
            newSaveMoneyCardBannerChooseCb.isEnabled = true
            // The checkbox image and checked state mirror bannerVO.checked. The drawable is
            // cleared before each new one is set.
            if (bannerVO.checked) {
                newSaveMoneyCardBannerChooseCb.buttonDrawable = null
                newSaveMoneyCardBannerChooseCb.setButtonDrawable(R.mipmap.all_cart_cb_checked_enabled)
                newSaveMoneyCardBannerChooseCb.isChecked = true
            } else {
                newSaveMoneyCardBannerChooseCb.buttonDrawable = null
                newSaveMoneyCardBannerChooseCb.setButtonDrawable(R.mipmap.all_cart_cb_not_checked_enabled)
                newSaveMoneyCardBannerChooseCb.isChecked = false
            }

            //标签
            if (!TextUtils.isEmpty(initVO.bannerVO.iconUrl)) {
                // The overlapped flag and the header follow the icon URL. A non-empty URL loads
                // the image and overlaps; an empty one hides the header and does not overlap.
                target.setOverlapped(true)
                binding.monthSaveMoneyCardHeader.visibility = View.VISIBLE
                target.loadBanner(initVO.bannerVO.iconUrl, binding.cardIcon)
            } else {
                target.setOverlapped(false)
                binding.monthSaveMoneyCardHeader.visibility = View.GONE
            }

            // The promo label and the price are hidden separately: an empty cardPromDesc hides
            // only the label, and an empty cardPrice list hides only the price.
            binding.promType101.text = initVO.bannerVO.cardPromDesc
            binding.promType101.setTextColor(ResourceUtil.getColor2(R.color.yx_red))
            binding.promType101.background = ResourceUtil.getDrawable2(R.drawable.order_order_label_ic_bg_red)
            binding.promType101.visibility = if (TextUtils.isEmpty(initVO.bannerVO.cardPromDesc)) View.GONE else View.VISIBLE

            binding.type101Price.text = ComplexTextHelper.buildText(initVO.bannerVO.cardPrice)
            binding.type101Price.setTextColor(ResourceUtil.getColor2(R.color.yx_red))
            binding.type101Price.visibility = if (CollectionUtils.isEmpty(initVO.bannerVO.cardPrice)) View.GONE else View.VISIBLE

            binding.titleType101.setTextColor(ResourceUtil.getColor2(R.color.yx_text_common))

            //红包
            bindRedEnvelopes(initVO, binding)
        } else {
            // The disabled branch makes the same layout choices as the enabled one, but uses gray
            // colors, the gray label drawable and disableIconUrl for the header.
            binding.cardType101Container.background = ResourceUtil.getDrawable2(R.color.oca_new_save_money_card_banner_bg_disable)
            binding.cardLine.background = ResourceUtil.getDrawable2(R.color.oca_new_save_money_card_line_bg_disable)
            binding.newSaveMoneyCardBannerChooseCbContainerType101.isClickable = false
            val newSaveMoneyCardBannerChooseCb = binding.newSaveMoneyCardChooseCbType101
            newSaveMoneyCardBannerChooseCb.isChecked = false
            newSaveMoneyCardBannerChooseCb.isEnabled = false
            newSaveMoneyCardBannerChooseCb.buttonDrawable = null
            newSaveMoneyCardBannerChooseCb.setButtonDrawable(R.mipmap.all_cart_cb_not_checked_enabled)


            // Only disableIconUrl is checked here. An iconUrl on a disabled banner is not used.
            if (!TextUtils.isEmpty(initVO.bannerVO.disableIconUrl)) {
                target.setOverlapped(true)
                binding.monthSaveMoneyCardHeader.visibility = View.VISIBLE
                target.loadBanner(initVO.bannerVO.disableIconUrl, binding.cardIcon)
            } else {
                target.setOverlapped(false)
                binding.monthSaveMoneyCardHeader.visibility = View.GONE
            }


            binding.promType101.text = initVO.bannerVO.cardPromDesc
            binding.promType101.setTextColor(ResourceUtil.getColor2(R.color.gray_99))
            binding.promType101.background = ResourceUtil.getDrawable2(R.drawable.order_order_label_gray_ic)
            binding.promType101.visibility = if (TextUtils.isEmpty(initVO.bannerVO.cardPromDesc)) View.GONE else View.VISIBLE

            binding.type101Price.text = ComplexTextHelper.buildText(initVO.bannerVO.cardPrice)
            binding.type101Price.setTextColor(ResourceUtil.getColor2(R.color.gray_99))
            binding.type101Price.visibility = if (CollectionUtils.isEmpty(initVO.bannerVO.cardPrice)) View.GONE else View.VISIBLE

            binding.titleType101.setTextColor(ResourceUtil.getColor2(R.color.gray_99))
            // Keeps the presenter's state in step with the checkbox just forced off.
            presenter.resetEconomicalCardCheckedState()
            // Edits the VO items in place before the title is built. Each discount tip becomes
            // type 5 and bold, and each description tip becomes type 5.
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
            //红包
            bindRedEnvelopes(initVO, binding)
        }
        // Only discountTip is rendered in this layout, after the branch, so disabled-path edits
        // are visible.
        binding.titleType101.text = ComplexTextHelper.buildText(bannerVO.discountTip)
        val helpDialog = initVO.bannerVO.helpDialog
        // The help icon is shown and both click areas open the dialog only when helpDialog is
        // non-null. Otherwise the icon is hidden below.
        if (helpDialog != null) {
            binding.type101MoreIc.visibility = View.VISIBLE
            binding.type101MoreIc.setOnClickListener { onHelpIconClick(target, helpDialog, initVO, it) }
            binding.type101MoreIcSpace.setOnClickListener { onHelpSpaceClick(target, helpDialog, initVO, it) }
        }
        if (helpDialog == null) {
            binding.type101MoreIc.visibility = View.GONE
        }
        // This tracking call uses the top-level initVO extra and type, not the banner's extra.
        OrderTracker.showBuySaveCard(initVO.extra, initVO.type)
    }


    /**
     * Fills at most three red-envelope slots in list order, because take(3) limits the list. Each
     * non-null entry makes its slot visible, passes the enable flag to it, and shows the amount
     * formatted with 0 as the fraction argument plus "元", along with the invalid date. A null
     * entry returns from the whole method, because forEachIndexed is inline, so later entries are
     * skipped. Example: [a, null, c] fills slot 1 only. Slots past the list are never hidden here
     * and keep their previous visibility.
     */
    internal fun bindRedEnvelopes(vo: EconomicalCardInitVO, binding: ViewSaveMoneyCardBannerBinding) {
        val list = vo.bannerVO.redEnvelopes.take(3)
        val textList = arrayListOf(binding.re1, binding.re2, binding.re3)
        val valueList = arrayListOf(binding.reValue1, binding.reValue2, binding.reValue3)
        val dateList = arrayListOf(binding.reInvalidDate1, binding.reInvalidDate2, binding.reInvalidDate3)
        list.forEachIndexed { index, it ->
            if (it != null) {
                textList[index].visibility = View.VISIBLE
                textList[index].setEnabledState(vo.bannerVO.enable)
                valueList[index].text = NumberUtil.formatDouble(it.totalPrice, 0) + "元"
                dateList[index].text = it.invalidDate
            } else {
                return
            }
        }
    }

    companion object {

        /**
         * Opens the economical-card dialog with the dialog data and the banner VO, using the
         * banner view's context. onHelpSpaceClick does the same.
         */
        private fun onHelpIconClick(target: SaveMoneyCardBannerView, dialogVO: EconomicalCardDialogVO, initVO: EconomicalCardInitVO, view: View) {
            val context = target.context
            val bannerVO = initVO.bannerVO
            DialogFactory.buildEconomicalCardDialog(context, dialogVO, bannerVO)
        }

        private fun onHelpSpaceClick(target: SaveMoneyCardBannerView, dialogVO: EconomicalCardDialogVO, initVO: EconomicalCardInitVO, view: View) {
            val context = target.context
            val bannerVO = initVO.bannerVO
            DialogFactory.buildEconomicalCardDialog(context, dialogVO, bannerVO)
        }

        /**
         * Does not change the checkbox itself. It reports the opposite of the current isChecked to
         * presenter.onCheckedChanged, so for example a checked box is reported as false.
         */
        private fun onType101CheckToggle(presenter: OrderCommoditiesPresenter, binding: ViewSaveMoneyCardBannerBinding, view: View) {
            val newSaveMoneyCardBannerChooseCb = binding.newSaveMoneyCardChooseCbType101
            val isChecked = newSaveMoneyCardBannerChooseCb.isChecked
            presenter.onCheckedChanged(newSaveMoneyCardBannerChooseCb, !isChecked)
        }
    }
}
