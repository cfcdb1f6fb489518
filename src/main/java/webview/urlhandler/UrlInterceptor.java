/*
 * Contract for URL handlers: canHandle decides whether to claim a URL, and handleUrl then acts on
 * it.
 */
package webview.urlhandler;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface UrlInterceptor {

    /**
     * 处理拦截到的url
     */
    void handleUrl(@NonNull Activity activity, String url);

    boolean canHandle(String url);
}
