/*
 * Routes to the service-scheme URL of the package that a package row points at. It returns false
 * whether or not routing happened.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;

import common.adapter.ItemModel;

import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

import router.SchemeRouter;

public class ServiceSchemeOperator extends OrderAction {

    @Override
    public boolean execute(Context context, int viewID, ItemModel model, int reqCode) {
        if (context instanceof Activity && model instanceof OrderFormPackageWithOperatorViewHolderItem) {
            // The data model is cast straight to an order, and the row index selects the package,
            // so the list must contain that index.
            OrderSimpleInfoVO dataModel = (OrderSimpleInfoVO) model.getDataModel();
            int index = ((OrderFormPackageWithOperatorViewHolderItem) model).getIndex();
            SchemeRouter.route(context, dataModel.getPackageList().get(index).getServiceSchemeUrl());
        }
        return false;
    }
}
