/*
 * Holds one SDK session's settings, collected through Builder and written into static SDK state by
 * trigger. trigger resets cached data, records the app's target SDK version and sets the current
 * business and scene. It also registers exit handling and the caller's callback with ExitUtil,
 * loads the controller manifest, and picks the suggestion fragment class and response parser. It
 * ends by initializing the database with EpayDatabase. Callers build an instance and call trigger
 * with a Context before a flow starts, because ExitUtil stamps its events with the CoreData.biz
 * set here.
 */
package com.netease.epay.sdk;

import android.content.Context;

import com.netease.epay.sdk.base.core.CoreData;
import com.netease.epay.sdk.base.core.SdkExitKeeper;
import com.netease.epay.sdk.base.db.Database;
import com.netease.epay.sdk.base.db.DbHelper;
import com.netease.epay.sdk.base.model.EpayBiz;
import com.netease.epay.sdk.base.model.EpayScenes;
import com.netease.epay.sdk.base.network.HttpClient;
import com.netease.epay.sdk.base.network.IParseCallback;
import com.netease.epay.sdk.base.ui.SuggestActionFragment;
import com.netease.epay.sdk.base.util.LogicUtil;
import com.netease.epay.sdk.controller.ControllerRouter;
import com.netease.epay.sdk.core.EpayCallBack;
import com.netease.epay.sdk.host.HostChecker;

import app.epay.EpayDatabase;

import java.util.ArrayList;
import java.util.Map;

/**
 * sdk初始化的部分配置信息
 */
public class SdkInit {
    public EpayBiz biz;
    public EpayScenes scenes;
    public Class<? extends SuggestActionFragment> clazzSuggestion;
    public EpayCallBack callBack;
    public Map<String, String> ctrlManifest;
    public IParseCallback responseParser;

    /**
     * Fields are copied by reference, so later builder changes do not reach this instance, but the
     * manifest map itself is shared.
     */
    private SdkInit(Builder builder) {
        biz = builder.biz;
        scenes = builder.scenes;
        clazzSuggestion = builder.clazzSuggestion;
        callBack = builder.callBack;
        ctrlManifest = builder.ctrlManifest;
        responseParser = builder.responseParser;
    }

    /**
     * 配置项载入
     */
    public void trigger(Context context) {
        // Cached data is reset before the new business and scene are written.
        LogicUtil.resetCacheData();
        HostChecker.targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        CoreData.biz = biz;
        CoreData.scenes = scenes;
        SdkExitKeeper.setExitCallback(Constants.SDK_EXIT);
        // The callback is keyed by biz.type(), the same value ExitUtil later stamps on events, so
        // sendEvent can find it. biz must be non-null whenever callBack is set.
        ExitUtil.registerCallBack(biz, callBack);
        ControllerRouter.initCtrlManifest(ctrlManifest);
        NetCallback.clazzSuggestionFragment = clazzSuggestion;
        // Without a parser the one set earlier stays in place (the SDK's own ResponseParser when none
        // was set yet), while a null suggestion class above does overwrite.
        if (responseParser != null) {
            HttpClient.setParseCallback(responseParser);
        } else if (HttpClient.isCallbackNull()) {
            HttpClient.setParseCallback(new ResponseParser());
        }
        //数据库sdk内部初始化
        DbHelper.init(context, new ArrayList<Database>() {{
            add(new EpayDatabase());
        }});
    }

    public static class Builder {
        public EpayBiz biz;
        public EpayScenes scenes;
        public Class<? extends SuggestActionFragment> clazzSuggestion;
        public EpayCallBack callBack;
        public Map<String, String> ctrlManifest;
        public IParseCallback responseParser;

        /**
         * Nothing is validated, so unset fields reach trigger as null.
         */
        public SdkInit build() {
            return new SdkInit(this);
        }

        /**
         * Each setter returns this so calls can be chained before build.
         */
        public Builder setBiz(EpayBiz biz) {
            this.biz = biz;
            return this;
        }

        public Builder setScenes(EpayScenes scenes) {
            this.scenes = scenes;
            return this;
        }

        public Builder setCallBack(EpayCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setClazzSuggestion(Class<? extends SuggestActionFragment> clazzSuggestion) {
            this.clazzSuggestion = clazzSuggestion;
            return this;
        }

        public Builder setCtrlManifest(Map<String, String> ctrlManifest) {
            this.ctrlManifest = ctrlManifest;
            return this;
        }

        public Builder setResponseParser(IParseCallback responseParser) {
            this.responseParser = responseParser;
            return this;
        }
    }


}
