/*
 * Gathers routing data into three static, lazily filled collections: route tables keyed by a
 * single letter, URL handlers that bind a path to an interceptor object, and a hook list. The
 * getters for the letter map and the handler list check whether their collection is empty, fill it
 * on that first call, and return the shared static collection. As a result, every caller sees one
 * set of instances for the life of the class. Each route table in the letter map is a RouteSource
 * whose own getRoutes list is in turn built on demand.
 */
package app.route.table;

import app.core.framework.router.RouteSource;
import app.callback.ListenerHolder;
import app.reflect.MethodRef;
import app.router.intercept.SearchRedirectInterceptor;
import app.category.router.CategoryUrlInterceptor;
import com.netease.yanxuan.module.home.QuavoZaCategoryInterceptor;
import app.mainpage.startup.deeplink.DeepLinkTabRouter;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class RouteRegistry {
    /**
     * Maps a one-letter key to the table for paths starting with that letter. A path whose first
     * letter has no key, such as one starting with w, gets null from get.
     */
    public static final HashMap<String, RouteSource> handlersByKey = new HashMap<>();
    /**
     * Pairs a full URL with the interceptor object that handles it. The list is filled by
     * getUrlHandlers and kept in insertion order.
     */
    public static final List<ListenerHolder> urlHandlers = new LinkedList<>();
    public static final List<MethodRef> hooks = new LinkedList<>();

    public RouteRegistry() {
    }

    public static List<ListenerHolder> getUrlHandlers() {
        if (urlHandlers.isEmpty()) {
            urlHandlers.add(
                new ListenerHolder("talnolor://categorylist", new QuavoZaCategoryInterceptor()));
            // category and categoryl2 each get their own CategoryUrlInterceptor instance, while
            // categorylist uses a different interceptor type.
            urlHandlers.add(
                new ListenerHolder("talnolor://category", new CategoryUrlInterceptor()));
            urlHandlers.add(
                new ListenerHolder("talnolor://categoryl2", new CategoryUrlInterceptor()));
            // Each tab-related URL gets a separate DeepLinkTabRouter instance rather than one
            // shared object. homepage, suggestion, subjecttable, shoppingcart and mine all go to
            // that router type.
            urlHandlers.add(
                new ListenerHolder("talnolor://homepage", new DeepLinkTabRouter()));

            urlHandlers.add(
                new ListenerHolder("talnolor://suggestion", new DeepLinkTabRouter()));

            urlHandlers.add(
                new ListenerHolder("talnolor://subjecttable", new DeepLinkTabRouter()));

            urlHandlers.add(
                new ListenerHolder("talnolor://shoppingcart", new DeepLinkTabRouter()));

            urlHandlers.add(
                new ListenerHolder("talnolor://mine", new DeepLinkTabRouter()));

            // suggestion, subjecttable, shoppingcart and search also appear as route entries in
            // SettingsRouteTable. Those paths therefore have both a handler here and an activity
            // mapping there.
            urlHandlers.add(
                new ListenerHolder("talnolor://search", new SearchRedirectInterceptor()));
        }

        return urlHandlers;
    }

    public static List<MethodRef> getHooks() {
        if (hooks.isEmpty()) {
        }
        return hooks;
    }


    // Route tables keyed by the first letter of their route paths.
    public static Map<String, RouteSource> getHandlers() {
        // Example: the path setpaypwd starts with s, so its entry is found in the
        // SettingsRouteTable stored under s. yxlogin starts with y, so it is found in
        // OrderRouteTable.
        if (RouteRegistry.handlersByKey.isEmpty()) {
            RouteRegistry.handlersByKey.put("a", new AccountRoutes());
            RouteRegistry.handlersByKey.put("b", new PaymentRoutes());
            RouteRegistry.handlersByKey.put("c", new CommodityRoutes());
            RouteRegistry.handlersByKey.put("d", new DeliveryRoutes());
            RouteRegistry.handlersByKey.put("e", new GiftCardRoutes());
            RouteRegistry.handlersByKey.put("f", new RefundRoutes());
            RouteRegistry.handlersByKey.put("g", new GiftCardListRoutes());
            RouteRegistry.handlersByKey.put("h", new HomeRoutes());
            RouteRegistry.handlersByKey.put("i", new MessageRoutes());
            RouteRegistry.handlersByKey.put("l", new LaunchRoutes());
            RouteRegistry.handlersByKey.put("m", new UserRoutes());
            RouteRegistry.handlersByKey.put("n", new NewGoodsRoutes());
            RouteRegistry.handlersByKey.put("o", new OrderRoutes());
            RouteRegistry.handlersByKey.put("p", new MiscRouteTable());
            RouteRegistry.handlersByKey.put("q", new QrcodeRouteTable());
            RouteRegistry.handlersByKey.put("r", new RefundRouteTable());
            RouteRegistry.handlersByKey.put("s", new SettingsRouteTable());
            RouteRegistry.handlersByKey.put("t", new TagRouteTable());
            RouteRegistry.handlersByKey.put("u", new UngetCouponRouteTable());
            RouteRegistry.handlersByKey.put("v", new VerifyRouteTable());
            RouteRegistry.handlersByKey.put("y", new OrderRouteTable());
        }

        return RouteRegistry.handlersByKey;
    }
}
