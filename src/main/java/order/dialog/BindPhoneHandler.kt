/*
 * Reacts to an order error by asking the user to bind a phone number: a confirm/cancel dialog is
 * built and shown, and confirming opens AssociateMobileActivity with the value 12.
 */
package order.dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.dialog.DialogUtil
import com.netease.yanxuan.R
import com.netease.yanxuan.module.login.association.AssociateMobileActivity
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter

class BindPhoneHandler(
    present: OrderCommoditiesPresenter
) : OrderErrorHandler(present) {
    /**
     * The nullable activity is passed unchanged to both the dialog builder and the activity
     * starter.
     */
    override fun handleError(activity: Activity?, message: String?) {
        DialogUtil.createBuilder(activity)
            .setMessageRes(R.string.order_bind_phone)
            .setTextColorRes(R.color.gray_33)
            .setConfirmTextRes(R.string.go_to_bind)
            .setCancelTextRes(com.chinaums.pppay.R.string.cancel)
            .setConfirmListener { _: AlertDialog?, _: Int, _: Int ->
                AssociateMobileActivity.start(activity, 12)
                // Both listeners return true, and the cancel button does nothing else.
                true
            }
            .setCancelListener { _: AlertDialog?, _: Int, _: Int -> true }
            .buildAndShow()
    }
}
