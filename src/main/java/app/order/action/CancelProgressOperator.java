/*
 * Opens the cancel-progress screen for the package that a package row points at. It returns true
 * only when it has launched that screen.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.yanxuan.module.refund.progress.activity.RefundProgressActivity;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class CancelProgressOperator extends OrderAction {

    @Override
    public boolean execute(Context context, int viewID, ItemModel model, int reqCode) {
        if (context instanceof Activity && model instanceof OrderFormPackageWithOperatorViewHolderItem) {
            OrderFormPackageWithOperatorViewHolderItem holderItem = (OrderFormPackageWithOperatorViewHolderItem) model;
            OrderSimpleInfoVO dataModel = holderItem.getDataModel();
            // The row index is used directly, so the row must carry order data and an index inside
            // the package list; otherwise get fails.
            OrderPackageSimpleVO packVO = dataModel.getPackageList().get(holderItem.getIndex());
            // The numeric id is passed as its decimal string; for example, 123 becomes "123".
            String packageId = Long.toString(packVO.getId());
            RefundProgressActivity.startCancelProgress((Activity) context, packageId);
            return true;
        }
        return false;
    }
}
