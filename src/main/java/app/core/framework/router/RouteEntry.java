package app.core.framework.router;

import com.netease.hearttouch.router.PageRouter;

/**
 * One row of the app's route tables (app/route/table): the activity that a router URL opens, its
 * animations and whether it needs login.
 */
public class RouteEntry extends PageRouter {

    public RouteEntry(String className, String url, int entryAnim, int exitAnim, boolean needLogin) {
        super(className, url, entryAnim, exitAnim, needLogin);
    }
}
