package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class HomePageRouters implements PageRouterProvider {

    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.home.category.activity.CategoryPushActivity", "talnolor://homepage_categoryl2", 0, 0, false));
            // MainPageActivity is also the target of the categorytab, mine and mainpage_inner
            // routes in other providers.
            routers.add(new PageRouter("com.netease.yanxuan.module.mainpage.activity.MainPageActivity", "talnolor://homepage", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.helpcenter.HelpCenterActivity", "talnolor://helpcenter", 0, 0, false));

        }
        return routers;
    }
}
