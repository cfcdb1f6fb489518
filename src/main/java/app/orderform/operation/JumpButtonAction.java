/*
 * Opens the link of a package's jump button. The item must be a package row; its index picks the
 * package, and the first button in that package's list with buttonType 3 has its jumpUrl routed
 * through SchemeRouter. Any later matches are ignored. handle returns false on every path,
 * including after routing.
 */
package app.orderform.operation;

import android.app.Activity;
import android.content.Context;

import app.util3.CollectionUtils;
import com.netease.talnolor.neimodel.OrderJumpButtonVO;
import com.netease.talnolor.neimodel.OrderPackageSimpleVO;
import com.netease.yanxuan.module.orderform.viewholder.item.OrderFormPackageWithOperatorViewHolderItem;
import common.adapter.ItemModel;
import router.SchemeRouter;

import java.util.List;

/**
 * 跳转按钮
 */
public class JumpButtonAction extends BaseOrderAction {
    @Override
    public boolean handle(Context context, int requestCode, ItemModel item, int position) {
        if (context instanceof Activity && item instanceof OrderFormPackageWithOperatorViewHolderItem) {
            OrderFormPackageWithOperatorViewHolderItem realItem = (OrderFormPackageWithOperatorViewHolderItem) item;
            OrderPackageSimpleVO pkg = realItem.getDataModel().getPackageList().get(realItem.getIndex());
            List<OrderJumpButtonVO> jumpBtnList = pkg.getOrderJumpButtonList();
            // An empty button list ends here, before any routing.
            if (CollectionUtils.isEmpty(jumpBtnList)) {
                return false;
            }
            OrderJumpButtonVO btn;
            for (int i = 0; i < jumpBtnList.size(); i++) {
                btn = jumpBtnList.get(i);
                if (btn.buttonType == 3) {
                    SchemeRouter.route(context, btn.jumpUrl);
                    return false;
                }
            }
        }
        return false;
    }
}
