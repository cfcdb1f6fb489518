/*
 * Base for order detail actions: it holds the presenter given at construction, and its onAction
 * does nothing unless a subclass overrides it.
 */
package app.orderform.action;

import android.app.Activity;

import com.netease.yanxuan.module.orderform.presenter.OrderDetailPresenter;

/**
 * 订单相关操作的基类
 *
 */

public class OrderAction {

    public OrderDetailPresenter presenter;

    public OrderAction(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 处理操作内容
     */
    public void onAction(Activity activity, String content) {
    }
}
