/*
 * Opens CancelOrderProgressActivity for the clicked order's id and returns true. Unlike the other
 * actions here it does not require an Activity context, and it returns false only when the item
 * holds no order.
 */
package app.orderform.operation;

import android.content.Context;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.module.orderform.activity.CancelOrderProgressActivity;
import common.adapter.ItemModel;

/**
 * 取消详情
 */
public class CancelProgressAction extends BaseOrderAction {
    @Override
    public boolean handle(Context context, int requestCode, ItemModel item, int position) {
        if (item != null && item.getDataModel() instanceof OrderSimpleInfoVO) {
            CancelOrderProgressActivity.start(context, ((OrderSimpleInfoVO) item.getDataModel()).getId());
            return true;
        }
        return false;
    }
}
