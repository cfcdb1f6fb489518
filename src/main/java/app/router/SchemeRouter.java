package app.router;

import android.content.Context;
import android.text.TextUtils;

import com.netease.hearttouch.router.HTRouterParams;
import com.netease.hearttouch.router.Router;

/**
 * Opens a router URL (talnolor://...) from a page: the router finds its screen in the route tables
 * (app/router/pages), runs the interceptors, and starts it. An empty URL opens nothing.
 */
public class SchemeRouter {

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
        Router.start(params, null, null);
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
