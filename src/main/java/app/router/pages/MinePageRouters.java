package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class MinePageRouters implements PageRouterProvider {

    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // The fill is guarded only by emptiness, so it runs once per instance.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.home.recommend.activity.ManuActivity", "talnolor://manutaglist", 0, 0, false));
            // Two addresses, mine and mainpage_inner, lead to the same MainPageActivity. They are
            // kept as separate entries in insertion order.
            routers.add(new PageRouter("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://mine", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://mainpage_inner", 0, 0, false));
            // This route and the myphone route are the only entries here that pass true as the
            // last argument.
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.member.activity.MemCenterActivity", "talnolor://member", 0, 0, true));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.security.activity.BindMobileActivity", "talnolor://mobileauth", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.messages.activity.MessageCenterActivity", "talnolor://msgcenter", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.login.activity.MobileAccountLoginTipActivity", "talnolor://mobile_account_login_tip", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.goods.mini.GoodsMiniDetailsActivity", "talnolor://minicommoditydetails", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.myphone.MyPhoneActivity", "talnolor://myphone", 0, 0, true));

        }
        return routers;
    }
}
