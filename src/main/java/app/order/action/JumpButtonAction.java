/*
 * Opens the jump URL of the first button of type 3 on the tapped package. The package is found
 * through the row's index in the order's package list, so that index must lie within the list.
 */
package app.order.action;

import android.app.Activity;
import android.content.Context;

import common.adapter.ItemModel;
import app.util3.CollectionUtils;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import com.netease.talnolor.neimodel.OrderJumpButtonVO;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import router.SchemeRouter;

import java.util.List;

public class JumpButtonAction extends OrderAction {

    @Override
    public boolean execute(Context context, int requestCode, ItemModel itemModel, int index) {
        if (!(context instanceof Activity) || !(itemModel instanceof OrderFormPackageWithOperatorViewHolderItem)) {
            return false;
        }
        OrderSimpleInfoVO dataModel = (OrderSimpleInfoVO) itemModel.getDataModel();
        OrderPackageSimpleVO orderPackageSimpleVO = dataModel.getPackageList().get(((OrderFormPackageWithOperatorViewHolderItem) itemModel).getIndex());
        List<OrderJumpButtonVO> orderJumpButtonList = orderPackageSimpleVO.getOrderJumpButtonList();
        // A null or empty button list returns false at once.
        if (CollectionUtils.isEmpty(orderJumpButtonList)) {
            return false;
        }

        // Scans in list order and stops at the first type-3 button, so later ones are ignored. For
        // example, types [1, 3, 3] open the second entry's URL. Every path returns false, whether
        // or not a URL was opened.
        for (int i = 0; i < orderJumpButtonList.size(); i++) {
            OrderJumpButtonVO orderJumpButtonVO = orderJumpButtonList.get(i);
            switch (orderJumpButtonVO.buttonType) {
                case 3:
                    //跳转点击逻辑
                    SchemeRouter.open(context, orderJumpButtonVO.jumpUrl);
                    return false;
            }
        }
        return false;
    }
}
