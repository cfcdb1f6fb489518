package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class EnterprisePageRouters implements PageRouterProvider {

    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // Entries are added only when the list is empty, so repeat calls reuse them.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.login.activity.QYYLoginActivity", "talnolor://enterpriselogin", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.giftcards.activity.GiftCardReturnDetailActivity", "talnolor://ecardreturndetail", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.giftcards.activity.ExtractCardKeyActivity", "talnolor://extractpassword", 0, 0, false));

        }
        return routers;
    }
}
