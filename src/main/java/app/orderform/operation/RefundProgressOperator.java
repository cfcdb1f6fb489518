/*
 * Opens the refund screen's cancel-progress view for one package row, passing that package's ID as
 * a decimal string. Returns true once started, and false for a non-Activity context or an item
 * that is not a package-with-operator row.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;

import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity;

import common.adapter.ItemModel;

/**
 * 取消售后申请操作
 *
 */
public class RefundProgressOperator extends BaseOrderAction {
    @Override
    public boolean handle(Context context, int type, ItemModel item, int position) {
        if (!(context instanceof Activity)) {
            return false;
        }

        if (item instanceof OrderFormPackageWithOperatorViewHolderItem) {
            OrderFormPackageWithOperatorViewHolderItem packageItem = (OrderFormPackageWithOperatorViewHolderItem) item;
            OrderSimpleInfoVO order = packageItem.getDataModel();
            // The package comes from the order's list at the item's index, which must be in range.
            RefundProgressActivity.startCancelProgress((Activity) context, Long.toString(order.getPackageList().get(packageItem.getIndex()).getId()));
            return true;
        }
        return false;
    }
}
