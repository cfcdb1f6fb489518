/*
 * Callbacks that the cancel, confirm-receipt and delete actions use to report results. Each
 * carries the caller's request code and the affected order.
 */
package app.order.action;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public interface OrderActionListener {

    void onCancel(int requestCode, OrderSimpleInfoVO orderInfo);

    void onConfirmReceived(int requestCode, OrderSimpleInfoVO orderInfo);

    void onDeleted(int requestCode, OrderSimpleInfoVO orderInfo);

    void onRefresh(int requestCode, OrderSimpleInfoVO orderInfo);
}
