/*
 * Prefetches JSON responses for an H5 page so they can be handed out once when the page asks.
 * loadPrefetchConfig stores the config URL, page URL and login flag. On a main-thread idle
 * callback it then saves cookies, optionally times a login check, and downloads the config into
 * configModel. startPrefetch only works after setConfig has stored a non-null model. It matches
 * the page against that model by host and path, fires up to three GET or POST requests per
 * matching entry, and records each in cache: status 2 while pending, then 4 with the response text
 * or 3 on failure. takeCache removes one entry and reports hit statistics based on its status.
 */
package prefetch;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.prefetch.JsonUtils;
import app.prefetch.PrefetchStats;
import app.prefetch.UrlQueryUtils;
import app.task.MainThreadUtils;
import app.util3.CollectionUtils;

import com.netease.yanxuan.h5prefetch.model.H5PrefetchConfigModel;
import com.netease.yanxuan.h5prefetch.model.H5PrefetchJsbModel;
import com.netease.yanxuan.prefetch.request.H5PrefetchOkHttpUtil;
import com.netease.yanxuan.prefetch.request.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import app.network.ResultCallback;

public class H5PrefetchManager {

    public static boolean DEBUG = false;
    /**
     * Static and set true by loadPrefetchConfig when it schedules the idle task; while it is true,
     * further calls only update the stored fields.
     */
    public static boolean isLoading = false;

    /**
     * configUrl, pageUrl and needsLoginCheck are written by loadPrefetchConfig and read later by
     * the idle task, so the latest call's values are the ones used.
     */
    public String configUrl;
    public String pageUrl;
    public boolean needsLoginCheck;
    /**
     * Written only through setConfig; while it is null, startPrefetch and getMatchingInterfaces
     * return at once.
     */
    public H5PrefetchConfigModel configModel;
    /**
     * Keyed by the decimal string of computeHash(api + "^" + method); written by cacheData,
     * emptied by takeCache and clearCache.
     */
    public final HashMap<String, H5PrefetchJsbModel> cache = new HashMap<>(4);

    public PrefetchListener listener;

    public H5PrefetchManager() {
    }

    public static H5PrefetchManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * applyParams runs outside the try, so only an exception from fetchConfig is printed and
     * swallowed; the result is always false.
     */
    private boolean runPrefetchTask(Map<String, String> params) {
        applyParams(params);
        try {
            fetchConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public PrefetchListener getListener() {
        return listener;
    }

    public void setListener(PrefetchListener listener) {
        this.listener = listener;
    }

    public static class Holder {
        public static final H5PrefetchManager INSTANCE = new H5PrefetchManager();

        public static H5PrefetchManager getInstance() {
            return Holder.INSTANCE;
        }
    }


    /**
     * Removing the entry means each prefetched response is handed out at most once. The numbers
     * passed to PrefetchStats depend on the status: 4 gives 1,0,1,0 and 2 gives 1,1,0,0. Any other
     * status, or no entry, gives 1,0,0,1. A lookup finds something only under the hash-key string
     * startPrefetch stored.
     */
    public H5PrefetchJsbModel takeCache(String requestUrl) {

        H5PrefetchJsbModel cacheModel = cache.remove(requestUrl);

        if (cacheModel != null) {
            if (cacheModel.status == 4) {
                PrefetchStats.recordHitRatio(cacheModel.url, cacheModel.api, 1, 0, 1, 0);
            } else if (cacheModel.status == 2) {
                PrefetchStats.recordHitRatio(cacheModel.url, cacheModel.api, 1, 1, 0, 0);
            } else {
                PrefetchStats.recordHitRatio(cacheModel.url, cacheModel.api, 1, 0, 0, 1);
            }
        } else {
            PrefetchStats.recordHitRatio("null", "null", 1, 0, 0, 1);
        }

        return cacheModel;
    }

    /**
     * Returns null when there is no config or it is empty. Otherwise it returns a possibly empty
     * list of valid interfaces, drawn from every config entry whose URL has the same host and path
     * as pageUrl.
     */
    public final List<H5PrefetchConfigModel.ConfigBean.InterfacesBean> getMatchingInterfaces(String pageUrl) {
        if (configModel == null) {
            return null;
        }

        if (CollectionUtils.isEmpty(configModel.config)) {
            return null;
        }

        ArrayList<H5PrefetchConfigModel.ConfigBean.InterfacesBean> result = new ArrayList<>();

        for (H5PrefetchConfigModel.ConfigBean configBean : configModel.config) {

            if (configBean == null) {
                continue;
            }

            if (!isSameEndpoint(configBean.url, pageUrl)) {
                continue;
            }

            if (CollectionUtils.isEmpty(configBean.interfaces)) {
                continue;
            }

            // The truncation replaces the entry's list inside configModel itself, so the cap of
            // three holds for every later call too.
            int maxCount = 3;
            if (CollectionUtils.sizeOf(configBean.interfaces) > maxCount) {
                configBean.interfaces = configBean.interfaces.subList(0, maxCount);
            }

            for (H5PrefetchConfigModel.ConfigBean.InterfacesBean bean : configBean.interfaces) {
                if (bean == null || TextUtils.isEmpty(bean.api) || TextUtils.isEmpty(bean.method)) {
                    continue;
                }

                // Both timestamps at Long.MIN_VALUE means no window, and the interface passes. A
                // set start with an unset end fails the first clause: start 1000 with end
                // MIN_VALUE gives 1000 > MIN_VALUE, so it is skipped. An unset start with a set
                // end fails the second clause.
                if (bean.startTimeStamp > bean.endTimeStamp
                        || bean.startTimeStamp == Long.MIN_VALUE && bean.endTimeStamp != Long.MIN_VALUE) {
                    continue;
                }

                result.add(bean);
            }
        }

        return result;
    }

    /**
     * A response parsed as H5PrefetchConfigModel is stored through setConfig. A failure, an error
     * or a result of another type stores null, which clears any earlier config.
     */
    public void fetchConfig() {
        if (TextUtils.isEmpty(configUrl)) {
            return;
        }
        Uri uri = Uri.parse(configUrl);
        uri = uri.buildUpon().build();
        OkHttpHelper.getInstance().get(uri.toString(), H5PrefetchConfigModel.class, new ResultCallback<Object>() {
            @Override
            public void onFailure(Response request, String message) {
                if (DEBUG) Log.i("Morgan", "setConfig onFailure: ");
                setConfig(null);
            }

            @Override
            public void onSuccess(Response request, Object data) {
                if (data instanceof H5PrefetchConfigModel) {
                    final H5PrefetchConfigModel model = (H5PrefetchConfigModel) data;
                    if (DEBUG) Log.i("Morgan", "setConfig onSuccess: ");
                    setConfig(model);
                } else {
                    setConfig(null);
                }
            }

            @Override
            public void onError(Response request, int httpCode, Throwable error) {
                setConfig(null);
            }
        });
    }

    /**
     * Uses the same recurrence as String.hashCode, since (hash << 5) - hash is 31 * hash and int
     * overflow wraps. For "ab": 97 after 'a', then 97 * 31 + 98 = 3105. Null or empty input gives
     * 0.
     */
    public final int computeHash(String input) {
        if (TextUtils.isEmpty(input)) {
            return 0;
        }
        int hash = 0;
        for (int i = 0; i < input.length(); i++) {
            int charCode = input.charAt(i);
            hash = (hash << 5) - hash + charCode;
            hash |= 0;
        }
        return hash;
    }

    /**
     * Only timing is recorded: the elapsed milliseconds go to PrefetchStats on success, failure
     * and error are ignored, and the login result is not stored.
     */
    public synchronized void checkLoginStatus() {
        try {
            long startTime = System.currentTimeMillis();
            H5PrefetchOkHttpUtil.getInstance().getJson("https://m.mall.example/xhr/common/checklogin.json", null, new ResultCallback() {
                @Override
                public void onFailure(Response request, String message) {

                }

                @Override
                public void onSuccess(Response request, Object data) {
                    PrefetchStats.recordPrefetchCost((int) (System.currentTimeMillis() - startTime));
                }

                @Override
                public void onError(Response request, int httpCode, Throwable error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * An empty URL returns before the fields change. The first call schedules runPrefetchTask on a
     * main-thread idle callback. While isLoading stays true, later calls only overwrite the three
     * fields, which the pending task reads when it runs.
     */
    public void loadPrefetchConfig(Map<String, String> params,
                                   String configUrl,
                                   String pageUrl,
                                   boolean needsLoginCheck) {
        if (TextUtils.isEmpty(configUrl)) {
            return;
        }

        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }

        this.configUrl = configUrl;
        this.pageUrl = pageUrl;
        this.needsLoginCheck = needsLoginCheck;

        if (!isLoading) {
            if (DEBUG) Log.i("Morgan", "LoadPrefetchConfig: ");
            isLoading = true;
            MainThreadUtils.addIdleHandler3(() -> {
                return runPrefetchTask(params);
            });
        }
    }

    /**
     * Compares the exact host and path only, so URLs that differ just in scheme, port, query or
     * fragment match. A URL without a host, such as a relative path, never matches.
     */
    public final boolean isSameEndpoint(String configUrl, String pageUrl) {
        if (TextUtils.isEmpty(configUrl) || TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        Uri configUri = Uri.parse(configUrl);
        Uri pageUri = Uri.parse(pageUrl);

        String configUrlPath = configUri.getPath();
        String pageUrlPath = pageUri.getPath();

        String configUrlHost = configUri.getHost();
        String pageUrlHost = pageUri.getHost();

        if (configUrlPath == null || pageUrlPath == null
                || configUrlHost == null || pageUrlHost == null) {
            return false;
        }

        return configUrlPath.equals(pageUrlPath) && configUrlHost.equals(pageUrlHost);

    }


    /**
     * Replaces any entry already stored under hashKey, so the latest status written wins.
     */
    public final void cacheData(String hashKey, String jsonData, int status, String pageUrl, String api) {
        final H5PrefetchJsbModel model = new H5PrefetchJsbModel();
        model.url = pageUrl;
        model.api = api;
        model.jsonData = jsonData;
        model.status = status;
        cache.put(hashKey, model);
        if (DEBUG) Log.i("Morgan", "setData: model.status is " + status + ", and hashkey is " + hashKey);
    }


    /**
     * The pageUrl parameter, not the field, selects entries and supplies query parameters. When
     * needsLoginCheck is set, an empty CSRF token stops everything; when it is off, an empty token
     * is still passed to appendCsrfToken.
     */
    public synchronized void startPrefetch(final String pageUrl) {

        if (configModel == null) {
            return;
        }

        String csrfToken = "";

        if (needsLoginCheck) {
            csrfToken = H5PrefetchOkHttpUtil.getInstance().getCsrf();
            if (TextUtils.isEmpty(csrfToken)) {
                return;
            }
        }


        List<H5PrefetchConfigModel.ConfigBean.InterfacesBean> prefetchInterfaces = getMatchingInterfaces(pageUrl);
        if (CollectionUtils.isEmpty(prefetchInterfaces)) {

            return;
        }
        for (final H5PrefetchConfigModel.ConfigBean.InterfacesBean interfacesBean : prefetchInterfaces) {
            if (interfacesBean == null) {
                continue;
            }

            // Interfaces with the same api and method share a key, so the later one's cache entry
            // replaces the earlier one's.
            final int hashCode = computeHash(interfacesBean.api + "^" + interfacesBean.method);

            if (!interfacesBean.method.equalsIgnoreCase("GET") && !interfacesBean.method.equalsIgnoreCase("POST")) {
                continue;
            }

            // getMatchingInterfaces already dropped half-set windows, so here a window is either
            // absent or has both ends checked against the current time.
            if (interfacesBean.endTimeStamp != Long.MIN_VALUE && interfacesBean.startTimeStamp != Long.MIN_VALUE) {
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis < interfacesBean.startTimeStamp || currentTimeMillis > interfacesBean.endTimeStamp) {
                    continue;
                }
            }

            final String hashKey = String.valueOf(hashCode);
            if (DEBUG) Log.i("Morgan", "hashKey: " + hashKey);

            String fullCsrfUrl = UrlQueryUtils.appendCsrfToken(interfacesBean.api, csrfToken);

            final long startTime = System.currentTimeMillis();

            if (interfacesBean.method.equalsIgnoreCase("GET")) {
                String finalParams;
                if (interfacesBean.urlParam) {
                    finalParams = UrlQueryUtils.appendQueryParams(fullCsrfUrl, pageUrl);
                } else {
                    finalParams = fullCsrfUrl;
                }

                H5PrefetchOkHttpUtil.getInstance().getJson(finalParams, null, new ResultCallback<Object>() {
                    @Override
                    public void onFailure(Response request, String message) {
                        cacheData(hashKey, "", 3, pageUrl, interfacesBean.api);
                    }

                    @Override
                    public void onSuccess(Response request, Object data) {
                        PrefetchStats.recordPrefetchCostWithApi((int) (System.currentTimeMillis() - startTime), interfacesBean.api);
                        cacheData(hashKey, data.toString(), 4, pageUrl, interfacesBean.api);
                        if (DEBUG) Log.i("Morgan", "onSuccess: " + data.toString());

                    }

                    @Override
                    public void onError(Response request, int httpCode, Throwable error) {
                        cacheData(hashKey, "", 3, pageUrl, interfacesBean.api);
                    }
                });
            } else {

                if (interfacesBean.urlParam) {
                    fullCsrfUrl = UrlQueryUtils.appendQueryParams(fullCsrfUrl, pageUrl);
                }

                Map<String, Object> postParams = new HashMap<>();

                if (!CollectionUtils.isMapEmpty(interfacesBean.body)) {
                    postParams.putAll((Map) interfacesBean.body);
                }
                // Page query parameters are added after the configured body, so on a shared key
                // the page wins: a body id of 1 with a page query id of 7 sends 7.
                if (interfacesBean.bodyParam) {
                    Map<String, String> queryParams = UrlQueryUtils.getQueryParams(pageUrl);
                    postParams.putAll(queryParams);
                }


                String jsonBody = JsonUtils.toJsonString(postParams, true);
                if (DEBUG) Log.i("Morgan", "POST Request : jsonBody is " + jsonBody);
                H5PrefetchOkHttpUtil.getInstance().postJson(fullCsrfUrl, null, jsonBody, new ResultCallback<Object>() {
                    @Override
                    public void onFailure(Response request, String message) {
                        cacheData(hashKey, "", 3, pageUrl, interfacesBean.api);
                    }

                    @Override
                    public void onSuccess(Response request, Object data) {
                        PrefetchStats.recordPrefetchCostWithApi((int) (System.currentTimeMillis() - startTime), interfacesBean.api);
                        cacheData(hashKey, data.toString(), 4, pageUrl, interfacesBean.api);
                        if (DEBUG) Log.i("Morgan", "onSuccess: " + data.toString());

                    }

                    @Override
                    public void onError(Response request, int httpCode, Throwable error) {
                        cacheData(hashKey, "", 3, pageUrl, interfacesBean.api);
                    }
                });

            }
            // Marks the entry pending until a callback's cacheData overwrites it under the same
            // key with 3 or 4.
            cacheData(hashKey, "", 2, pageUrl, interfacesBean.api);

        }

    }


    /**
     * Saves cookies from params for the pageUrl field, then times a login check when
     * needsLoginCheck is set.
     */
    public void applyParams(Map<String, String> params) {
        H5PrefetchOkHttpUtil.getInstance().saveCookies(params, pageUrl);
        if (needsLoginCheck) {
            checkLoginStatus();
        }
    }

    /**
     * A null model clears the config. A list of more than 50 entries is cut to a subList view of
     * its first 50.
     */
    public void setConfig(H5PrefetchConfigModel model) {
        configModel = model;
        if (configModel != null) {
            int maxCount = 50;
            if (CollectionUtils.sizeOf(configModel.config) > maxCount) {
                configModel.config = configModel.config.subList(0, maxCount);
            }
        }
    }

    /**
     * Pending entries are dropped too; a callback that finishes later still puts its result back.
     */
    public void clearCache() {
        if (DEBUG) Log.i("Morgan", "clearData: ");
        cache.clear();
    }
}
