package app.router;

import android.content.Context;
import android.text.TextUtils;

import com.netease.hearttouch.router.HTRouterParams;
import com.netease.hearttouch.router.Router;

import java.util.ArrayList;
import java.util.List;

import app.callback.Listener;

/**
 * Opens a router URL (talnolor://...) from a page: the router finds its screen in the route tables
 * (app/router/pages), runs the interceptors, and starts it. An empty URL opens nothing.
 */
public class SchemeRouter {
    /** Run on every routing, before the route tables' own interceptors (the login check, say). */
    private static final List<Listener> sInterceptors = new ArrayList<>();

    public static synchronized void init() {
        sInterceptors.clear();
    }

    public static synchronized void addInterceptor(Listener interceptor) {
        if (interceptor != null && !sInterceptors.contains(interceptor)) {
            sInterceptors.add(interceptor);
        }
    }

    public static void route(Context context, String url) {
        route(context, url, -1);
    }

    /** With a request code of 0 or more, an activity opens the screen for a result under that code. */
    public static void route(Context context, String url, int requestCode) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        HTRouterParams params = new HTRouterParams(context, url);
        params.requestCode = requestCode;
        List<Listener> interceptors;
        synchronized (SchemeRouter.class) {
            interceptors = new ArrayList<>(sInterceptors);
        }
        Router.start(params, interceptors, null);
    }

    public static void open(Context context, String url) {
        route(context, url);
    }

    public static void open(Context context, String url, int requestCode) {
        route(context, url, requestCode);
    }

    public static void openScheme(Context context, String url) {
        route(context, url);
    }

    public static void openUrl(Context context, String url) {
        route(context, url);
    }

    public static void openScheme2(Context context, String url) {
        route(context, url);
    }
}
