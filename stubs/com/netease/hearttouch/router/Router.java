// Stub: stands in for the maker's router: resolves a router URL through the app's own route tables (app/router/pages and the other generated registries), runs the matching interceptors, then opens the screen or calls the routed method.
package com.netease.hearttouch.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Router {
    private static final String TAG = "Router";
    /** The route tables the app's build generated, by class name. */
    private static final String[] REGISTRIES = {"app.router.pages.RouterRegistry", "router.registry.RouterRegistry"};

    private static Map<String, List<PageRouterProvider>> sProviders;
    private static List<RouteRule> sInterceptRules;
    private static List<RouterActionEntry> sActions;
    private static final Map<String, String> sUrlKeys = new HashMap<String, String>();
    private static boolean sDomestic = true;

    public static void open(Context context, String url) {
        route(context, url);
    }

    public static void route(Context context, String url) {
        start(new HTRouterParams(context, url), null, null);
    }

    /**
     * Runs the request's own interceptors, then those the tables give for the URL, then opens it.
     * A callback gets the opened screen's result (the caller must be a FragmentActivity), or a
     * failed result when the routing is canceled or finds nothing.
     */
    public static void start(final HTRouterParams params, List<?> interceptors, final RouteCallback callback) {
        loadTables();
        List<Object> chain = new ArrayList<Object>();
        if (interceptors != null) {
            chain.addAll(interceptors);
        }
        for (RouteRule rule : sInterceptRules) {
            if (rule.matches(params.url)) {
                chain.add(interceptorOf(rule));
            }
        }
        Runnable onCancel = callback == null ? null : () -> callback.onResult(new RouteResult(false, null));
        new RouterChain(params, chain, () -> launch(params, callback), onCancel).proceed();
    }

    /**
     * Adds the app's own route tables to those the build generated: pages by the first letter of
     * their paths, and interceptor entries (each a rule with its interceptor) and router methods.
     */
    public static void register(Map<String, ? extends PageRouterProvider> pages, List<?> hooks, List<?> urlInterceptors) {
        loadTables();
        synchronized (Router.class) {
            for (Map.Entry<String, ? extends PageRouterProvider> entry : pages.entrySet()) {
                List<PageRouterProvider> list = sProviders.get(entry.getKey());
                if (list == null) {
                    list = new ArrayList<PageRouterProvider>();
                    sProviders.put(entry.getKey(), list);
                }
                list.add(entry.getValue());
            }
            for (Object hook : hooks) {
                if (hook instanceof RouterActionEntry) {
                    sActions.add((RouterActionEntry) hook);
                }
            }
            for (Object rule : urlInterceptors) {
                sInterceptRules.add((RouteRule) rule);
            }
        }
    }

    public static void registerAll(Map<String, ? extends PageRouterProvider> pages, List<?> hooks, List<?> urlInterceptors) {
        register(pages, hooks, urlInterceptors);
    }

    /** The screen of that class also gets the URL it was opened with, as an extra under the key. */
    public static void registerUrlKey(Class<?> target, String key) {
        sUrlKeys.put(target.getName(), key);
    }

    public static void setDomestic(boolean domestic) {
        sDomestic = domestic;
    }

    public static boolean isValidUrl(String url) {
        return url != null && canRoute(url);
    }

    public static boolean canRoute(String url) {
        return findRoute(url) != null || findAction(url) != null;
    }

    public static PageRouter findRoute(String url) {
        if (url == null) {
            return null;
        }
        loadTables();
        String key = routeKey(url);
        int host = key.indexOf("://");
        String letter = host >= 0 && key.length() > host + 3 ? key.substring(host + 3, host + 4) : "";
        PageRouter found = findIn(sProviders.get(letter), key);
        if (found == null) {
            for (List<PageRouterProvider> providers : sProviders.values()) {
                found = findIn(providers, key);
                if (found != null) {
                    break;
                }
            }
        }
        return found;
    }

    private static PageRouter findIn(List<PageRouterProvider> providers, String key) {
        if (providers != null) {
            for (PageRouterProvider provider : providers) {
                for (PageRouter page : provider.pageRouters()) {
                    if (routeKey(page.url).equals(key)) {
                        return page;
                    }
                }
            }
        }
        return null;
    }

    private static RouterActionEntry findAction(String url) {
        loadTables();
        for (RouterActionEntry action : sActions) {
            if (action.matches(url)) {
                return action;
            }
        }
        return null;
    }

    /** scheme://host/path in lower case, without query, fragment or trailing slash. */
    static String routeKey(String url) {
        if (url == null) {
            return "";
        }
        String key = url.trim();
        int cut = key.indexOf('#');
        if (cut >= 0) {
            key = key.substring(0, cut);
        }
        cut = key.indexOf('?');
        if (cut >= 0) {
            key = key.substring(0, cut);
        }
        while (key.endsWith("/")) {
            key = key.substring(0, key.length() - 1);
        }
        return key.toLowerCase(Locale.ROOT);
    }

    private static synchronized void loadTables() {
        if (sProviders != null) {
            return;
        }
        Map<String, List<PageRouterProvider>> providers = new HashMap<String, List<PageRouterProvider>>();
        List<RouteRule> rules = new ArrayList<RouteRule>();
        List<RouterActionEntry> actions = new ArrayList<RouterActionEntry>();
        for (String registry : REGISTRIES) {
            Class<?> table;
            try {
                table = Class.forName(registry);
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (Method method : table.getMethods()) {
                if (!Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0) {
                    continue;
                }
                Object value;
                try {
                    value = method.invoke(null);
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "route table " + registry + "." + method.getName(), e);
                    continue;
                }
                if (value instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                        String key = String.valueOf(entry.getKey());
                        List<PageRouterProvider> list = providers.get(key);
                        if (list == null) {
                            list = new ArrayList<PageRouterProvider>();
                            providers.put(key, list);
                        }
                        list.add((PageRouterProvider) entry.getValue());
                    }
                } else if (value instanceof List) {
                    for (Object item : (List<?>) value) {
                        if (item instanceof RouterActionEntry) {
                            actions.add((RouterActionEntry) item);
                        } else if (item instanceof RouteRule) {
                            rules.add((RouteRule) item);
                        }
                    }
                }
            }
        }
        sInterceptRules = rules;
        sActions = actions;
        sProviders = providers;
    }

    private static Object interceptorOf(RouteRule rule) {
        try {
            return rule.getClass().getMethod("getInterceptor").invoke(rule);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("interceptor entry without interceptor: " + rule.rule, e);
        }
    }

    private static void launch(HTRouterParams params, RouteCallback callback) {
        String url = params.url;
        Uri uri = Uri.parse(url);
        RouterActionEntry action = findAction(url);
        if (action != null) {
            invokeAction(action, uri);
            if (callback != null) {
                callback.onResult(new RouteResult(true, null));
            }
            return;
        }
        PageRouter page = findRoute(url);
        if (page == null) {
            Log.w(TAG, "no route for " + url);
            if (callback != null) {
                callback.onResult(new RouteResult(false, null));
            }
            return;
        }
        Context context = params.getContext();
        Intent intent = new Intent();
        intent.setClassName(context, page.className);
        // The page gets the route's query values as extras; the intent's data is the caller's (the
        // main page routes a link that comes as data, e.g. a push's real target).
        if (params.intent != null && params.intent.getData() != null) {
            intent.setData(params.intent.getData());
        }
        // The started page reads the routed url back from this extra.
        intent.putExtra("HTROUTER_TARGET_URL_KEY", uri);
        if (sUrlKeys.containsKey(page.className)) {
            intent.putExtra(sUrlKeys.get(page.className), url);
        }
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        if (params.intent != null && params.intent.getExtras() != null) {
            intent.putExtras(params.intent.getExtras());
        }
        boolean ownAnim = params.entryAnim != 0 || params.exitAnim != 0;
        int entryAnim = ownAnim ? params.entryAnim : page.entryAnim;
        int exitAnim = ownAnim ? params.exitAnim : page.exitAnim;
        if (callback != null && context instanceof FragmentActivity) {
            RouteResultFragment.start((FragmentActivity) context, intent, callback);
        } else if (params.requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, params.requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        if (context instanceof Activity && (entryAnim != 0 || exitAnim != 0)) {
            ((Activity) context).overridePendingTransition(entryAnim, exitAnim);
        }
    }

    private static void invokeAction(RouterActionEntry action, Uri uri) {
        int count = action.paramTypes == null ? 0 : action.paramTypes.size();
        Class<?>[] types = new Class<?>[count];
        Object[] args = new Object[count];
        for (int i = 0; i < count; i++) {
            types[i] = action.paramTypes.get(i);
            String value = uri.isHierarchical() ? uri.getQueryParameter(action.paramNames.get(i)) : null;
            args[i] = IntentParamUtil.convert(value, types[i]);
        }
        try {
            Class.forName(action.className).getMethod(action.methodName, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "router method " + action.className + "." + action.methodName, e);
        }
    }
}
