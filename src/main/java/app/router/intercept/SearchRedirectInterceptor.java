/*
 * Interceptor that cancels requests with an empty URL or no host. Otherwise it rewrites the host
 * to search1 when the source query parameter is missing, unparsable or 2, then lets the request
 * continue.
 */
package app.router.intercept;

import android.net.Uri;
import android.text.TextUtils;

import app.callback.Listener;
import com.netease.hearttouch.router.RouterChain;

/**
 * 搜索结果页拦截器，用于替换Host 为search1
 *
 */
public class SearchRedirectInterceptor implements Listener {
    @Override
    public void intercept(RouterChain request) {
        if (TextUtils.isEmpty(request.getParams().url)) {
            request.cancel();
            return;
        }

        Uri uri = Uri.parse(request.getParams().url);
        if (TextUtils.isEmpty(uri.getHost())) {
            request.cancel();
            return;
        }
        String tempSource = uri.getQueryParameter("source");
        //默认是-1
        int source = -1;
        if (!TextUtils.isEmpty(tempSource)) {
            try {
                // A non-numeric value such as "abc" throws and is swallowed, so source stays -1
                // and the host is still replaced; source=1 keeps the original host.
                source = Integer.parseInt(tempSource);
            } catch (Throwable e) {
            }
        }
        if (source == -1 || source == 2) {
            uri = uri.buildUpon().authority("search1").build();
            request.getParams().url = uri.toString();
        }
        request.proceed();
    }
}
