/*
 * Callbacks the request-based order actions use to report an outcome. Each callback gets the
 * request code stored by handle and the order involved.
 */
package app.orderform.operation;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public interface OrderOperationListener {
    /**
     * 订单的部分数据有变更，需要重新获取
     */
    void onRefresh(int requestCode, OrderSimpleInfoVO order);

    void onCancel(int reqCode, OrderSimpleInfoVO order);

    void onDeleted(int reqCode, OrderSimpleInfoVO order);

    void onConfirmReceived(int reqCode, OrderSimpleInfoVO order);
}
