/*
 * Collects the app's routing tables in three static registries that fill lazily: page-route
 * providers keyed by a single letter, URL interceptors, and URL-triggered method actions. Each
 * getter fills its collection on the first call that finds it empty, then returns the same object
 * afterwards. The collections are public static fields, so all callers in the process share one
 * copy.
 */
package app.router.pages;

import com.netease.yanxuan.common.talnolor.util.router.GoodsDetailRouterInterceptor;
import com.netease.yanxuan.common.talnolor.util.router.SearchRouterInterceptor;
import com.netease.yanxuan.common.talnolor.util.router.WebViewRouterInterceptor;
import com.netease.yanxuan.module.category.activity.CategoryL2RouterInterceptor;
import com.netease.yanxuan.module.home.QuavoZaCategoryInterceptor;
import com.netease.yanxuan.module.mainpage.activity.MainPageInterceptor;
import app.router.interceptor.InterceptRequest;
import com.netease.hearttouch.router.PageRouterProvider;
import com.netease.hearttouch.router.RouterActionEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class RouterRegistry {

    /**
     * Keys are single letters. In each provider shown, every URL starts with that provider's
     * letter after the scheme, so a new route belongs in the provider for its first letter.
     */
    public static final HashMap<String, PageRouterProvider> pageRouters = new HashMap<>();
    public static final List<InterceptRequest> interceptors = new LinkedList<>();
    public static final List<RouterActionEntry> routerActions = new LinkedList<>();

    public static Map<String, PageRouterProvider> getPageRouters() {
        // Fills only once. A HashMap does not keep insertion order, so iterating the providers may
        // not follow the order used here.
        if (pageRouters.isEmpty()) {
            pageRouters.put("a", new RefundPageRouters());
            pageRouters.put("b", new BuyPageRouters());
            pageRouters.put("c", new CategoryPageRouters());
            pageRouters.put("d", new DeliveryPageRouters());
            pageRouters.put("e", new EnterprisePageRouters());
            pageRouters.put("f", new FillInfoPageRouters());
            pageRouters.put("g", new GiftCardPageRouters());
            pageRouters.put("h", new HomePageRouters());
            pageRouters.put("i", new HelpPageRouters());
            pageRouters.put("l", new LivePageRouters());
            pageRouters.put("m", new MinePageRouters());
            pageRouters.put("n", new NewGoodsPageRouters());
            pageRouters.put("o", new OrderPageRouters());
            pageRouters.put("p", new PersonalPageRouters());
            pageRouters.put("q", new DisassemblePageRouters());
            pageRouters.put("r", new ReturnPageRouters());
            pageRouters.put("s", new SelectPageRouters());
            pageRouters.put("t", new TagPageRouters());
            pageRouters.put("u", new UngetCouponPageRouters());
            pageRouters.put("v", new VerifyPageRouters());
            // Letters j, k, w, x and z have no provider; key "y" holds the routes whose paths
            // start with "y".
            pageRouters.put("y", new LoginPageRouters());


        }
        return pageRouters;
    }

    public static List<InterceptRequest> getInterceptors() {
        // A list keeps insertion order, so these interceptors stay in the order they are added
        // here.
        if (interceptors.isEmpty()) {
            // The search, shopping cart, suggestion, short-video tab and webview URLs also appear
            // as page routes in the providers, so they are registered in both tables.
            interceptors.add(new InterceptRequest("talnolor://search", new SearchRouterInterceptor()));
            interceptors.add(new InterceptRequest("talnolor://categorylist", new QuavoZaCategoryInterceptor()));
            // Six URLs, from here through the short-video tab, each get their own new
            // MainPageInterceptor instance rather than one shared object.
            interceptors.add(new InterceptRequest("talnolor://homepage", new MainPageInterceptor()));
            interceptors.add(new InterceptRequest("talnolor://suggestion", new MainPageInterceptor()));
            interceptors.add(new InterceptRequest("talnolor://shoppingcart", new MainPageInterceptor()));
            interceptors.add(new InterceptRequest("talnolor://mine", new MainPageInterceptor()));
            interceptors.add(new InterceptRequest("talnolor://categorytab", new MainPageInterceptor()));
            interceptors.add(new InterceptRequest("talnolor://shortvideotab", new MainPageInterceptor()));
            interceptors.add(new InterceptRequest("talnolor://category", new CategoryL2RouterInterceptor()));
            interceptors.add(new InterceptRequest("talnolor://categoryl2", new CategoryL2RouterInterceptor()));
            interceptors.add(new InterceptRequest("talnolor://yxwebview", new WebViewRouterInterceptor()));
            interceptors.add(new InterceptRequest("talnolor://commoditydetails", new GoodsDetailRouterInterceptor()));

        }
        return interceptors;
    }

    public static List<RouterActionEntry> getRouterActions() {
        if (routerActions.isEmpty()) {
            // Both lists are created empty and passed in as they are, so the action entry is
            // registered with no extra items in either.
            ArrayList<Class> dynamicTypes = new ArrayList<>();
            ArrayList<String> dynamicMethodNames = new ArrayList<>();
            // Maps the system settings URL to a method name on a class given by its fully
            // qualified name, not to an activity.
            routerActions.add(new RouterActionEntry("talnolor://systemsettings", "com.netease.talnolor.push.PushManager", "gotoPushSetting", dynamicMethodNames, dynamicTypes));

        }
        return routerActions;
    }
}
