/*
 * Builds one row per special price entry into a given LinearLayout, each showing a title, an
 * optional icon flag, an optional help area with tip text and a help icon, and the price.
 * bindPriceItems does all the work: it inflates and fills each row, wires the help icon to one of
 * two dialogs depending on alertType, and collects each shown row's left-key view into a
 * caller-owned set. showActivityList is reached only from the alertType 2 click listener.
 */
package com.netease.yanxuan.common.talnolor.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.util3.CollectionUtils
import com.netease.yanxuan.R
import com.netease.yanxuan.databinding.ItemOrderDetailConsigneeSpecialPriceItemInfoBinding
import com.netease.talnolor.httptask.orderpay.ActivityDescVO
import com.netease.talnolor.httptask.orderpay.OrderCommonPriceVO
import app.dialog.DialogUtil
import app.util.ResourceUtil

/**
 * The context is used both to inflate rows and to build the dialogs opened from help icons.
 */
class OrderPriceListView(
    private val context: Context
) {
    /**
     * Rebuilds the container from scratch on every non-empty call. A null or empty list only hides
     * the container and returns early, so its old children and the set are left as they were.
     */
    fun bindPriceItems(
        specialPrices: List<OrderCommonPriceVO>?,
        container: LinearLayout,
        needAlignCommonPriceViews: MutableSet<View>
    ) {
        if (specialPrices == null || specialPrices.size <= 0) {
            container.visibility = View.GONE
            return
        }
        // Cleared before the loop so the set ends up holding only the key views of rows added in
        // this call.
        needAlignCommonPriceViews.clear()
        container.visibility = View.VISIBLE
        container.removeAllViews()
        for (item in specialPrices) {
            // Inflated with a null parent, so the row's own layout_* XML attributes are not
            // applied and addView gives it the container's default params.
            val binding = ItemOrderDetailConsigneeSpecialPriceItemInfoBinding.bind(
                LayoutInflater.from(context).inflate(
                    R.layout.item_order_detail_consignee_special_price_item_info, null
                )
            )
            // Rows with a blank title or price are hidden and then skipped entirely: they are not
            // added to the container and not put in the set. Example: three items where the second
            // has a blank price give two rows and two set entries.
            binding.root.visibility =
                if (item.title.isNullOrBlank() || item.price.isNullOrBlank()) View.GONE else View.VISIBLE
            if (binding.root.visibility == View.VISIBLE) {
                binding.specialPriceName.text = item.title
                // iconType 1 shows the flag with whatever image the layout gives it, 2 swaps in
                // the freshman gift image, and 0 or any other value hides it.
                when (item.iconType) {
                    0 -> binding.specialPriceFlag.visibility = View.GONE
                    1 -> {
                        binding.specialPriceFlag.visibility = View.VISIBLE
                    }

                    2 -> {
                        binding.specialPriceFlag.visibility = View.VISIBLE
                        binding.specialPriceFlag.setImageResource(R.mipmap.detail_category_freshman_gift_ic)
                    }

                    else -> binding.specialPriceFlag.visibility = View.GONE
                }
                // The help area appears when there is a tip or either alert; the tip text and the
                // icon inside it are then shown independently of each other.
                if (TextUtils.isEmpty(item.tip) && item.alert1 == null && item.alert2 == null) {
                    binding.priceHelpLl.visibility = View.GONE
                    binding.helpIcon.visibility = View.GONE
                } else {
                    binding.priceHelpLl.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(item.tip)) {
                        binding.ocaPricePrefix.visibility = View.VISIBLE
                        binding.ocaPricePrefix.text = item.tip
                    } else {
                        binding.ocaPricePrefix.visibility = View.GONE
                    }
                    // Each alert needs its matching alertType: alert1 with type 1 opens a centered
                    // text dialog, and alert2 with type 2 opens the activity list. An alert with
                    // the other type leaves the help area visible but the icon hidden.
                    if (item.alert1 != null && item.alertType == 1) {
                        binding.helpIcon.visibility = View.VISIBLE
                        // The dialog hides its confirm button, so the red cancel button, labeled
                        // with the confirm string, is the only way to close it.
                        binding.helpIcon.setOnClickListener { v: View? ->
                            DialogUtil.createCenteredTitleBuilder(
                                context
                            ).setTitle(item.alert1.title)
                                .setTextColorRes(R.color.yx_text_common)
                                .setMessage(item.alert1.content).setHideConfirm(true)
                                .setCancelColor(ResourceUtil.getColor2(R.color.yx_red))
                                .setCancelTextRes(R.string.confirm).buildAndShow()
                        }
                    } else if (item.alert2 != null && item.alertType == 2) {
                        binding.helpIcon.visibility = View.VISIBLE
                        binding.helpIcon.setOnClickListener { v: View ->
                            showActivityList(
                                item.alert2.title, item.alert2.subtitle,
                                item.alert2.activityList
                            )
                        }
                    } else {
                        binding.helpIcon.visibility = View.GONE
                    }
                    if (item.alertType == 0) {
                        binding.helpIcon.visibility = View.GONE
                    }
                }
                binding.specialPriceNum.text = item.price
                container.addView(binding.root)
                // Only rows that were actually added reach this point, so the set and the
                // container stay in step.
                val key = binding.specialPriceLeftKey
                needAlignCommonPriceViews.add(key)
            }
        }
    }

    /**
     * Returns without showing a dialog when CollectionUtils.isEmpty reports the activity list
     * empty.
     */
    private fun showActivityList(
        title: String?,
        subtitle: String?, activityDescVO: List<ActivityDescVO>
    ) {
        if (CollectionUtils.isEmpty(activityDescVO)) {
            return
        }
        DialogUtil.showActivityDescDialog(context, title, subtitle, activityDescVO, true)
    }
}
