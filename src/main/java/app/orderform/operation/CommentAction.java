/*
 * Opens OrderCommentActivity for one package of an order. The item must be a package row; its
 * getIndex value selects a package from the order's package list, and that package's id is passed
 * on. Returns true once started, and false for any other context or item type.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;

import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.yanxuan.module.ordercomment.OrderCommentActivity;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import common.adapter.ItemModel;

/**
 * 添加评论
 */
public class CommentAction extends BaseOrderAction {
    @Override
    public boolean handle(Context context, int requestCode, ItemModel item, int position) {
        if (context instanceof Activity && item instanceof OrderFormPackageWithOperatorViewHolderItem) {
            OrderFormPackageWithOperatorViewHolderItem realItem = (OrderFormPackageWithOperatorViewHolderItem) item;
            OrderPackageSimpleVO pkg = realItem.getDataModel().getPackageList().get(realItem.getIndex());
            OrderCommentActivity.start(context, pkg.getId());
            return true;
        }
        return false;
    }
}
