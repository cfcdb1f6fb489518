/*
 * Lazily supplies one route that maps the feedback scheme to the feedback activity. The route is
 * added on the first call, and the same list is returned afterwards.
 */
package router.registry;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

import java.util.LinkedList;
import java.util.List;

public final class FeedbackRouterProvider implements PageRouterProvider {
    public final List<PageRouter> routers = new LinkedList<>();

    @Override
    public List<PageRouter> pageRouters() {
        // The emptiness check keeps repeated calls from adding the route twice; callers get the
        // shared list itself.
        if (routers.isEmpty()){
            routers.add(new PageRouter("com.netease.yanxuan.yxfeedback.activity.FeedbackActivity", "talnolor://feedback", 0, 0, false));
        }
        return routers;
    }
}
