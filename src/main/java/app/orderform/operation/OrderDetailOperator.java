/*
 * For any item whose data model is an OrderSimpleInfoVO, opens the order detail screen with its
 * ID, order type and list position and returns true; for other items it returns false.
 */
package app.orderform.operation;

import android.content.Context;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.module.orderform.activity.OrderDetailActivity;

import common.adapter.ItemModel;

public class OrderDetailOperator extends BaseOrderAction {

    @Override
    public boolean handle(Context context, int type, ItemModel item, int position) {
        if (item != null && item.getDataModel() instanceof OrderSimpleInfoVO) {
            final OrderSimpleInfoVO order = (OrderSimpleInfoVO) item.getDataModel();
            OrderDetailActivity.start(context, order.getId(), order.getOrderType(), position);
            return true;
        }
        return false;
    }
}
