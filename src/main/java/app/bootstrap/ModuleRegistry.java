package app.bootstrap;

import app.fennovik.chat.interceptor.CustomerServiceInterceptor;
import app.callback.ListenerHolder;
import app.reflect.MethodRef;
import app.core.framework.router.RouteSource;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Static lists filled on first request and shared by every caller.
 */
public final class ModuleRegistry {

    public static final HashMap<String, RouteSource> providers = new HashMap<>();
    public static final List<ListenerHolder> routeModules = new LinkedList<>();
    public static final List<MethodRef> eventListeners = new LinkedList<>();

    public static List<ListenerHolder> getRouteModules() {
        if (routeModules.isEmpty()) {
            routeModules.add(new ListenerHolder("talnolor://fennovik",
                    new CustomerServiceInterceptor()));
        }
        return routeModules;
    }

    public static List<MethodRef> getEventListeners() {
        // Nothing is added here; the list stays empty unless some caller adds to the public field.
        eventListeners.isEmpty();
        return eventListeners;
    }

    public static Map<String, RouteSource> getProviders() {
        if (providers.isEmpty()) {
            // The only provider, registered under the key "a".
            providers.put("a", new ActivityRouteProvider());
        }
        return providers;
    }

}
