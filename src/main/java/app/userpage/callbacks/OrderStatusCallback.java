/*
 * Stores an OrderStatusModel only when retMsg names OrderStatusRequest and the payload has that
 * type; otherwise the earlier value stays. Each outcome refreshes, and failures are also logged at
 * debug level.
 */
package app.userpage.callbacks;

import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.httptask.userpage.order.OrderStatusModel;
import com.netease.yanxuan.module.userpage.personal.model.UserPageManageViewModel;
import com.netease.yanxuan.module.userpage.personal.presenter.UserPagePresenter;

import http.request.user.OrderStatusRequest;

/**
 * UserPageCallback for order status request
 */

public class OrderStatusCallback extends UserPageCallback {

    public OrderStatusCallback(UserPagePresenter presenter) {
        super(presenter);
    }

    @Override
    public void onSuccess(int tag, String retMsg, Object object) {
        if (OrderStatusRequest.class.getName().equals(retMsg) && (object instanceof OrderStatusModel)) {
            OrderStatusModel vo = (OrderStatusModel)object;
            UserPageManageViewModel.getInstance().setOrderStatusVO(vo);
        }
        UserPageManageViewModel.getInstance().refresh();
    }

    @Override
    public void onFailure(int tag, String retMsg, int netRet, String errMsg) {
        // Example: retMsg "req" and errMsg "timeout" log "req : timeout".
        LogUtil.logDebugMessage(retMsg + " : " + errMsg);
        UserPageManageViewModel.getInstance().refresh();
    }
}
