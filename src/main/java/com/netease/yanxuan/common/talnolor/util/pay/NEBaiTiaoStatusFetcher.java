/*
 * Keeps one app-wide record of the user's BaiTiao status plus a whitelist flag, held in a
 * ValueHolder and saved as JSON through RestorableData. The whitelist flag comes from
 * onUserCheckConfig. fetchStatus queries PayManager only when the user is logged in and
 * whitelisted, and each result or error overwrites the record. Logout clears both parts. Every
 * write goes through saveStatus, which persists the record and then updates the cache.
 */
package com.netease.yanxuan.common.talnolor.util.pay;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.hearttouch.hteventbus.EventBus;
import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.application.ApplicationModule;
import com.netease.talnolor.eventbus.LogoutEvent;
import com.netease.talnolor.httptask.userpage.userdetail.QuHuaCheckVO;
import com.netease.talnolor.httptask.userpage.userdetail.UserCheckConfigVO;

import app.account.UserSession;
import app.data.restore.RestorableData;
import app.feedback.log.FeedbackUtil;
import app.order.quickpay.BaiTiaoStatusListener;
import app.order.quickpay.PayManager;
import app.prefs.ValueHolder;
import app.userconfig.ConfigFetchManager;
import app.util3.JsonUtil;
import ht.org.greenrobot.eventbus2.Subscribe;
import ht.org.greenrobot.eventbus2.ThreadMode;

/**
 * 网易白条的状态是全局的，带持久化存储
 * <p>
 * 在任何地方都可以用！
 */

public class NEBaiTiaoStatusFetcher extends RestorableData implements ApplicationModule, ConfigFetchManager.ConfigListener {
    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * built instance.
     */
    private static volatile NEBaiTiaoStatusFetcher instance = null;
    private ValueHolder<InnerModel> cache;

    private NEBaiTiaoStatusFetcher() {
        super("NEBaiTiaoStatusFetcher");
        cache = new ValueHolder<>("NEBaiTiaoStatusFetcher", null, InnerModel.class);
        // Subscribes this singleton to LogoutEvent; the check avoids a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Stored JSON arrives through onRestored and fills the cache.
        restoreIfReady();
    }

    public static NEBaiTiaoStatusFetcher getInstance() {
        if (instance == null) {
            synchronized (NEBaiTiaoStatusFetcher.class) {
                if (instance == null) {
                    instance = new NEBaiTiaoStatusFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * 状态获取
     */
    public void fetchStatus(Context context, final BaiTiaoStatusListener callback) {
        // If the user is not logged in or not whitelisted, no query is made and the callback is
        // never called, so callers must not wait on it.
        if (UserSession.isLogin() && isInWhiteList()) {
            PayManager.getInstance().queryBaiTiaoStatus(context, new BaiTiaoStatusListener() {
                @Override
                public void onStatusLoaded(NEBaiTiaoStatusModel model) {
                    // The whitelist flag is read again from the cache at reply time, so a flag
                    // changed while the query ran is kept.
                    saveStatus(model, isInWhiteList());
                    if (callback != null) {
                        callback.onStatusLoaded(model);
                    }
                    FeedbackUtil.logAndSave("quhua status = " + ((model != null) ? model.status : "null"));
                }

                @Override
                public void onStatusError() {
                    // An error clears the stored status but keeps the whitelist flag.
                    saveStatus(null, isInWhiteList());
                    if (callback != null) {
                        callback.onStatusError();
                    }
                    FeedbackUtil.logAndSave("quhua status fetch failed");
                }
            }, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        // Logout drops both the status and the whitelist flag; the flag comes back with the next
        // onUserCheckConfig.
        saveStatus(null, false);
    }

    private boolean isInWhiteList() {
        InnerModel model = cache.get();
        return (model != null && model.isInWhiteList);
    }

    public NEBaiTiaoStatusModel getStatusModel() {
        InnerModel model = cache.get();
        return (model != null ? model.model : null);
    }

    @Override
    public void onUserCheckConfig(UserCheckConfigVO userCheckConfigVO) {
        QuHuaCheckVO quHuaCheckVO = userCheckConfigVO.quHua;
        // With no quHua section, the stored record is left as it was, while the log line below
        // still reports false.
        if (quHuaCheckVO != null) {
            // Keeps the current status model and replaces only the whitelist flag.
            saveStatus(getStatusModel(), quHuaCheckVO.open);
        }
        FeedbackUtil.logAndSave("quhua in whitelist: " + ((quHuaCheckVO != null && quHuaCheckVO.open) ? "true" : "false"));
    }

    @Override
    public boolean canRestore() {
        // Restores only while nothing is cached, so stored JSON never overwrites a newer in-memory
        // record.
        return cache.get() == null;
    }

    @Override
    public void onRestored(String value) {
        // Empty or unparsable JSON leaves the cache unset.
        if (!TextUtils.isEmpty(value)) {
            InnerModel model = JsonUtil.parseObject(value, InnerModel.class);
            if (model != null) {
                cache.set(model);
            }
        }
    }

    /**
     * Each save builds a fresh record, so callers pass both parts; for example, saveStatus(null,
     * true) keeps the user whitelisted but forgets the status.
     */
    private void saveStatus(NEBaiTiaoStatusModel model, boolean isInWhiteList) {
        InnerModel innerModel = new InnerModel();
        innerModel.isInWhiteList = isInWhiteList;
        innerModel.model = model;
        save(JSONObject.toJSONString(innerModel));
        cache.set(innerModel);
    }

    private static final class InnerModel extends BaseModel {
        public boolean isInWhiteList;
        public NEBaiTiaoStatusModel model;
    }
}
