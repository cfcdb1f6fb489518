/*
 * Opens the rebate scheme URL of the package at the tapped row's index in the order's package
 * list. Only package rows shown in an Activity are handled. The method returns false even after
 * routing.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import router.SchemeRouter;

public class RebateAction extends OrderAction {
    @Override
    public boolean execute(Context context, int requestCode, ItemModel itemModel, int index) {
        if (!(context instanceof Activity) || !(itemModel instanceof OrderFormPackageWithOperatorViewHolderItem)) {
            return false;
        }
        OrderSimpleInfoVO dataModel = (OrderSimpleInfoVO) itemModel.getDataModel();
        // The row index must lie within the package list for this lookup to succeed.
        OrderPackageSimpleVO orderPackageSimpleVO = dataModel.getPackageList().get(((OrderFormPackageWithOperatorViewHolderItem) itemModel).getIndex());
        // 返利跳转
        SchemeRouter.open(context, orderPackageSimpleVO.getRebateSchemeUrl());
        return false;
    }
}
