/*
 * Sends a package row's click to the jump URL of that package's first button whose type is 1, 2 or
 * 4, through SchemeRouter. It acts only for an Activity context and a package-with-operator item.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;

import app.util3.CollectionUtils;
import com.netease.talnolor.neimodel.OrderJumpButtonVO;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.talnolor.neimodel.OrderSimpleInfoVO;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;

import common.adapter.ItemModel;
import router.SchemeRouter;

import java.util.List;

/**
 * {@link BaseOrderAction} 处理包裹上的通用跳转按钮
 *
 */
public class OrderJumpButtonOperator extends BaseOrderAction {

    @Override
    public boolean handle(Context context, int type, ItemModel item, int position) {
        if (context instanceof Activity && item instanceof OrderFormPackageWithOperatorViewHolderItem) {
            OrderFormPackageWithOperatorViewHolderItem packageItem = (OrderFormPackageWithOperatorViewHolderItem) item;
            OrderSimpleInfoVO orderItem = (OrderSimpleInfoVO) item.getDataModel();
            // The item's index selects the package in the order's package list, so the index must
            // be within range.
            OrderPackageSimpleVO packageItems = orderItem.getPackageList().get(packageItem.getIndex());
            List<OrderJumpButtonVO> buttonList = packageItems.getOrderJumpButtonList();
            // A package without jump buttons is reported as not handled.
            if (CollectionUtils.isEmpty(buttonList)) {
                return false;
            }
            for (int i = 0; i < buttonList.size(); i++) {
                OrderJumpButtonVO button = buttonList.get(i);
                int buttonType = button.buttonType;
                // Only the first matching button is routed; the break stops the loop, so later
                // matches are ignored.
                if (buttonType == 1 || buttonType == 2 ||
                        buttonType == 4) {
                    SchemeRouter.route(context, button.jumpUrl);
                    break;
                }
            }
        }
        // Returns false whether or not a URL was routed.
        return false;
    }

}
