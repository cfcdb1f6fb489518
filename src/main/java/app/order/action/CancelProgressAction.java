/*
 * Opens the cancel-progress screen for the clicked order, identified by its id, and returns true.
 * Items without an OrderSimpleInfoVO are rejected with false. Unlike the other actions here, it
 * accepts any Context, not only an Activity.
 */
package app.order.action;

import android.content.Context;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.orderform.activity.CancelOrderProgressActivity;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;

public class CancelProgressAction extends OrderAction {

    @Override
    public boolean execute(Context context, int requestCode, ItemModel itemModel, int index) {
        if (itemModel != null && itemModel.getDataModel() instanceof OrderSimpleInfoVO) {
            CancelOrderProgressActivity.start(context, ((OrderSimpleInfoVO) itemModel.getDataModel()).getId());
            return true;
        }
        return false;
    }
}
