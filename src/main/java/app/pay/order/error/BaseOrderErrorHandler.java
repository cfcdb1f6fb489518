/*
 * Base class for the order error handlers. It holds the presenter that subclasses call back into,
 * and its handleError does nothing unless a subclass overrides it.
 */
package app.pay.order.error;

import android.app.Activity;

import com.netease.yanxuan.module.pay.presenter.ordercommodity.OrderCommoditiesPresenter;

/**
 * 统一处理错误信息
 */
public class BaseOrderErrorHandler {
    public OrderCommoditiesPresenter orderPresenter;

    public BaseOrderErrorHandler(OrderCommoditiesPresenter orderPresenter) {
        this.orderPresenter = orderPresenter;
    }

    /**
     * 处理错误信息
     */
    public void handleError(Activity activity, String errorMsg){

    }
}
