package router;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.netease.hearttouch.router.HTRouterParams;
import com.netease.hearttouch.router.RouteCallback;
import com.netease.hearttouch.router.RouteResult;
import com.netease.hearttouch.router.Router;

import java.util.ArrayList;
import java.util.List;

import com.netease.yanxuan.application.AppContext;

/**
 * Opens a scheme URL (talnolor://...) on the screen that the app's route tables give for it,
 * through the router and its interceptors. An http(s) link opens in the app's web view.
 */
public class SchemeRouter {
    private static final String WEB_VIEW_URL = "talnolor://yxwebview?url=";

    /** Interceptors that every routing runs before those of its own request. */
    private static final List<Object> sInterceptors = new ArrayList<>();

    /** Starts over with no global interceptors; the app adds its own after this. */
    public static void init() {
        sInterceptors.clear();
    }

    public static void addInterceptor(Object interceptor) {
        sInterceptors.add(interceptor);
    }

    /** A web link becomes the web view's route; any other URL is returned as it is. */
    public static String toScheme(String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            return WEB_VIEW_URL + Uri.encode(url);
        }
        return url;
    }

    public static void route(Context context, String url) {
        new RouterBuilder(url).context(context).start();
    }

    public static void open(Context context, String url) {
        route(context, url);
    }

    public static void start(Context context, String url) {
        route(context, url);
    }

    public static void openScheme(Context context, String url) {
        route(context, url);
    }

    public static void openScheme2(Context context, String url) {
        route(context, url);
    }

    public static void openUrl(Context context, String url) {
        route(context, url);
    }

    public static void navigate(Context context, String url) {
        route(context, url);
    }

    public static void routeTo(Context context, String url) {
        route(context, url);
    }

    public static void startUrl(Context context, String url) {
        route(context, url);
    }

    /** With an activity as caller, the screen is opened for a result under requestCode. */
    public static void route(Context context, String url, int requestCode) {
        new RouterBuilder(url).context(context).requestCode(requestCode).start();
    }

    public static void routeForResult(Context context, String url, int requestCode) {
        route(context, url, requestCode);
    }

    public static void startForResult(Context context, String url, int requestCode) {
        route(context, url, requestCode);
    }

    public static void open(Context context, String url, int requestCode) {
        route(context, url, requestCode);
    }

    public static void openForResult(Context context, String url, int requestCode) {
        route(context, url, requestCode);
    }

    public static void startActivityForResult(Context context, String url, int requestCode) {
        route(context, url, requestCode);
    }

    public static void routeWithRequestCode(Context context, String url, int requestCode) {
        route(context, url, requestCode);
    }

    public static void routeUrl(Context context, String url, int requestCode) {
        route(context, url, requestCode);
    }

    /** The fragment gets the opened screen's result in its onActivityResult. */
    public static void startForResult(final Fragment fragment, String url, final int requestCode) {
        new RouterBuilder(url).context(fragment.requireActivity()).callback(result -> {
            if (result.isSuccess() && result.getResponse() != null) {
                fragment.onActivityResult(requestCode, result.getResponse().getCode(), result.getResponse().getIntent());
            }
        }).forResult(true).start();
    }

    /** The callback gets the opened screen's result (the caller must be a FragmentActivity). */
    public static void openForCallback(Context context, String url, RouteCallback callback) {
        new RouterBuilder(url).context(context).callback(callback).forResult(true).start();
    }

    /** Routes with the application as caller; the callback tells whether the URL was routed. */
    public static void route(String url, RouteCallback callback) {
        new RouterBuilder(url).context(AppContext.getApplication()).callback(callback).forResult(true).start();
    }

    public static RouterBuilder route(String url) {
        return new RouterBuilder(url);
    }

    public static RouterBuilder from(String url) {
        return new RouterBuilder(url);
    }

    public static RouterBuilder build(String url) {
        return new RouterBuilder(url);
    }

    public static RouterBuilder newBuilder(String url) {
        return new RouterBuilder(url);
    }

    public static RouterBuilder newRequest(String url) {
        return new RouterBuilder(url);
    }

    public static RouterBuilder forUrl(String url) {
        return new RouterBuilder(url);
    }

    /** One routing: its URL, caller, animations, extras, interceptors and result callback. */
    @SuppressWarnings("unchecked")
    public static class RouteBuilder<B extends RouteBuilder<B>> {
        private final String mUrl;
        private Context mContext;
        private Intent mIntent;
        private int mEnterAnim;
        private int mExitAnim;
        private int mRequestCode = -1;
        private RouteCallback mCallback;
        private boolean mForResult;
        private final List<Object> mInterceptors = new ArrayList<>();

        RouteBuilder(String url) {
            mUrl = url;
        }

        public B context(Context context) {
            mContext = context;
            return (B) this;
        }

        public B from(Context context) {
            return context(context);
        }

        public B with(Context context) {
            return context(context);
        }

        public B withContext(Context context) {
            return context(context);
        }

        /** Extras of this intent go along to the opened screen. */
        public B intent(Intent intent) {
            mIntent = intent;
            return (B) this;
        }

        public B withIntent(Intent intent) {
            return intent(intent);
        }

        public B enterAnim(int anim) {
            mEnterAnim = anim;
            return (B) this;
        }

        public B exitAnim(int anim) {
            mExitAnim = anim;
            return (B) this;
        }

        public B requestCode(int requestCode) {
            mRequestCode = requestCode;
            return (B) this;
        }

        public B addInterceptor(Object interceptor) {
            mInterceptors.add(interceptor);
            return (B) this;
        }

        public B callback(RouteCallback callback) {
            mCallback = callback;
            return (B) this;
        }

        /** Only a routing for a result hands the opened screen's result to the callback. */
        public B forResult(boolean forResult) {
            mForResult = forResult;
            return (B) this;
        }

        public B setResultFinish(boolean forResult) {
            return forResult(forResult);
        }

        public B build() {
            return (B) this;
        }

        public B create() {
            return (B) this;
        }

        public void start() {
            if (TextUtils.isEmpty(mUrl)) {
                if (mCallback != null) {
                    mCallback.onResult(new RouteResult(false, null));
                }
                return;
            }
            HTRouterParams params = new HTRouterParams(mContext != null ? mContext : AppContext.getApplication(), toScheme(mUrl));
            params.intent = mIntent;
            params.entryAnim = mEnterAnim;
            params.exitAnim = mExitAnim;
            params.requestCode = mRequestCode;
            List<Object> interceptors = new ArrayList<>(sInterceptors);
            interceptors.addAll(mInterceptors);
            Router.start(params, interceptors, mForResult ? mCallback : null);
        }

        public void go() {
            start();
        }
    }

    public static class RouterBuilder extends RouteBuilder<RouterBuilder> {
        RouterBuilder(String url) {
            super(url);
        }
    }
}
