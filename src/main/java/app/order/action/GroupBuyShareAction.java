/*
 * Opens the share target URL of a group-buy order when the tapped row is a group-buy operator item
 * and the order has a share button. It returns false in every case, including after the URL is
 * opened.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;

import common.adapter.ItemModel;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormGroupBuyOperatorViewHolderItem;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import router.SchemeRouter;

/**
 * 拼团订单分享
 */
public class GroupBuyShareAction extends OrderAction {

    @Override
    public boolean execute(Context context, int requestCode, ItemModel itemModel, final int index) {
        if (!(context instanceof Activity) || !(itemModel instanceof OrderFormGroupBuyOperatorViewHolderItem)) {
            return false;
        }
        OrderSimpleInfoVO orderSimpleInfoVO = (OrderSimpleInfoVO) itemModel.getDataModel();
        // A null order or a missing share button opens nothing.
        if (orderSimpleInfoVO != null && orderSimpleInfoVO.getPinOrderShareButton() != null) {
            SchemeRouter.open(context, orderSimpleInfoVO.getPinOrderShareButton().targetUrl);
        }
        return false;
    }
}
