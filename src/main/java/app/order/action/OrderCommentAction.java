/*
 * Opens the comment screen for one package. From the tapped package row it takes the order, picks
 * the package at the row's index and starts OrderCommentActivity with that package id, then
 * returns true. Non-Activity contexts and other row types are rejected with false.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.ordercomment.OrderCommentActivity;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class OrderCommentAction extends OrderAction {

    @Override
    public boolean execute(Context context, int requestCode, ItemModel itemModel, int index) {
        if (!(context instanceof Activity) || !(itemModel instanceof OrderFormPackageWithOperatorViewHolderItem)) {
            return false;
        }
        OrderFormPackageWithOperatorViewHolderItem item = (OrderFormPackageWithOperatorViewHolderItem) itemModel;
        OrderSimpleInfoVO data = item.getDataModel();
        OrderPackageSimpleVO packageSimpleVO = data.getPackageList().get(item.getIndex());
        OrderCommentActivity.start((Activity) context, packageSimpleVO.getId());
        return true;
    }
}
