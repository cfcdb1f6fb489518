/*
 * Keeps one manager for the whole process that asks a service for a shortened form of a URL and
 * remembers the last result. requestShortUrl sends a ShortUrlRequest. On success with a
 * ShortUrlModel it stores the model's short URL and passes the model to the callback. On an error
 * or any other reply it clears the stored short URL and calls onFailure. The url field changes
 * only through setUrl.
 */
package app.screenshot;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.share.http.ShortUrlModel;

import share.request.ShortUrlRequest;

public class ShortUrlManager {

    public ShortUrlManager() {
    }

    /**
     * The holder class is initialized on the first getInstance call, so the JVM creates the
     * instance lazily and exactly once.
     */
    public static class SingletonHolder {
        public static final ShortUrlManager INSTANCE = new ShortUrlManager();

        public static ShortUrlManager getInstance() {
            return INSTANCE;
        }
    }

    public static ShortUrlManager getInstance() {
        return SingletonHolder.getInstance();
    }


    @Nullable
    public String url;
    @Nullable
    public String shortUrl;

    @Nullable
    public String getUrl() {
        return url;
    }

    @Nullable
    public String getShortUrl() {
        return shortUrl;
    }

    public void setUrl(@Nullable String url) {
        this.url = url;
    }

    public void setShortUrl(@Nullable String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void requestShortUrl(String url, final ShortUrlCallback callback) {
        // A null or empty URL fails at once without a request and leaves the stored short URL
        // unchanged.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        ShortUrlRequest request = new ShortUrlRequest(url);
        request.query(new HttpCallback() {

            @Override
            public void onHttpErrorResponse(int dataSrc, String ib, int errorCode, String errMsg) {
                ShortUrlManager.this.setShortUrl(null);
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onHttpSuccessResponse(int responseCode, String responseMsg, Object respObj) {
                // Any other reply object, including null, is treated as a failure.
                if (respObj instanceof ShortUrlModel) {
                    ShortUrlModel model = (ShortUrlModel) respObj;
                    ShortUrlManager.this.setShortUrl(model.shortUrl);
                    if (callback != null) {
                        callback.onSuccess(model);
                    }
                } else {
                    ShortUrlManager.this.setShortUrl(null);
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        });

    }

    /**
     * The callback is optional; every path checks it for null before calling it.
     */
    public interface ShortUrlCallback {
        void onSuccess(ShortUrlModel model);

        void onFailure();

    }
}
