/*
 * Opens the logistics tracking screen for the package a package-with-operator row points at,
 * passing the order ID and that package's ID. Returns true once launched, and false for other
 * items or a non-Activity context.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;

import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.module.orderform.activity.OrderFormTrackActivity;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;

import common.adapter.ItemModel;

/**
 * 订单物流信息
 *
 */
public class OrderTrackOperator extends BaseOrderAction {
    @Override
    public boolean handle(Context context, int type, ItemModel item, int position) {
        if (item instanceof OrderFormPackageWithOperatorViewHolderItem &&
                context instanceof Activity) {
            OrderFormPackageWithOperatorViewHolderItem packageItem = (OrderFormPackageWithOperatorViewHolderItem) item;
            OrderSimpleInfoVO order = packageItem.getDataModel();
            // The order must be non-null and the item's index must lie within its package list.
            OrderPackageSimpleVO orderPackage = order.getPackageList().get(packageItem.getIndex());
            OrderFormTrackActivity.start((Activity) context, order.getId(), orderPackage.getId());
            return true;
        }
        return false;
    }
}
