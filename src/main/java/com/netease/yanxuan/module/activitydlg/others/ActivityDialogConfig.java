/*
 * Holds the server-distributed popup trigger configuration and answers whether a page url or
 * scheme is one of its triggers. Construction starts loadConfig on a background executor. That
 * reads the cached config file if it exists, or the bundled asset otherwise, and parses it into
 * PopwindowConfigModel. Until loading finishes, or if it fails, popwindowConfig stays null and
 * hasTriggerMatch returns false for every call.
 */
package com.netease.yanxuan.module.activitydlg.others;

import android.text.TextUtils;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.application.AppContext;
import com.netease.talnolor.common.util.LogUtil;

import app.config3.CrmPopwindowConfig;
import app.util4.StringUtil2;
import app.task.BackgroundExecutor;
import app.util.JsonUtil;
import app.util.UrlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ActivityDialogConfig {

    /* 对应分发的JSON配置信息 */
    public PopwindowConfigModel popwindowConfig;

    public ActivityDialogConfig() {
        // Loading is asynchronous, so the constructor returns before the config exists; any
        // failure is reported and leaves popwindowConfig null.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    loadConfig();
                } catch (Exception e) {
                    LogUtil.reportException(e);
                }
            }
        });
    }

    /**
     * Returns the newest downloaded config file, or null when it does not exist so that loadConfig
     * falls back to the bundled asset.
     */
    public final File getCacheFile() {
        File newestConfig = CrmPopwindowConfig.getInstance().getConfigFile();
        if (newestConfig.exists()) {
            return newestConfig;
        }
        return null;
    }

    /**
     * 获取配置参数，初始化的时候调用一次
     */
    public final void loadConfig() throws IOException {
        InputStream inputStream;
        File cacheFile = getCacheFile();
        if (cacheFile != null) {
            inputStream = new FileInputStream(cacheFile);
        } else {
            inputStream = AppContext.getContext().getAssets().open("crmPopwindowConfig.json");
        }
        // The stream is decoded as UTF-8 before it is logged and parsed.
        String json = StringUtil2.readStream(inputStream, "UTF-8");
        LogUtil.logInfoChunked("crmConfig", json);
        popwindowConfig = JsonUtil.parseObject(json, PopwindowConfigModel.class);
    }

    /**
     * 判断弹窗是否为server端配置的的弹窗
     */
    public boolean hasTriggerMatch(String url, String scheme) {
        boolean match = false;
        // Returns false before the config has loaded and when both inputs are empty, so empty page
        // data never matches a wildcard trigger.
        if (popwindowConfig == null || (TextUtils.isEmpty(url) && TextUtils.isEmpty(scheme))) {
            return match;
        }
        if (popwindowConfig.v1Triggers != null) {
            // Example: with triggers [{url:"/a", scheme:""}], a call with url "/a" matches on the
            // first trigger whatever scheme it passes.
            for (NewTriggerPoint triggerPoint : popwindowConfig.v1Triggers) {
                // An empty url or scheme in a trigger is a wildcard, and the first matching
                // trigger wins. A trigger with an empty url and a set scheme matches any page url
                // whose scheme passes UrlUtil.isUrlEqual. A trigger with both empty matches every
                // call.
                match = (TextUtils.isEmpty(triggerPoint.url) || TextUtils.equals(triggerPoint.url, url))
                        && (TextUtils.isEmpty(triggerPoint.scheme) || UrlUtil.isUrlEqual(triggerPoint.scheme, scheme, false, true));
                if (match) {
                    break;
                }
            }
        }
        return match;
    }

    public static class PopwindowConfigModel extends BaseModel {
        @Deprecated
        public List<String> schemeMd5;
        @Deprecated
        public List<String> urlMd5;
        /**
         * Only this list is consulted by hasTriggerMatch.
         */
        public List<NewTriggerPoint> v1Triggers;

        /**
         * Private constructor; instances come from JSON parsing in loadConfig.
         */
        private PopwindowConfigModel() {
        }
    }

    public static class NewTriggerPoint extends BaseModel {
        public String url;
        public String scheme;

        private NewTriggerPoint() {
        }
    }


}
