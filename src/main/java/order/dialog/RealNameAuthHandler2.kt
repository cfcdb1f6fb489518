/*
 * On an order error, shows RealNameAuthDialog and calls presenter.submitOrder(true, 0) only when
 * its callback reports a pass; a failed check submits nothing.
 */
package order.dialog

import android.app.Activity
import com.netease.yanxuan.module.giftcards.dialog.RealNameAuthDialog
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter

/**
 * 弹出实名认证弹窗，认证通过后提交订单
 */

class RealNameAuthHandler2(
    present: OrderCommoditiesPresenter
) : OrderErrorHandler(present) {
    override fun handleError(context: Activity, message: String?) {
        RealNameAuthDialog(context) { passed ->
            if (passed) {
                presenter.submitOrder(true, 0)
            }
        }.show()
    }
}
