/*
 * Opens the after-sale entrance screen for one package row of an order list. handle accepts only
 * an Activity context with a package-with-operator item, reads that item's order and hands both to
 * startAfterSaleEntrance. startAfterSaleEntrance picks the package by the item's index, or falls
 * back to an order-only launch.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;

import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.yanxuan.module.refund.entrance.activity.OrderAfterSaleEntranceActivity;

import common.adapter.ItemModel;

/**
 * 售后
 *
 */
public class AfterSaleOperator extends BaseOrderAction {

    @Override
    public boolean handle(Context context, int type, ItemModel item, int position) {
        if (context instanceof Activity &&
                (item instanceof OrderFormPackageWithOperatorViewHolderItem)) {
            OrderFormPackageWithOperatorViewHolderItem packageItem = (OrderFormPackageWithOperatorViewHolderItem) item;
            OrderSimpleInfoVO orderInfo = packageItem.getDataModel();
            if (orderInfo != null) {
                startAfterSaleEntrance((Activity) context, packageItem, orderInfo);
            }
        }
        // Returns false on every path, even after the entrance screen has been started.
        return false;
    }

    public final void startAfterSaleEntrance(Activity activity, OrderFormPackageWithOperatorViewHolderItem packageItem, OrderSimpleInfoVO orderInfo) {
        // The index must be below the package list size and that entry must be non-null; a
        // gift-card package passes 1 as the last argument, any other package passes 0.
        if (packageItem.getIndex() < orderInfo.getPackageList().size() && orderInfo.getPackageList().get(packageItem.getIndex()) != null) {
            OrderPackageSimpleVO orderPackage = orderInfo.getPackageList().get(packageItem.getIndex());
            OrderAfterSaleEntranceActivity.start(activity, String.valueOf(orderInfo.getId()), String.valueOf(orderPackage.getId()), orderPackage.isGiftcard() ? 1 : 0);
        } else {
            // For an out-of-range index or a null entry, the screen opens with the order ID, an
            // empty package ID and 0.
            OrderAfterSaleEntranceActivity.start(activity, String.valueOf(orderInfo.getId()), "", 0);
        }
    }
}
