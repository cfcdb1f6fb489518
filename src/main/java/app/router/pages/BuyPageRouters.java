package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class BuyPageRouters implements PageRouterProvider {

    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // Entries are added only while the list is empty, so later calls return the cached
        // entries. Because the field is public and mutable, emptying it causes a refill on the
        // next call.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.view.specpanel.service.servicepurchase.ServicePurchaseActivity", "talnolor://buyservice", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.pay.activity.PayWebViewActivity", "talnolor://baosteelpay", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.activity.BrandIndexActivity", "talnolor://brandindex", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.myphone.BindEMailActivity", "talnolor://bind_email", 0, 0, true));

        }
        return routers;
    }
}
