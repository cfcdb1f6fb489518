package app.bootstrap;

import app.core.framework.router.RouteEntry;
import app.core.framework.router.RouteSource;

import java.util.LinkedList;
import java.util.List;

/**
 * Supplies the two activity routes for the AI customer screens.
 */
public final class ActivityRouteProvider implements RouteSource {

    public final List<RouteEntry> routes = new LinkedList<>();

    public ActivityRouteProvider() {
    }

    @Override
    public List<RouteEntry> getRoutes() {
        // Filled on the first call; later calls return the same list, so a caller that changes it
        // changes later results.
        if (routes.isEmpty()) {
            routes.add(new RouteEntry("com.netease.libs.fennovik.ui.dialog.select.AIConsultListDialogActivity",
                    "talnolor://ai_consultlist", 0, 0, true));
            routes.add(new RouteEntry("com.netease.libs.fennovik.ui.FennoVikActivity",
                    "talnolor://fennovik", 0, 0, true));
        }
        return routes;
    }

}
