/*
 * Static registry that gives the router its page providers and interceptor lists, each filled
 * lazily on first access. Only the route map receives an entry, key f for the feedback provider;
 * both interceptor lists are returned as they are.
 */
package router.registry;

import com.netease.hearttouch.router.PageRouterProvider;

import app.router.interceptor.InterceptRequest;

import com.netease.hearttouch.router.RouterActionEntry;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class RouterRegistry {
    public static final HashMap<String, PageRouterProvider> routerMap = new HashMap<>();
    public static final List<InterceptRequest> pageInterceptors = new LinkedList<>();
    public static final List<RouterActionEntry> actionInterceptors = new LinkedList<>();

    public static Map<String, PageRouterProvider> getRouterMap() {
        // The map is filled once, and callers get the shared static map, so any changes they make
        // persist for later callers.
        if (routerMap.isEmpty()){
            routerMap.put("f", new FeedbackRouterProvider());
        }
        return routerMap;
    }

    public static List<InterceptRequest> getPageInterceptors() {
        if (pageInterceptors.isEmpty()){
        }
        return pageInterceptors;
    }

    public static List<RouterActionEntry> getActionInterceptors() {
        if (actionInterceptors.isEmpty()){
        }
        return actionInterceptors;
    }

}
