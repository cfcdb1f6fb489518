/*
 * Finds the package at the tapped row's index, scans its jump buttons in order and opens the URL
 * of the first one whose type is 1, 2, or 4 through 7. It returns false on every path, including
 * after a URL opens.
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

public class JumpUrlAction extends OrderAction {

    @Override
    public boolean execute(Context context, int requestCode, ItemModel itemModel, int index) {
        if (!(context instanceof Activity) || !(itemModel instanceof OrderFormPackageWithOperatorViewHolderItem)) {
            return false;
        }
        OrderSimpleInfoVO dataModel = (OrderSimpleInfoVO) itemModel.getDataModel();
        OrderPackageSimpleVO orderPackageSimpleVO = dataModel.getPackageList().get(((OrderFormPackageWithOperatorViewHolderItem) itemModel).getIndex());
        List<OrderJumpButtonVO> orderJumpButtonList = orderPackageSimpleVO.getOrderJumpButtonList();
        // A null or empty button list returns false before any scan.
        if (CollectionUtils.isEmpty(orderJumpButtonList)) {
            return false;
        }

        for (int i = 0; i < orderJumpButtonList.size(); i++) {
            OrderJumpButtonVO orderJumpButtonVO = orderJumpButtonList.get(i);
            // Type 3 and any other unlisted type are skipped. For example, types [3, 5] open the
            // second entry's URL, and [3] opens nothing.
            switch (orderJumpButtonVO.buttonType) {
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                    //跳转点击逻辑
                    SchemeRouter.open(context, orderJumpButtonVO.jumpUrl);
                    return false;
            }
        }
        return false;
    }
}
