/*
 * Routes an order-submission error code to the handler registered for that code. The constructor
 * creates one handler per code, and all of them share the same presenter. dispatchError stores the
 * message and runs the matched handler, or a fallback toast. It then, in this order, updates the
 * activity's pay-password dialog and reports the error to OrderTracker.
 */
package order.dialog;

import android.text.TextUtils;
import android.util.SparseArray;

import app.network.ErrorHandler;
import app.tracking3.OrderTracker;
import app.util.ToastUtils;

import com.netease.yanxuan.R;
import com.netease.yanxuan.module.pay.activity.OrderCommoditiesActivity;
import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

public class OrderErrorDispatcher {

    /**
     * Holds the message from the latest dispatchError call, kept even when no handler matched.
     */
    public String lastErrorMessage;
    public OrderCommoditiesPresenter presenter;
    public final SparseArray<OrderErrorHandler> handlers;

    public OrderErrorDispatcher(OrderCommoditiesPresenter presenter) {
        this.presenter = presenter;
        // The anonymous subclass fills the array in its instance initializer during construction.
        // 609 and 696 get two separate RefreshOrderErrorHandler2 instances. A code not listed here
        // goes to the fallback in dispatchError.
        handlers = new SparseArray<OrderErrorHandler>() {
            {
                put(648, new SubmitAlertHandler(presenter));
                put(644, new SubmitAlertConfirmHandler(presenter));
                put(643, new CouponSendOutHandler(presenter));
                put(641, new SkuDialogHandler(presenter));
                put(642, new SkuListErrorHandler(presenter));
                put(602, new SkuErrorHandler(presenter));
                put(713, new DeliverySupportHandler(presenter));
                put(607, new CouponRefreshErrorHandler(presenter));
                put(609, new RefreshOrderErrorHandler2(presenter));
                put(621, new RefreshGiftCardErrorHandler(presenter));
                put(622, new GiftCardPayPwdHandler(presenter));
                put(623, new PayPwdErrorHandler(presenter));
                put(645, new JsonSkuListHandler(presenter));
                put(670, new PromOutDateErrorHandler(presenter));
                put(400, new ToastErrorHandler(presenter));
                put(-900, new NetworkUnavailableHandler(presenter));
                put(696, new RefreshOrderErrorHandler2(presenter));
                put(710, new SkuListHandler(presenter));
                put(711, new OpenSpmcErrorHandler(presenter));
                put(712, new ToastButtonErrorHandler(presenter));
                put(715, new RefreshOrderErrorHandler(presenter));
                put(663, new RealNameAuthHandler2(presenter));
                put(716, new ModifyAddressHandler(presenter));
                put(740, new BindPhoneHandler(presenter));
            }
        };
    }

    public void dispatchError(OrderCommoditiesActivity activity, String errorMessage, int errorCode) {
        lastErrorMessage = errorMessage;
        OrderErrorHandler handler = handlers.get(errorCode);
        if (handler == null) {
            // Fallback for codes with no handler: a non-empty message goes to
            // ErrorHandler.showErrorCode unless the code is -902. For example, code 999 with text
            // goes to showErrorCode, while -902, or any code with an empty message, shows the
            // generic order-failure toast.
            if (!TextUtils.isEmpty(errorMessage) && errorCode != -902) {
                ErrorHandler.showErrorCode(errorCode, errorMessage);
            } else {
                ToastUtils.showToast(R.string.scf_init_order_false);
            }
        } else {
            handler.handleError(activity, errorMessage);
        }
        // Only 623 keeps the pay-password dialog, resetting it; every other code, whether it has a
        // handler or not, dismisses it.
        if (623 != errorCode) {
            activity.dismissPayPwdDialog();
        } else {
            activity.resetPayPwdDialog();
        }
        // 712 is reported with the handler's button force type in place of the error code, and
        // every other code is reported with the code itself. 712 is registered with a
        // ToastButtonErrorHandler, so the instanceof check is true for it.
        if (712 != errorCode) {
            OrderTracker.specialSubmitError(errorMessage, 0, errorCode);
        } else if (handler instanceof ToastButtonErrorHandler) {
            OrderTracker.specialSubmitError(errorMessage, 0, ((ToastButtonErrorHandler) handler).getBtnForceType());
        }
    }

}
