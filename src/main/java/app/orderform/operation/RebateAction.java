/*
 * Opens a package's rebate link. For an Activity context and a package row item, the item's index
 * selects a package from the order's list, and that package's rebate scheme URL is routed through
 * SchemeRouter. handle returns false whether or not it routed.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;

import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import router.SchemeRouter;
import common.adapter.ItemModel;

/**
 * 立即返利
 */
public class RebateAction extends BaseOrderAction {
    @Override
    public boolean handle(Context context, int requestCode, ItemModel item, int position) {
        if (context instanceof Activity && item instanceof OrderFormPackageWithOperatorViewHolderItem) {
            OrderFormPackageWithOperatorViewHolderItem realItem = (OrderFormPackageWithOperatorViewHolderItem) item;
            OrderSimpleInfoVO order = realItem.getDataModel();
            OrderPackageSimpleVO pkg = order.getPackageList().get(realItem.getIndex());
            SchemeRouter.route(context, pkg.getRebateSchemeUrl());
        }
        return false;
    }
}
