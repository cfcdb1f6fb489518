/*
 * Downloads the multi-tab page configuration from a settable URL and hands it to H5ConfigStore.
 * load records the request time in H5ConfigStore before fetching; a success stores the model,
 * while errors and failures both report metric event 2. refreshIfNeeded loads when no config is
 * stored or the last attempt is more than 30 seconds old.
 */
package app.h5config;

import android.text.TextUtils;

import com.netease.talnolor.http.OkHttpHelper;
import com.netease.yanxuan.module.base.webview.WebViewMetrics;
import com.netease.yanxuan.module.multipletab.model.H5PageConfigModel;

import app.config.AppEnvironment;
import app.network.ResultCallback;

import okhttp3.Response;

/**
 * H5多页签配置下载工具类
 */
public class H5ConfigLoader {

    /**
     * An empty string means there is nothing to load.
     */
    public String url = "";

    public H5ConfigLoader() {
        url = "";
    }

    /**
     * Holder class: INSTANCE is built the first time this class is used.
     */
    public static class LoaderHolder {
        public final static H5ConfigLoader INSTANCE = new H5ConfigLoader();

        public static H5ConfigLoader getInstance() {
            return INSTANCE;
        }
    }

    public static H5ConfigLoader getInstance() {
        return LoaderHolder.getInstance();
    }

    public void setUrl(String url) {
        // Null and empty both become "", so load's emptiness check covers both.
        if (TextUtils.isEmpty(url)) {
            this.url = "";
        } else {
            this.url = url;
        }
    }

    public void load() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String requestUrl = url;
        if (!AppEnvironment.isOnlineEnv()) {
            // Outside the online environment a timestamp query is added, so each request URL
            // differs.
            requestUrl = url + "?t=" + System.currentTimeMillis();
        }
        // Stamped before the request, so a failed download also holds off the next load for 30
        // seconds.
        H5ConfigStore.saveLastConfigTime(System.currentTimeMillis());
        OkHttpHelper.getInstance().getObject(requestUrl, H5PageConfigModel.class, new ResultCallback() {
            @Override
            public void onSuccess(Response request, Object object) {
                if (object instanceof H5PageConfigModel) {
                    H5PageConfigModel model = (H5PageConfigModel) object;
                    H5ConfigStore.getInstance().setConfig(model);
                }
            }

            @Override
            public void onError(Response request, int code, Throwable e) {
                WebViewMetrics.reportMultiTabEvent(2);
            }

            @Override
            public void onFailure(Response request, String errMsg) {
                WebViewMetrics.reportMultiTabEvent(2);
            }
        });
    }

    /**
     * True when no time was ever saved (-1) or more than 30 000 ms have passed. Example: a save 20
     * s ago gives false.
     */
    public final boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        long lastTime = H5ConfigStore.getLastConfigTime();
        //如果超过30秒，则重新下载
        return (lastTime == -1 || currentTime - lastTime > 30 * 1000);
    }

    public void refreshIfNeeded() {
        H5PageConfigModel configModel = H5ConfigStore.getInstance().getConfig();
        if (configModel == null) {
            load();
        } else {
            if (isExpired()) {
                load();
            }
        }
    }

}
