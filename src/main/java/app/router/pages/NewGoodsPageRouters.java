package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class NewGoodsPageRouters implements PageRouterProvider {

    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.home.recommend.activity.NewGoodsListActivity", "talnolor://newgoods", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.home.recommend.activity.PreNewGoodsListActivity", "talnolor://newgoodspre", 0, 0, false));
            // The notifymsg address reuses MessageCheckActivity, which several other message
            // routes also open.
            routers.add(new PageRouter("com.netease.yanxuan.module.messages.activity.MessageCheckActivity", "talnolor://notifymsg", 0, 0, false));

        }
        return routers;
    }
}
