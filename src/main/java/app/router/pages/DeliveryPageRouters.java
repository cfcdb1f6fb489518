package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class DeliveryPageRouters implements PageRouterProvider {

    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        if (routers.isEmpty()) {
            // MessageCheckActivity serves this delivery message route here and, in other
            // providers, the interaction, notify and assets message routes.
            routers.add(new PageRouter("com.netease.yanxuan.module.messages.activity.MessageCheckActivity", "talnolor://deliverymsg", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.orderform.activity.OrderFormTrackShowGoodsActivity", "talnolor://deliverygoods", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.orderform.activity.OrderFormTrackActivity", "talnolor://delivery", 0, 0, false));
            routers.add(new PageRouter("com.netease.talnolor.module.medicine.activity.MedicineUserEditActivity", "talnolor://druguseredit", 0, 0, false));
            routers.add(new PageRouter("com.netease.talnolor.module.medicine.activity.MedicineUserManageActivity", "talnolor://drugusermanagement", 0, 0, false));

        }
        return routers;
    }
}
