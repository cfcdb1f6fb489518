/*
 * Opens the tracking screen for one package of an order from a package row, and needs an Activity
 * context. It returns true once the screen is launched.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.orderform.activity.OrderFormTrackActivity;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class OrderTrackOperator extends OrderAction {
    @Override
    public boolean execute(Context context, int viewID, ItemModel model, int reqCode) {
        if (model instanceof OrderFormPackageWithOperatorViewHolderItem && context instanceof Activity) {
            final OrderFormPackageWithOperatorViewHolderItem holder = (OrderFormPackageWithOperatorViewHolderItem) model;
            OrderSimpleInfoVO orderInfo = holder.getDataModel();
            // The row index selects the package directly, so the row must carry order data and an
            // index inside the package list.
            OrderPackageSimpleVO packVO = orderInfo.getPackageList().get(holder.getIndex());
            // Both the order id and the package id are passed, so tracking is shown per package.
            OrderFormTrackActivity.start((Activity) context, orderInfo.getId(), packVO.getId());
            return true;
        }
        return false;
    }
}
