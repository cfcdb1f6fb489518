package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class GiftCardPageRouters implements PageRouterProvider {

    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        if (routers.isEmpty()) {
            // The final constructor argument is true for four of the five entries here; only the
            // purchase history route passes false.
            routers.add(new PageRouter("com.netease.yanxuan.module.giftcards.activity.GiftCardsManagerActivity", "talnolor://giftcardlist", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.giftcards.activity.GiftCardsPurchaseHistoryActivity", "talnolor://giftcardpayrecordlist", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.activity.GetCouponActivity", "talnolor://getgoodscoupon", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.custom.GoodCustomActivity", "talnolor://goodcustom", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.glasses.GlassesCustomActivity", "talnolor://glassescustom", 0, 0, true));

        }
        return routers;
    }
}
