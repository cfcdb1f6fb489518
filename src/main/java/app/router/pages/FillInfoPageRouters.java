package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class FillInfoPageRouters implements PageRouterProvider {

    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // The empty check is the only guard. The returned list is this field itself, so a caller
        // that adds entries before the first call stops the defaults from ever being added.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.info.activity.RefundGiftCardInfoActivity", "talnolor://fillreturncardsinfo", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.info.activity.ExchangeInfoActivity", "talnolor://fillreplacegoodsinfo", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.info.activity.RefundInfoActivity", "talnolor://fillreturngoodsinfo", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.footprint.activity.FootprintActivity", "talnolor://footprint", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.findsimilar.activity.FindSimilarActivity", "talnolor://findsimilar", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.shoppingcart.activity.FreeShipMergeGoodsActivity", "talnolor://freeship", 0, 0, false));

        }
        return routers;
    }
}
