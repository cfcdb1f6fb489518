/*
 * Supplies one URL-to-activity route through the hearttouch PageRouterProvider interface and
 * builds its list on the first call.
 */
package app.router.pages;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

import java.util.LinkedList;
import java.util.List;

public final class DisassemblePageRouters implements PageRouterProvider {
    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // The list is filled only while it is empty, so later calls return the same single entry
        // without adding it again.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.refund.info.activity.QueryDisassembleActivity", "talnolor://querydisassemble", 0, 0, false));
        }
        return routers;
    }
}
