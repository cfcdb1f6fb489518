/*
 * Fetches one combined app config and spreads its sections across global settings and feature
 * managers. load builds the request from the downloaders in CONFIG_HANDLERS, and
 * onHttpSuccessResponse stores the model, applies its fields and routes each module section
 * through addResponse. Module sections are queued in pendingResponses until ready is true;
 * dispatchPending sets ready and runs the queue. The static getters read the stored model through
 * the singleton, and event-bus subscriptions refresh float icons on login, logout and gift events.
 */
package com.netease.yanxuan.config;

import android.text.TextUtils;

import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.db.talnolor.GlobalInfo;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.eventbus.NewGiftObtainedEvent;
import com.netease.talnolor.httptask.config.AosConfigVO;
import com.netease.talnolor.httptask.config.AppKeyConfigVO;
import com.netease.talnolor.httptask.config.CommonConfigRequestVO;
import com.netease.talnolor.httptask.config.CommonConfigResponseModel;
import com.netease.talnolor.httptask.config.CommonConfigResponseVO;
import com.netease.talnolor.httptask.config.GrayStyleConfigVO;
import com.netease.talnolor.httptask.config.IndexCommonConfigVO;
import com.netease.talnolor.httptask.config.GalroNexConfigVO;
import com.netease.talnolor.httptask.config.GalroNexSceneVO;
import com.netease.talnolor.common.talnolor.util.log.ConfigLog;
import com.netease.talnolor.module.activitydlg.others.GlobalTriggerDialogDisplayer;
import com.netease.yanxuan.module.activitydlg.others.TriggerDialogDisplayer;
import com.netease.yanxuan.module.floaticon.fund.FundBannerManager;
import com.netease.yanxuan.module.goods.activity.GoodsDetailActivity;

import ht.org.greenrobot.eventbus2.ThreadMode;

import ht.org.greenrobot.eventbus2.Subscribe;
import app.config3.AppHomeListOrderConfig;
import app.config3.AppSkinConfig;
import app.config3.ConfigDownloader;
import app.config3.CrmPopwindowConfig;
import app.config3.LocationDistrictConfig;
import app.floaticon.FloatIconManager;
import order.cartpromo.CommentEntryManager;
import app.galronex.GalroNexManager;
import app.ratelimit.RequestLimitManager;
import app.request.InnerPushManager;
import app.request.config.CheckConfigRequest;
import app.util3.CollectionUtils;
import prefetch.H5PrefetchManager;
import app.account.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import appkey.WeChatConfig;

public class ConfigManager implements HttpCallback, PageSelectable {
    
    /**
     * Config name to downloader; the name is both what collectRequestConfigs requests and how
     * addResponse routes a returned section. The iteration order of this HashMap is unspecified.
     */
    public static final Map<String, ConfigDownloader> CONFIG_HANDLERS = new HashMap<String, ConfigDownloader>() {{
        put(LocationDistrictConfig.getInstance().getConfigName(), LocationDistrictConfig.getInstance());
        put(CrmPopwindowConfig.getInstance().getConfigName(), CrmPopwindowConfig.getInstance());
        put(AppSkinConfig.getInstance().getConfigName(), AppSkinConfig.getInstance());
        put(AppHomeListOrderConfig.getInstance().getConfigName(), AppHomeListOrderConfig.getInstance());
    }};
    
    /**
     * Null until refreshH5WhiteSchemes first runs; after that it is replaced with a new set each
     * time.
     */
    public static Set<String> h5WhiteSchemes;

    /**
     * Module sections waiting for dispatchPending.
     */
    public List<PendingResponse> pendingResponses;
    /**
     * Decides whether module sections apply as they arrive; load sets it from its argument and
     * dispatchPending sets it to true.
     */
    public boolean ready = false;
    public static String deviceHash;
    public CommonConfigResponseModel responseModel;

    /**
     * Registering here means the singleton receives login, logout and gift events from the first
     * getInstance call on.
     */
    public ConfigManager() {
        EventBusManager.getInstance().register(this);
        pendingResponses = new ArrayList<>();
    }

    // 请求回来的配置中 H5 白名单是否不做限制
    public static boolean isH5NoLimit() {
        // Calling this through getInstance creates the manager if needed; it stays false until a
        // response with a no-limit white list is stored.
        return getInstance().responseModel != null && getInstance().responseModel.h5WhiteListVO != null
                && getInstance().responseModel.h5WhiteListVO.noLimit;
    }

    // 获取请求回来的置灰样式配置
    public static GrayStyleConfigVO getGrayStyleConfig() {
        // Null until a check-config response has been stored.
        if (getInstance().responseModel != null) {
            return getInstance().responseModel.grayStyleConfig;
        }
        return null;
    }

    // 请求回来的配置中是否关闭直播浮窗
    public boolean isLiveDisabled() {
        return responseModel != null && responseModel.liveDisabled;
    }

    public static ConfigManager instance = null;

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    public static void refreshH5WhiteSchemes() {
        Set<String> result = new HashSet<>();
        if (getInstance().responseModel != null && getInstance().responseModel.h5WhiteListVO != null
                && getInstance().responseModel.h5WhiteListVO.whiteSchemes != null) {
            for (String item : getInstance().responseModel.h5WhiteListVO.whiteSchemes) {
                if (item.contains("://")) {
                    item = item.split("://")[0];
                }
                item = item.toLowerCase();
                result.add(item);
            }
        }
        h5WhiteSchemes = result;
    }

    public static Set<String> getH5WhiteSchemes() {
        return h5WhiteSchemes;
    }

    public static String getDeviceHash() {
        return deviceHash;
    }

    @Override
    public void onHttpSuccessResponse(int code, String url, Object object) {
        if (CheckConfigRequest.class.getName().equals(url)) {
            // The model is stored before its fields are applied, so the static getters and
            // refreshH5WhiteSchemes see this response.
            CommonConfigResponseModel model = (CommonConfigResponseModel) object;
            responseModel = model;
            // A missing or invalid GalroNex config clears the manager's config with null rather
            // than keeping the old one.
            if (model.galroNexConfig != null && isValidGalroNex(model.galroNexConfig)) {
                GalroNexManager.getInstance().setConfig(model.galroNexConfig);
            } else {
                GalroNexManager.getInstance().setConfig(null);
            }
            if (model.aosConfig != null) {
                applyAosConfig(model.aosConfig);
            }
            GlobalInfo.setExchangeSwitch(model.exchangeConfig);
            // 评价相关配置
            CommentEntryManager.getInstance().config.copyRemoteValue(model.commentConfig);
            // 分享提示间隔
            if (model.shareToast != null) {
                GlobalInfo.setGoodsTopicPopFrequency(model.shareToast.interval);
            }
            // 商详分享提示弹层次数限制
            if (model.itemDetailConfig != null) {
                GlobalInfo.setItemSharePopLimit(model.itemDetailConfig.shareToastNum);
            }
            // 商详抢购按钮开关
            GoodsDetailActivity.refreshRushingBuySwitcher(model.requestLimitList);
            // 服务端限流配置
            RequestLimitManager.update(model.requestLimitList);
            // 各个子模块配置项
            if (!CollectionUtils.isEmpty(model.responseList)) {
                for (CommonConfigResponseVO response : model.responseList) {
                    addResponse(response, ready);
                }
            }
            // 按类型保存下发的 key 与 secret
            if (!CollectionUtils.isEmpty(model.appKeyConfig)) {
                // Only types 1, 3 and 4 are read: 1 and 4 set a key and secret, 3 sets only a key,
                // and other types are ignored; a later entry of the same type overwrites an
                // earlier one.
                for (AppKeyConfigVO appKey : model.appKeyConfig) {
                    if (appKey.type == 1) {
                        WeChatConfig.appKey = appKey.key;
                        WeChatConfig.appSecret = appKey.secret;
                    } else if (appKey.type == 3) {
                        WeChatConfig.sdkKey = appKey.key;
                    } else if (appKey.type == 4) {
                        WeChatConfig.serviceKey = appKey.key;
                        WeChatConfig.serviceSecret = appKey.secret;
                    }
                }
            }
            // 配置点弹窗
            TriggerDialogDisplayer.getInstance().setTriggerConfig(model.triggerPointConfig);
            IndexCommonConfigVO indexConfig = model.indexConfig;
            if (indexConfig != null) {
                // 推荐请求间隔
                if (indexConfig.rcmdDynamicCardTime >= 0) {
                    GlobalInfo.setIndexReqRcmdIntv(indexConfig.rcmdDynamicCardTime);
                }
                GlobalInfo.setBackToIndexRefreshInterval(model.indexConfig.indexRefreshTime);
                InnerPushManager.getInstance().setDelay(model.indexConfig.inSitePushTime);
            } else {
                GlobalInfo.setBackToIndexRefreshInterval(0);
            }
            // 到达配置
            GlobalTriggerDialogDisplayer.INSTANCE.saveConfig(model.reachConfig);
            FundBannerManager.INSTANCE.setTriggerPointConfig(model.reachConfig);
            deviceHash = model.deviceHash;
            // Only a value of exactly 1 bans; 0, 2 or any other value allows.
            GlobalInfo.setBanSetLauncherIcon(model.banProIcon == 1);
            refreshH5WhiteSchemes();
        }
    }

    /**
     * The caller guarantees a non-null config. Equal start and end times pass; the config also
     * needs at least one scene, and a single scene missing its scheme URL, title or contents
     * rejects the whole config.
     */
    public final boolean isValidGalroNex(GalroNexConfigVO galroNexConfig) {
        if (galroNexConfig.startTime > galroNexConfig.endTime) {
            return false;
        }
        if (CollectionUtils.isEmpty(galroNexConfig.sceneList)) {
            return false;
        }
        for (GalroNexSceneVO scene : galroNexConfig.sceneList) {
            if (TextUtils.isEmpty(scene.schemeUrl) || TextUtils.isEmpty(scene.title) || CollectionUtils.isEmpty(scene.contents)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks every registered downloader for its request part and leaves out any downloader that
     * returns null.
     */
    public final List<CommonConfigRequestVO> collectRequestConfigs() {
        List<CommonConfigRequestVO> list = new ArrayList<>();
        for (Map.Entry<String, ConfigDownloader> entry : CONFIG_HANDLERS.entrySet()) {
            CommonConfigRequestVO requestVO = entry.getValue().createRequest();
            if (requestVO != null) {
                list.add(requestVO);
            }
        }
        return list;
    }

    /**
     * Sections without a name are dropped. A name with no handler is not queued, but with
     * withApply true it still dispatches anything already queued; two sections with the same name
     * are both queued and run in arrival order.
     */
    public void addResponse(CommonConfigResponseVO response, boolean withApply) {
        if (response == null || response.configName == null) {
            return;
        }
        ConfigDownloader handler = CONFIG_HANDLERS.get(response.configName);
        if (handler != null) {
            pendingResponses.add(new PendingResponse(handler, response));
        }
        if (withApply) {
            dispatchPending();
        }
    }

    /**
     * Sets ready first so later addResponse calls from the response loop run immediately; clearing
     * afterwards ensures each queued section runs once.
     */
    public void dispatchPending() {
        ready = true;
        for (PendingResponse pendingResponse : pendingResponses) {
            pendingResponse.run();
        }
        pendingResponses.clear();
    }

    /**
     * With false, module sections wait for dispatchPending; with true they apply as they arrive.
     * The dispatcher request, config logging and icon fetch run regardless of this request's
     * result.
     */
    public void load(boolean withApply) {
        new CheckConfigRequest(collectRequestConfigs()).query(this);
        ready = withApply;
        CheckConfigDispatcher.getInstance().requestConfig();
        // 打印各配置信息
        ConfigLog.logConfigInfos(CONFIG_HANDLERS.values());
        FloatIconManager.getInstance().requestIcons();
    }

    /**
     * Login and logout both refresh float icons and pass the current cookie map to H5 prefetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // 同步浮标配置
        FloatIconManager.getInstance().requestIcons();
        H5PrefetchManager.getInstance().applyParams(UserSession.getCookieMap());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        // 同步浮标配置
        FloatIconManager.getInstance().requestIcons();
        H5PrefetchManager.getInstance().applyParams(UserSession.getCookieMap());
    }

    /**
     * Gift events refresh icons only and leave H5 prefetch parameters unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewGiftObtainedEvent event) {
        // 同步浮标配置
        FloatIconManager.getInstance().requestIcons();
    }

    /**
     * Failures leave responseModel and every applied setting at their previous values.
     */
    @Override
    public void onHttpErrorResponse(int tid, String className, int errorCode, String errorMsg) {
    }

    public final void applyAosConfig(AosConfigVO aosConfig) {
        // 沉浸式状态栏
        GlobalInfo.setStatusBarSwitch(aosConfig.enableStatusbarImmerse);
    }

    /**
     * Pairs a downloader with its section so dispatchPending can apply it later; a null handler
     * makes run do nothing.
     */
    public static class PendingResponse implements Runnable {
        public ConfigDownloader handler;
        public CommonConfigResponseVO response;

        public PendingResponse(ConfigDownloader handler, CommonConfigResponseVO response) {
            this.handler = handler;
            this.response = response;
        }

        @Override
        public void run() {
            if (handler != null) {
                handler.handleResponse(response);
            }
        }
    }
}
