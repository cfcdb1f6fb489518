/*
 * Opens the after-sale entrance screen for one package of an order when a package row's operator
 * is used. execute accepts only an Activity context with a package row that has order data, then
 * hands off to startAfterSale. That method picks the package by the row's index and passes the
 * package's id and a gift-card flag, or falls back to the order id alone.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.yanxuan.module.refund.entrance.activity.OrderAfterSaleEntranceActivity;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class AfterSaleOperator extends OrderAction {
    @Override
    public boolean execute(Context context, int viewID, ItemModel model, int reqCode) {
        if (context instanceof Activity && model instanceof OrderFormPackageWithOperatorViewHolderItem) {
            final OrderFormPackageWithOperatorViewHolderItem packageWithOperatorViewHolderItem = (OrderFormPackageWithOperatorViewHolderItem) model;
            OrderSimpleInfoVO orderInfo = packageWithOperatorViewHolderItem.getDataModel();
            if (orderInfo != null) {
                startAfterSale((Activity) context, packageWithOperatorViewHolderItem, orderInfo);
            }
        }
        // Returns false even after the screen has been started, unlike the operators that report
        // true once they act.
        return false;
    }

    public final void startAfterSale(Activity activity, OrderFormPackageWithOperatorViewHolderItem packageWithOperatorViewHolderItem, OrderSimpleInfoVO orderInfo) {
        // A fallback happens when the index is at or past the end of the package list or the
        // selected entry is null; for example, index 2 in a two-package list takes the else
        // branch.
        if (packageWithOperatorViewHolderItem.getIndex() < orderInfo.getPackageList().size()
                && orderInfo.getPackageList().get(packageWithOperatorViewHolderItem.getIndex()) != null) {
            OrderPackageSimpleVO packVO = orderInfo.getPackageList().get(packageWithOperatorViewHolderItem.getIndex());
            // Gift-card packages pass 1 and all others pass 0.
            OrderAfterSaleEntranceActivity.start(activity, String.valueOf(orderInfo.getId()),
                    String.valueOf(packVO.getId()), packVO.isGiftcard() ? 1 : 0);
        } else {
            // The fallback sends an empty package id and 0 for the gift-card flag.
            OrderAfterSaleEntranceActivity.start(activity, String.valueOf(orderInfo.getId()), "", 0);
        }
    }
}
