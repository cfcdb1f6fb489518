/*
 * Opens the order detail screen for any item whose data model is an order, passing its id, order
 * type and the request code. Unlike most operators here, it accepts a non-Activity context.
 */
package app.order.action;

import android.content.Context;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class OrderDetailOperator extends OrderAction {
    @Override
    public boolean execute(Context context, int viewID, ItemModel model, int reqCode) {
        if (model != null && model.getDataModel() instanceof OrderSimpleInfoVO) {
            OrderSimpleInfoVO order = (OrderSimpleInfoVO) model.getDataModel();
            OrderDetailActivity.start(context, order.getId(), order.getOrderType(), reqCode);
            return true;
        }
        return false;
    }
}
