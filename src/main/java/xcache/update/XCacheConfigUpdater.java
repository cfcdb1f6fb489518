/*
 * Keeps the in-memory XCache resource config current from a server. It uses either an HTTP
 * endpoint that receives the local version and answers with an update flag, or a CDN file compared
 * by version string. updateConfig is the throttled entry point: at most once per 30 seconds it
 * stamps the time, loads the stored config through XCacheStore when memory is empty, then calls
 * fetchConfig. fetchConfig picks HTTP or CDN from the configured URLs and the failure count in
 * ResourceCache. On a new config, both paths sync cached resources against the new resource map,
 * or prefetch all of them the first time, before storing the model.
 */
package xcache.update;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.netease.yanxuan.xcache.enter.XCacheSDKInitModel;
import com.netease.yanxuan.xcache.http.XCacheResModel;
import com.netease.yanxuan.xcache.util.OkHttpHelper;

import xcache.loader.ResourceCache;

import app.xcache.ResultCallback;
import app.xcache.XCacheStore;
import app.xcache.XCacheSync;
import app.xcache.XCacheConfigTime;

import app.net.http.ErrorLogger;
import xcache.config.XCacheSettings;

import util.clock.SystemUtil2;

import app.util.ScreenUtils2;

public class XCacheConfigUpdater {
    public static class XCacheConfigUpdaterHolder {
        public static final XCacheConfigUpdater INSTANCE = new XCacheConfigUpdater();

        public static XCacheConfigUpdater getInstance() {
            return INSTANCE;
        }
    }

    public XCacheConfigUpdater() {
    }

    public static XCacheConfigUpdater getInstance() {
        return XCacheConfigUpdaterHolder.getInstance();
    }

    /**
     * 将读取到的配置表存入内存, 再向后台请求配置表
     */
    private void refreshConfig(XCacheResModel map) {
        // The loaded model is stored first and then read back, so the version sent with the
        // request is whatever ResourceCache now holds.
        ResourceCache.getInstance().setResModel(map);
        XCacheResModel remoteModel = ResourceCache.getInstance().getResModel();
        fetchConfig(remoteModel);
    }

    /**
     * 向后台请求配置表
     */
    public final void fetchConfig(XCacheResModel resModel) {
        XCacheSDKInitModel initModel = XCacheSettings.getInstance().getSdkInitModel();
        if (initModel == null) {
            return;
        }
        String httpUrl = initModel.getHttpConfigUrl();
        String cdnUrl = initModel.getCdnConfigUrl();


        // Channel choice: no URL means no request, and a single URL is used as is. With both URLs
        // the HTTP failure count decides. Example: with getFailCountToCDN() of 3, counts 0 to 2 go
        // to HTTP and 3 or more switch to CDN.
        if (TextUtils.isEmpty(httpUrl) && TextUtils.isEmpty(cdnUrl)) {
            return;
        }

        if (TextUtils.isEmpty(httpUrl) && !TextUtils.isEmpty(cdnUrl)) {
            fetchConfigByCdn();
            return;
        }

        if (!TextUtils.isEmpty(httpUrl) && TextUtils.isEmpty(cdnUrl)) {
            fetchConfigByHttp(resModel);
            return;
        }

        // In this file only the HTTP error and failure callbacks raise this count; CDN failures do
        // not.
        int failCount = ResourceCache.getInstance().getRefCount();
        if (failCount < initModel.getFailCountToCDN()) {
            fetchConfigByHttp(resModel);
        } else {
            fetchConfigByCdn();
        }
    }

    /**
     * 通过 CDN 拉取配置表
     */
    public void fetchConfigByCdn() {
        XCacheSDKInitModel initModel = XCacheSettings.getInstance().getSdkInitModel();
        // Returns early without any request when the SDK init model is missing or no CDN URL is
        // set.
        if (initModel == null || TextUtils.isEmpty(initModel.getCdnConfigUrl())) {
            return;
        }
        String config_url = initModel.getCdnConfigUrl();
        if (XCacheSettings.debug) {
            Log.i("XCacheTrace", "getConfigByCDN: url is " + config_url);
        }
        if (TextUtils.isEmpty(config_url)) {
            return;
        }

        OkHttpHelper.getInstance().get(config_url, XCacheResModel.class, new ResultCallback() {

            @Override
            public void onSuccess(ScreenUtils2 call, Object object) {
                // Results that are not an XCacheResModel are ignored without logging.
                if (object instanceof XCacheResModel) {
                    if (XCacheSettings.debug) {
                        Log.i("XCacheTrace", "发起请求: 请求成功");
                    }
                    XCacheResModel remoteModel = (XCacheResModel) object;
                    XCacheResModel localModel =
                        ResourceCache.getInstance().getResModel();
                    if (localModel != null) {
                        // The CDN file carries no update flag, so any difference in version string
                        // counts as new. TextUtils.equals treats two nulls as equal. Cached
                        // resources are synced against the remote map before the new model
                        // replaces the local one.
                        if (!TextUtils.equals(remoteModel.version, localModel.version)) {
                            if (XCacheSettings.debug) {
                                Log.i("XCacheTrace", "请求成功: mapDiff");
                            }
                            XCacheSync.syncCaches(localModel.resourcemap,
                                remoteModel.resourcemap);
                            ResourceCache.getInstance().update(remoteModel);
                        } else {
                            if (XCacheSettings.debug) {
                                Log.i("XCacheTrace", "无需更新");
                            }
                        }
                    } else { //第一次的时候直接下载
                        // With no local model there is nothing to diff, so every resource in the
                        // remote map is prefetched before the model is stored.
                        if (XCacheSettings.debug) {
                            Log.i("XCacheTrace", "请求成功: firstDownLoad");
                        }
                        XCacheSync.prefetchAll(remoteModel.resourcemap);
                        ResourceCache.getInstance().update(remoteModel);
                    }
                }
            }

            @Override
            public void onError(ScreenUtils2 call, int code, Throwable throwable) {
                // CDN errors and failures are only logged when debug is on. They leave the failure
                // count and the local model unchanged.
                if (XCacheSettings.debug) {
                    Log.i("XCacheTrace", "发起请求: 请求失败, errorCode is " + code);
                }
            }

            @Override
            public void onFailure(ScreenUtils2 call, String string) {
                if (XCacheSettings.debug) {
                    Log.i("XCacheTrace", "发起请求: 请求失败, errMsg is " + string);
                }
            }
        });



    }

    /**
     * 通过 http 接口拉取配置表
     */
    public final void fetchConfigByHttp(XCacheResModel resModel) {
        XCacheSDKInitModel initModel = XCacheSettings.getInstance().getSdkInitModel();
        if (initModel == null || TextUtils.isEmpty(initModel.getHttpConfigUrl())) {
            return;
        }
        String config_url = initModel.getHttpConfigUrl();
        if (XCacheSettings.debug) {
            Log.i("XCacheTrace", "getConfigByHttp: url is " + config_url);
        }
        if (TextUtils.isEmpty(config_url)) {
            return;
        }

        // The current config version is sent as a query parameter, empty when resModel is null.
        // The response's update flag then says whether anything changed.
        Uri uri = Uri.parse(config_url).buildUpon()
            .appendQueryParameter("appID", "APP_ID_PLACEHOLDER")
            .appendQueryParameter("appVersion", SystemUtil2.getAppVersionName())
            .appendQueryParameter("platform", "android")
            .appendQueryParameter("version", resModel == null ? "" : resModel.version)
            .appendQueryParameter("userName", initModel.getUserName())
            .appendQueryParameter("deviceId", initModel.getDeviceId()).build();

        if (XCacheSettings.debug) {
            Log.i("XCacheTrace", "发起请求: 参数version is " + (resModel == null ? "" : resModel.version));
        }

        OkHttpHelper.getInstance().get(uri.toString(), XCacheResModel.class,
            new ResultCallback() {
                @Override
                public void onSuccess(ScreenUtils2 call, Object object) {
                    if (object instanceof XCacheResModel) {
                        if (XCacheSettings.debug) {
                            Log.i("XCacheTrace", "发起请求: 请求成功");
                        }
                        XCacheResModel remoteModel = (XCacheResModel) object;
                        // When update is false, the local model stays as is and no resources are
                        // synced.
                        if (!remoteModel.update) {
                            if (XCacheSettings.debug) {
                                Log.i("XCacheTrace", "无需更新");
                            }
                            return;
                        }
                        // diff 本地缓存与远程配置表
                        if (ResourceCache.getInstance().getResModel() != null) {
                            if (XCacheSettings.debug) {
                                Log.i("XCacheTrace", "请求成功: mapDiff");
                            }
                            XCacheSync.syncCaches(ResourceCache.getInstance().getResModel().resourcemap, remoteModel.resourcemap);
                        } else {
                            if (XCacheSettings.debug) {
                                Log.i("XCacheTrace", "请求成功: firstDownLoad");
                            }
                            XCacheSync.prefetchAll(remoteModel.resourcemap);
                        }
                        // 更新配置表
                        if (XCacheSettings.debug) {
                            Log.i("XCacheTrace", "请求成功: updateResourceConfig");
                        }
                        ResourceCache.getInstance().update(remoteModel);
                    }
                }

                @Override
                public void onError(ScreenUtils2 call, int code, Throwable throwable) {
                    // Each HTTP error or failure adds one to the count that fetchConfig compares
                    // with getFailCountToCDN, so later requests move to the CDN once that
                    // threshold is reached. The code is also sent to the error logger when one is
                    // set.
                    ResourceCache.getInstance().incrementRefCount();
                    ErrorLogger pErrorLogger =
                        XCacheSettings.getInstance().getErrorLogger();
                    if (pErrorLogger != null) {
                        pErrorLogger.logError(
                            "xcache_config_error",
                            "errorCode: " + code);
                    }
                    if (XCacheSettings.debug) {
                        Log.i("XCacheTrace", "发起请求: 请求失败, errorCode is " + code);
                    }
                }

                @Override
                public void onFailure(ScreenUtils2 call, String string) {
                    ResourceCache.getInstance().incrementRefCount();
                    ErrorLogger pErrorLogger =
                        XCacheSettings.getInstance().getErrorLogger();
                    if (pErrorLogger != null) {
                        pErrorLogger.logError(
                            "xcache_config_error",
                            "errMsg: " + string);
                    }
                    if (XCacheSettings.debug) {
                        Log.i("XCacheTrace", "发起请求: 请求失败, errMsg is " + string);
                    }
                }
            });
    }

    public final boolean isUpdateIntervalElapsed() {
        long now = System.currentTimeMillis();
        long last = XCacheConfigTime.getLastConfigTime();
        // A last time of -1 counts as elapsed; otherwise more than 30000 ms must have passed.
        // Example: last 10000 and now 40000 gives exactly 30000, which is not elapsed, while now
        // 40001 is.
        return last == -1 || (now - last) > 30000L;
    }

    /**
     * 检查配置表是否需要更新, 再决定是否要向服务端请求配置表
     */
    public synchronized void updateConfig() {
        if (XCacheSettings.debug) {
            Log.i("XCacheTrace", "updateXCacheConfig: --------------");
        }
        if (!isUpdateIntervalElapsed()) {
            if (XCacheSettings.debug) {
                Log.i("XCacheTrace", "30s CD --------------");
            }
            return;
        }
        // The time is stamped before any request is made, so a failed fetch still starts a new
        // 30-second wait. Because the method is synchronized, two concurrent callers cannot both
        // pass the check.
        XCacheConfigTime.setLastConfigTime(System.currentTimeMillis());

        if (ResourceCache.getInstance().getResModel() == null) {
            if (XCacheSettings.debug) {
                Log.i("XCacheTrace", "优先取内存中的配置表: 为空");
            }
            // With nothing in memory, the stored config is loaded first, and refreshConfig puts it
            // in ResourceCache before fetching, so the request carries the stored version.
            XCacheStore.loadCache(map -> refreshConfig(map));
        } else {
            if (XCacheSettings.debug) {
                Log.i("XCacheTrace", "优先取缓存: 缓存内有");
            }
            fetchConfig(ResourceCache.getInstance().getResModel());
        }
    }
}
