package app.core.framework.router;

import com.netease.hearttouch.router.PageRouter;
import com.netease.hearttouch.router.PageRouterProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the app's route tables (app/route/table); the router reads it as a table of pages.
 */
public interface RouteSource extends PageRouterProvider {
    List<RouteEntry> getRoutes();

    @Override
    default List<PageRouter> pageRouters() {
        return new ArrayList<PageRouter>(getRoutes());
    }
}
