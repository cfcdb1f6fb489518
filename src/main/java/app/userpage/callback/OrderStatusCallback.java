/*
 * Stores an order-status result in the shared UserPageManageViewModel singleton and then refreshes
 * it. A failure only logs and refreshes, and does not touch whatever status was stored before.
 */
package app.userpage.callback;

import app.userpage.order.OrderStatusTask;
import app.util3.LogUtils2;

import com.netease.talnolor.httptask.userpage.order.OrderStatusModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

public class OrderStatusCallback extends UserPageTabCallback {

    public OrderStatusCallback(UserPagePresenter presenter){
        super(presenter);
    }

    @Override
    public void onFailed(int requestCode, String url, int code, String message) {
        LogUtils2.debugMessage(url + " : " + message);
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onSucceeded(int requestCode, String url, Object response) {
        // The url is compared with the task's class name, so the status is stored only when the
        // response came from OrderStatusTask and has the expected type. The refresh below runs in
        // every case.
        if (OrderStatusTask.class.getName().equals(url) && response instanceof OrderStatusModel) {
            OrderStatusModel orderStatusVO = (OrderStatusModel) response;
            UserPageManageViewModel.getInstance().setOrderStatusVO(orderStatusVO);
        }
        UserPageManageViewModel.getInstance().refresh();
    }

}
