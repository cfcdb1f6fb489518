/*
 * Sends a package row's click to that package's service scheme URL through SchemeRouter, for an
 * Activity context and a package-with-operator item.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;

import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;

import common.adapter.ItemModel;
import router.SchemeRouter;

/**
 * 打开包裹的服务链接
 *
 */
public class ServiceSchemeOperator extends BaseOrderAction {

    @Override
    public boolean handle(Context context, int type, ItemModel item, int position) {
        if (context instanceof Activity &&
                item instanceof OrderFormPackageWithOperatorViewHolderItem) {
            OrderFormPackageWithOperatorViewHolderItem packageItem = (OrderFormPackageWithOperatorViewHolderItem) item;
            OrderSimpleInfoVO orderInfo = (OrderSimpleInfoVO) item.getDataModel();
            // The package is chosen by the item's index into the order's list, which must be in
            // range.
            OrderPackageSimpleVO orderPackage = orderInfo.getPackageList().get(packageItem.getIndex());
            SchemeRouter.route(context, orderPackage.getServiceSchemeUrl());
        }
        // Returns false in every case, including after routing.
        return false;
    }
}
