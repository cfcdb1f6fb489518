/*
 * Keeps the last downloaded multi-tab configuration and answers questions from it: the validated
 * tab setup for a page, the loading image address, and whether a URL is on the loading or
 * dark-background whitelist. Pages are matched by a key built from the host and extension-less
 * path found in the page URL's url query parameter. The last download time lives in XCachePrefs,
 * apart from the in-memory config, which setConfig replaces and trims.
 */
package app.h5config;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.yanxuan.module.base.webview.WebViewMetrics;
import com.netease.yanxuan.module.multipletab.model.GlobalConfigModel;
import com.netease.yanxuan.module.multipletab.model.H5PageConfigModel;
import com.netease.yanxuan.module.multipletab.model.MultiplePageConfigModel;
import com.netease.yanxuan.module.multipletab.model.TopTabsModel;

import app.gallery.ImageHelper;
import app.util3.CollectionUtils;
import app.xcache.XCachePrefs;

import app.text2.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * H5多页签配置管理类
 */
public class H5ConfigStore {

    //H5多页签配置
    public H5PageConfigModel config;

    /**
     * XCachePrefs key for the last download time.
     */
    private static final String LAST_CONFIG_TIME = "last_h5_config_time";


    /**
     * 获取上一次多页签配置下载的时间
     */
    public static long getLastConfigTime() {
        // -1 is the fallback value, which the loader's isExpired reads as never downloaded.
        return XCachePrefs.getXCacheLong(LAST_CONFIG_TIME, -1);
    }

    /**
     * 保存上一次多页签配置下载的时间
     */
    public static void saveLastConfigTime(long t) {
        XCachePrefs.putXCacheLong(LAST_CONFIG_TIME, t);
    }


    /**
     * 获取多页签配置
     */
    public MultiplePageConfigModel getMultiplePageConfig(String pageUrl) {
        // Null unless the page key maps to a config with topTabConfig and tabs. Metric 5 marks a
        // found page config, 4 each dropped tab. Kept tabs need a url; type 1 also needs tabName,
        // type 2 both images, other types are dropped. Example: three tabs where a type-2 tab
        // lacks activeImage leave two, and the model is returned.
        if (TextUtils.isEmpty(pageUrl) || config == null || CollectionUtils.isMapEmpty(config.pageConfig)) {
            return null;
        }
        String pageKey = parsePageKey(pageUrl);
        if (TextUtils.isEmpty(pageKey)) {
            return null;
        }
        MultiplePageConfigModel model = config.pageConfig.get(pageKey);
        if (model == null) {
            return null;
        }
        WebViewMetrics.reportMultiTabEvent(5);
        if (model.topTabConfig == null) {
            return null;
        }
        if (CollectionUtils.isEmpty(model.topTabs)) {
            return null;
        }
        List<TopTabsModel> list = new ArrayList<>();
        int count = model.topTabs.size();
        //页签数量不在2~3个之间时上报
        if (count < 2 || count > 3) {
            WebViewMetrics.reportMultiTabEvent(3);
        }
        //type 1为文字页签，2为图片页签
        for (int i = 0; i < count; i++) {
            TopTabsModel tab = model.topTabs.get(i);
            if (TextUtils.isEmpty(tab.url)) {
                WebViewMetrics.reportMultiTabEvent(4);
                continue;
            }
            if (tab.type == 1 && TextUtils.isEmpty(tab.tabName)) {
                WebViewMetrics.reportMultiTabEvent(4);
                continue;
            }
            if (tab.type == 2 && (TextUtils.isEmpty(tab.defaultImage) || TextUtils.isEmpty(tab.activeImage))) {
                WebViewMetrics.reportMultiTabEvent(4);
                continue;
            }
            if (tab.type == 1 || tab.type == 2) {
                list.add(tab);
            } else {
                //数据项有问题
                WebViewMetrics.reportMultiTabEvent(4);
            }
        }
        // The trimmed list replaces topTabs in the stored model itself, so later calls start from
        // the kept tabs.
        model.topTabs = list;
        if (CollectionUtils.sizeOf(list) >= 1) {
            //配置数低于1项不生效
            return model;
        }
        return null;
    }

    /**
     * 获取自定义的loading图标地址
     */
    public String getLoadingViewUrl() {
        // May be null after sanitizeLoadingUrl cleared it.
        if (config != null && config.globalConfig != null) {
            return config.globalConfig.h5LoadingViewUrl;
        }
        return null;
    }

    /**
     * 解析H5页面的key
     */
    public String parsePageKey(String pageUrl) {
        // Decodes the URL, drops everything from the first '#', and reads only the first query
        // parameter, which must be named url. Its value is parsed and the key is host plus path
        // with the last extension cut off: host h and path /a/index.html give h/a/index. Any other
        // shape, or a decoding error, gives "".
        if (TextUtils.isEmpty(pageUrl)) {
            return "";
        }
        try {
            pageUrl = URLDecoder.decode(pageUrl, "UTF-8");
            String[] infoSplit = pageUrl.split("#");
            // Happens when the string is only '#' characters, because split drops trailing empty
            // parts.
            if (infoSplit.length == 0) {
                return "";
            }
            pageUrl = infoSplit[0];
            String[] urlSplit = pageUrl.split("\\?");
            if (urlSplit.length < 2) {
                return "";
            }
            pageUrl = urlSplit[1];
            urlSplit = pageUrl.split("=");
            if (urlSplit.length > 1) {
                if (urlSplit[0].equals("url")) {
                    Uri uri = Uri.parse(urlSplit[1]);
                    String path = uri.getPath();
                    int index = path.lastIndexOf('.');
                    // With no dot in the path the whole path is kept.
                    if (index < 0) {
                        return uri.getHost() + path;
                    } else {
                        //去掉.后缀的地址，例如/m/subject/comm100/index.html
                        return uri.getHost() + path.substring(0, path.lastIndexOf('.'));
                    }

                }
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return "";
        }
        return "";
    }


    /**
     * 判断地址是否在loading白名单中
     */
    public boolean isLoadingWhiteListed(String url) {
        // Exact, case-sensitive match against each non-empty whitelist entry; false with no
        // config, no globalConfig or an empty list.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        url = StringUtils2.nullToEmpty(url);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (config != null && config.globalConfig != null) {
            List<String> resultList = config.globalConfig.loadingWhiteList;
            if (CollectionUtils.isEmpty(resultList)) {
                return false;
            }
            for (String whiteUrl : resultList) {
                if (TextUtils.isEmpty(whiteUrl)) {
                    continue;
                }
                whiteUrl = StringUtils2.nullToEmpty(whiteUrl);
                if (TextUtils.isEmpty(whiteUrl)) {
                    continue;
                }
                if (url.equals(whiteUrl)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断地址是否在容器背景色深色白名单中
     */
    public boolean isBgColorWhiteListed(String url) {
        // Same exact match as isLoadingWhiteListed, against bgColorWhiteList.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        url = StringUtils2.nullToEmpty(url);
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (config != null && config.globalConfig != null) {
            List<String> results = config.globalConfig.bgColorWhiteList;
            if (CollectionUtils.isEmpty(results)) {
                return false;
            }
            for (String result : results) {
                if (TextUtils.isEmpty(result)) {
                    continue;
                }
                result = StringUtils2.nullToEmpty(result);
                if (TextUtils.isEmpty(result)) {
                    continue;
                }
                if (url.equals(result)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void sanitizeLoadingUrl() {
        // Needs config and globalConfig non-null, which setConfig checks. An empty address or
        // empty loadingWhiteList leaves the address as it is; otherwise a .gif or .GIF address is
        // kept and prefetched into the bitmap cache, and any other becomes null. Example: with a
        // non-empty whitelist, x.png becomes null and x.gif stays.
        String url = config.globalConfig.h5LoadingViewUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (CollectionUtils.isEmpty(config.globalConfig.loadingWhiteList)) {
            return;
        }
        if (url.endsWith(".gif") || url.endsWith(".GIF")) {
            ImageHelper.prefetchToBitmapCache(url);
            return;
        }
        config.globalConfig.h5LoadingViewUrl = null;
    }

    public void setConfig(H5PageConfigModel config) {
        // A null model is ignored, so the previous config stays in place.
        if (config == null) {
            return;
        }
        this.config = config;
        if (config.globalConfig != null) {
            sanitizeLoadingUrl();
        }
    }

    public static final class StoreHolder {
        /**
         * INSTANCE is created when getInstance first touches this class.
         */
        public static final H5ConfigStore INSTANCE = new H5ConfigStore();
    }

    public H5ConfigStore() {
    }


    /**
     * 单例获取对象
     */
    public static H5ConfigStore getInstance() {
        return StoreHolder.INSTANCE;
    }

    /**
     * 获取多页签配置
     */
    public H5PageConfigModel getConfig() {
        // Null until setConfig has received a model.
        return config;
    }

    /**
     * 是否开启了多页签功能
     */
    public boolean isEnabled() {
        return false;
    }
}
