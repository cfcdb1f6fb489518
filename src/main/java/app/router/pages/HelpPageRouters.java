/*
 * Maps the invoice help and interaction message addresses to their activities. Both classes also
 * back routes registered by other providers, so several addresses open the same activity.
 */
package app.router.pages;

import java.util.LinkedList;
import java.util.List;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

public final class HelpPageRouters implements PageRouterProvider {

    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // Filled once; later calls return the cached list.
        if (routers.isEmpty()) {
            routers.add(new PageRouter("com.netease.yanxuan.module.userpage.helpcenter.TargetUrlActivity", "talnolor://invoicehelp", 0, 0, false));
            routers.add(new PageRouter("com.netease.yanxuan.module.messages.activity.MessageCheckActivity", "talnolor://interactionmsg", 0, 0, false));

        }
        return routers;
    }
}
