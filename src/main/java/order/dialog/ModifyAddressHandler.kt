/*
 * Handles an order error about the shipping address by showing a dialog that lists the presenter's
 * current address and offers to edit it. handleError reads presenter.addressVO, joins the name,
 * the formatted mobile and a full address line into the message, and hands it to a
 * MultiAlertBuilder. The confirm button passes the address back to presenter.gotoModifyAddress.
 */
package order.dialog

import android.app.Activity
import android.text.TextUtils
import app.dialog3.MultiAlertBuilder
import text.StringUtils2
import app.util.ResourceUtil
import com.netease.yanxuan.R
import com.netease.talnolor.httptask.address.ShipAddressVO
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter

class ModifyAddressHandler(
    present: OrderCommoditiesPresenter
) : OrderErrorHandler(present) {

    override fun handleError(context: Activity, message: String?) {
        // addressVO is read again inside the confirm listener, so the address sent for editing is
        // whatever the presenter holds at tap time.
        val address = presenter.addressVO
        val builder = MultiAlertBuilder(context)
        val name = address.name
        val phone = StringUtils2.formatMobile(address.mobile)
        // Overseas addresses wrap the province name in a format string, while other addresses use
        // it bare.
        val areaField = if (address.isOverSeaDistrict) {
            ResourceUtil.getFormattedString(R.string.address_district_country_format, address.provinceName)
        } else {
            address.provinceName
        }
        val msg = StringBuilder()
            .append(name)
            .append(" ")
            .append(phone)
            .append(" \n")
            .append(formatFullAddress(areaField, address))
            .toString()
        builder.setTitle(ResourceUtil.getString2(R.string.address_need_upgrade_warning))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setTextColor(ResourceUtil.getColor2(com.qiyukf.unicorn.R.color.gray_7f))
            .setMessage(msg)
            .enableLinkMovement()
            .setCancelText(ResourceUtil.getString2(R.string.modify_address_cancel))
            .setCancelListener { _, _, _ -> true }
            .setConfirmListener { _, _, _ ->
                presenter.gotoModifyAddress(presenter.addressVO)
            }
            .setConfirmText(ResourceUtil.getString2(R.string.modify_address_right_now))
            .setHideConfirm(false)
        val dialog = builder.createDialog()
        dialog.show()
    }

    /**
     * Overseas parts are joined with spaces, and enCountryName is dropped when it equals cityName,
     * so country A and city A give area A district street instead of repeating A. Domestic parts
     * are joined with no separator, and an empty town becomes empty text.
     */
    private fun formatFullAddress(areaField: String?, shipAddress: ShipAddressVO): String {
        return if (shipAddress.isOverSeaDistrict) {
            if (TextUtils.equals(shipAddress.enCountryName, shipAddress.cityName)) {
                TextUtils.concat(areaField, " ", shipAddress.cityName, " ", shipAddress.districtName, " ", shipAddress.address).toString()
            } else {
                TextUtils.concat(
                    areaField,
                    " ",
                    shipAddress.enCountryName,
                    " ",
                    shipAddress.cityName,
                    " ",
                    shipAddress.districtName,
                    " ",
                    shipAddress.address
                ).toString()
            }
        } else {
            TextUtils.concat(
                areaField,
                shipAddress.cityName,
                shipAddress.districtName,
                if (TextUtils.isEmpty(shipAddress.townName)) "" else shipAddress.townName,
                shipAddress.address
            ).toString()
        }
    }
}
