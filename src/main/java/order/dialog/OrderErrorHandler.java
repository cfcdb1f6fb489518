/*
 * Base class for order-error handlers. It holds the presenter that subclasses call, and its
 * handleError does nothing unless overridden.
 */
package order.dialog;

import android.app.Activity;

import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

public class OrderErrorHandler {

    public OrderCommoditiesPresenter presenter;

    public OrderErrorHandler(OrderCommoditiesPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleError(Activity activity, String errorMessage) {

    }
}
