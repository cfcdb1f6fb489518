/*
 * Keeps weex JS bundles on disk, serves their text to pages and updates them from the server. The
 * constructor loads the asset config, then the journal of downloaded bundles, then loads the
 * urlMapping bundle, whose prefetch list triggers a remote query. loadPage serves the journal copy
 * if its file exists, else the asset copy, and registers the callback for the next download. A
 * server md5 that differs from the local one starts a download into a .temp file. The download
 * callback checks the md5, moves the file, updates the journal in memory and on disk, and for
 * loadType 1 delivers the new content to waiting callbacks.
 */
package weex.cache;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.libs.yxsecurity.encrypt.CryptoUtil;
import com.netease.yanxuan.weex.cache.WXCacheVO;
import com.netease.yanxuan.weex.cache.WXMapVO;
import com.netease.yanxuan.weex.request.BundleResVO;

import com.netease.yanxuan.application.AppContext;
import app.http.request.ResponseCallback;
import app.download.DownloadCallback;
import app.download.DownloadUtil;
import app.util3.JsonUtil;
import app.util3.LogUtils2;
import app.feedback.log.FeedbackUtil;
import app.file.FileUtils;
import core.storage.StorageUtil;
import hotfix.weex.request.ListBundleRequest;
import util.collection.CollectionUtils2;
import app.task.BackgroundExecutor;
import app.context.thread.ThreadPool;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * weex Bundle 文件缓存
 */
public class WeexBundleCache {
    /**
     * Set on the first getInstance call; that first call runs the constructor's file reads and
     * network queries.
     */
    public static WeexBundleCache instance;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // assets中的基础配置
    public HashMap<String, WXCacheVO> configCache = new HashMap<>();

    //记录已经下载的bundle内容
    public HashMap<String, WXCacheVO> journalCache = new HashMap<>();
    // bundle 触发请求队列
    public HashMap<String, List<WeexPageCallback>> pendingCallbacks = new HashMap<>();
    // 维护目前正在下载的bundle列表，防止重复下载
    public Set<String> loadingBundles = new HashSet<>();

    // 记录urlMapping的内容
    public WXMapVO mapConfig;

    public static WeexBundleCache getInstance() {
        if (instance == null) {
            synchronized (WeexBundleCache.class) {
                if (instance == null) {
                    instance = new WeexBundleCache();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化缓存
     */
    public WeexBundleCache() {
        // step1. 读取基础配置
        loadConfig();
        // step2. 读取journal文件
        loadJournal();
        // step3,请求urlMapping.js,获取所有路由映射信息
        fetchUrlMapping();
    }

    /**
     * 加载配置项
     */
    public final void loadConfig() {
        // A missing or empty asset file leaves configCache empty, so loadPage can then only serve
        // journaled bundles.
        String configString = FileUtils.readAssetFile("weex/config.json", AppContext.getContext());
        if (TextUtils.isEmpty(configString)) {
            return;
        }
        parseBundleCache(configCache, configString, false);
    }

    /**
     * 加载本地journal文件
     */
    public final void loadJournal() {
        String journalPath = getJournalPath();
        File journalFile = new File(journalPath);
        // With no journal yet, an empty file is created and journalCache stays empty; nothing is
        // parsed.
        if (!journalFile.exists()) {
            //1. 文件不存在,需要提前创建
            try {
                if (!journalFile.getParentFile().exists()) {
                    journalFile.getParentFile().mkdirs();
                }
                journalFile.createNewFile();
            } catch (Throwable e) {
                LogUtils2.reportException(e);
            }
            return;
        }
        // needCheck is true, so journal entries whose files have been deleted are dropped here.
        String content = FileUtils.readFile(getJournalPath(), AppContext.getContext());
        parseBundleCache(journalCache, content, true);
    }

    /**
     * 解析bundle文件内容
     */
    public final void parseBundleCache(HashMap<String, WXCacheVO> holder, String content, boolean needCheck) {
        List<WXCacheVO> configVOList;
        try {
            // content must be a JSON array of WXCacheVO; a parse failure is reported and leaves
            // holder unchanged.
            configVOList = JSON.parseArray(content, WXCacheVO.class);
        } catch (Throwable t) {
            LogUtils2.reportException(t);
            return;
        }
        if (CollectionUtils2.isCollectionEmpty(configVOList)) {
            return;
        }
        for (WXCacheVO configVO : configVOList) {
            boolean canPut = true;
            if (needCheck) {
                canPut = fileExists(configVO.fileUrl);
            }
            if (canPut) {
                // Entries are keyed by bundleId, so a later duplicate id replaces an earlier one.
                holder.put(configVO.bundleId, configVO);
            }
        }
    }

    public final void queryBundleInfoRemote(List<String> bundleIDs) {
        ListBundleRequest request = ListBundleRequest.create(bundleIDs);
        // The result is cast to a list of BundleResVO. HTTP errors are ignored, so no update is
        // started.
        request.queryArray(new ResponseCallback() {
            @Override
            public void onHttpSuccessResponse(int code, String message, Object result) {
                processBundleUpdates((List<BundleResVO>) result);
            }

            @Override
            public void onHttpErrorResponse(int code, String message, int errorCode, String errorMessage) {
            }
        });
    }


    /**
     * 根据服务端返回的bundle信息，触发需要更新的下载
     */
    public final void processBundleUpdates(List<BundleResVO> newBundleList) {
        if (CollectionUtils2.isCollectionEmpty(newBundleList)) {
            return;
        }
        for (BundleResVO bundleVO : newBundleList) {
            // A bundle that is already downloading is skipped, so repeated queries for one id
            // start only one download.
            if (loadingBundles.contains(bundleVO.bundleId)) {
                //已经处于下载队列
                continue;
            }
            //step1. 获取缓存，查看本地是否存在
            WXCacheVO cacheVO = journalCache.get(bundleVO.bundleId);
            // The journal entry takes priority over the asset config entry, and the md5 of
            // whichever is found is compared with the server's.
            if (cacheVO == null) {
                //step2. 获取本地基础配置
                cacheVO = configCache.get(bundleVO.bundleId);
            }

            //打印日志
            StringBuilder feed = new StringBuilder(128);
            if (cacheVO != null) {
                feed.append("weex\u6587\u4ef6\u89e6\u53d1\u66f4\u65b0");
                feed.append(",\u6587\u4ef6\u540d=");
                feed.append(cacheVO.bundleId);
                feed.append(",\u672c\u5730MD5=");
                feed.append(cacheVO.md5);
            } else {
                feed.append("weex\u6587\u4ef6\u89e6\u53d1\u66f4\u65b0");
            }
            //md5一致,直接跳过
            if (cacheVO != null && TextUtils.equals(cacheVO.md5, bundleVO.jsBundleMd5)) {
                feed.append("\u4e0e\u670d\u52a1\u5668\u8fd4\u56de\u7684\u4e00\u81f4\uff0c\u4e0d\u89e6\u53d1\u4e0b\u8f7d");
                FeedbackUtil.logAndSave(feed.toString());
                continue;
            }
            //触发下载
            loadingBundles.add(bundleVO.bundleId);
            feed.append(",\u540e\u7aefMD5=");
            feed.append(bundleVO.jsBundleMd5);
            feed.append(",\u89e6\u53d1\u4e0b\u8f7d");
            FeedbackUtil.logAndSave(feed.toString());
            // Downloads into the bundleId.temp path; BundleDownloadCallback later verifies this
            // file and moves it into place.
            DownloadUtil.downloadFile(bundleVO.jsBundleUrl, buildBundlePath(bundleVO.bundleId, true),
                    0, 3,
                    new BundleDownloadCallback(bundleVO), true);
        }
    }

    /**
     * 查看缓存中是否存在这个对象
     */
    public WXCacheVO getCachedBundle(String bundleId) {
        // Returns the journal entry as it stands before the query, possibly null, and without
        // checking its file; the remote query can only affect later calls.
        WXCacheVO cachedBundle = journalCache.get(bundleId);
        List<String> params = Collections.singletonList(bundleId);
        queryBundleInfoRemote(params);
        return cachedBundle;
    }

    /**
     * 加载对应bundle的js文件
     *
     * @param bundleId bundle文件名
     */
    public void loadPage(String bundleId, WeexPageCallback callback) {
        // A null callback skips local loading and only triggers the remote query.
        if (callback != null) {
            StringBuilder feed = new StringBuilder(128);
            feed.append("weex\u9875\u9762\u6e32\u67d3");
            feed.append(",\u6587\u4ef6\u540d=");
            feed.append(bundleId);
            feed.append(",md5=");
            WXCacheVO cacheVO = journalCache.get(bundleId);
            // A journal entry is used only while its file exists; otherwise the asset copy is
            // read. For example, if the journaled file was deleted, the asset copy is served if
            // configured, else onError runs.
            if (cacheVO != null && fileExists(cacheVO.fileUrl)) {
                //文件存在,读取下载的文件
                feed.append(cacheVO.md5);
                readJsFile(cacheVO.fileUrl, false, callback);
            } else {
                cacheVO = configCache.get(bundleId);
                if (cacheVO == null) {
                    //无法加载页面
                    callback.onError();
                } else {
                    readJsFile(cacheVO.fileUrl, true, callback);
                    feed.append(cacheVO.md5);
                }
            }
            // Registered even after onError. The next download of this bundle with loadType 1
            // calls onSuccess on it once and then removes it.
            addCallback(bundleId, callback);
            FeedbackUtil.logAndSave(feed.toString());
        }
        //触发远端判断
        List<String> params = Collections.singletonList(bundleId);
        queryBundleInfoRemote(params);
    }

    /**
     * 获取当期journal文件路径
     */
    public final String getJournalPath() {
        return StorageUtil.getBaseDirPath() + ".journal";
    }

    /**
     * 是否存在对应文件
     */
    public final boolean fileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * 读取weex js bundle文件
     *
     * @param path    文件url
     * @param isAsset 是否为asset文件
     */
    public final void readJsFile(final String path, final boolean isAsset, final WeexPageCallback callback) {
        // Asset paths skip the existence check. The read runs on a pool thread, so onSuccess
        // arrives off the main thread with an empty h5Url.
        if (isAsset || fileExists(path)) {
            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    String content;
                    if (isAsset) {
                        content = FileUtils.readAssetFile(path, AppContext.getContext());
                    } else {
                        content = FileUtils.readFile(path, AppContext.getContext());
                    }
                    callback.onSuccess(content, "");
                }
            }, "read-js-file");
        } else {
            // A journal file deleted between loadPage's check and here gets onError on the
            // caller's thread.
            callback.onError();
        }
    }

    /**
     * 记录bundle的等待回调
     */
    public final void addCallback(final String bundle, WeexPageCallback callback) {
        // Callbacks pile up per bundle, duplicates included, until dispatchCallbacks takes the
        // whole list.
        List<WeexPageCallback> list = pendingCallbacks.get(bundle);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(callback);
        pendingCallbacks.put(bundle, list);
    }

    /**
     * 通知触发的等待回调
     */
    public final void dispatchCallbacks(String bundleId, String content, String h5Url) {
        // Called on the main thread after a download. Every callback registered for the bundle
        // so far receives the new content once and is then removed.
        List<WeexPageCallback> list = pendingCallbacks.remove(bundleId);
        if (CollectionUtils2.isCollectionEmpty(list)) {
            return;
        }
        for (WeexPageCallback callback : list) {
            callback.onSuccess(content, h5Url);
        }
    }

    /**
     * 读取urlMapping文件
     */
    public final void fetchUrlMapping() {
        // The callback stays in pendingCallbacks, so a later urlMapping download with loadType 1
        // parses the mapping again and re-queries its prefetch list.
        loadPage("urlMapping", new WeexPageCallback() {
            @Override
            public void onSuccess(String content, String h5Url) {
                // Runs on a pool thread when read from storage, or on the main thread after a
                // download. Unparsable content sets mapConfig to null and stops.
                mapConfig = JsonUtil.parseObject(content, WXMapVO.class);
                if (mapConfig == null) {
                    return;
                }
                //step2.读取urlMapping.js的bundleList
                queryBundleInfoRemote(mapConfig.prefetchList);
            }

            @Override
            public void onError() {
                //not used
            }
        });
    }

    /**
     * 根据bundleId生成新的path路径
     */
    public final String buildBundlePath(String bundleId, boolean isTmp) {
        // For an id such as home, this is the base path plus home.temp while downloading, and the
        // base path plus home once saved.
        return StorageUtil.getBaseDirPath() + (isTmp ? bundleId + ".temp" : bundleId);
    }

    /**
     * In both readJsFile and dispatchCallbacks, the first argument of onSuccess receives the
     * bundle's JS content.
     */
    public interface WeexPageCallback {
        void onSuccess(String path, String h5Url);

        void onError();
    }

    /**
     * bundle下载回调
     */
    public class BundleDownloadCallback implements DownloadCallback {

        public BundleResVO bundle;

        public BundleDownloadCallback(BundleResVO bundle) {
            this.bundle = bundle;
        }

        @Override
        public boolean onDownloaded(final long downloadId, final File file) {
            // Each failure path clears the loading mark on the main thread, so a later query can
            // start the download again, and returns false.
            if (file == null || !file.exists()) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingBundles.remove(bundle.bundleId);
                    }
                });
                return false;
            }

            //验证MD5
            String newMd5 = CryptoUtil.getInstance().getFileMd5(file);
            // The downloaded file must match the server's jsBundleMd5 before it replaces anything.
            if (!TextUtils.equals(newMd5, bundle.jsBundleMd5)) {
                //md5匹配出错
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingBundles.remove(bundle.bundleId);
                    }
                });
                return false;
            }

            //删除老的文件
            File destBundleFile = new File(buildBundlePath(bundle.bundleId, false));
            if (destBundleFile.exists()) {
                destBundleFile.delete();
            }

            //将下载好的文件移动到指定地方
            final boolean success = FileUtils.saveBundleFile(file.getAbsolutePath(), bundle.bundleId);
            if (!success) {
                //移动失败
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        loadingBundles.remove(bundle.bundleId);
                    }
                });
                return false;
            }

            //下载成功,构造新的journal记录
            final WXCacheVO cacheVo = new WXCacheVO(bundle.bundleId, bundle.jsBundleMd5, buildBundlePath(bundle.bundleId, false));
            // Only loadType 1 reads the saved file, before posting to the main thread. Other load
            // types pass an empty string, which skips dispatch.
            final String bundleContent = bundle.loadType == 1 ?
                    FileUtils.readFile(destBundleFile.getAbsolutePath(), AppContext.getContext()) : "";
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    //将新记录替换journal缓存中的内容
                    journalCache.put(cacheVo.bundleId, cacheVo);
                    //序列化写入journal,写入文件
                    final List<WXCacheVO> list = new ArrayList<>(journalCache.values());
                    // The list was copied on the main thread, so the background write serializes a
                    // snapshot rather than the live map. A write failure is only reported.
                    BackgroundExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String content = JsonUtil.toJsonString(list, true);
                                FileUtils.writeFile(getJournalPath(), content);
                            } catch (Throwable e) {
                                LogUtils2.reportException(e);
                            }
                        }
                    });
                    //页面如果触发回调，则支持回调
                    if (!TextUtils.isEmpty(bundleContent)) {
                        dispatchCallbacks(bundle.bundleId, bundleContent, bundle.h5Url);
                    }
                    // The loading mark is cleared only after the journal entry is in place and
                    // callbacks have been served.
                    loadingBundles.remove(bundle.bundleId);
                }
            });
            return true;
        }

        @Override
        public void onFailed(final long downloadId, String url, Exception e) {
            // A failed download only clears the loading mark; pending callbacks stay registered
            // for a later successful download.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadingBundles.remove(bundle.bundleId);
                }
            });
        }
    }
}
