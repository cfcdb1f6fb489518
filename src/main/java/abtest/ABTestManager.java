/*
 * Fetches the A/B experiment config from the server and keeps the shared experiment list in
 * AbtConfigHolder current. queryConfig sends an ABTestConfigRequest with this object as its
 * callback. On success the returned experiments go into the holder and the whole model is cached
 * as JSON in module prefs. On error that cached copy is read back as a fallback, and in every case
 * the registered listeners are told the outcome. Login and logout events, received on the main
 * thread, each start a new query, and the user-config groups kept here can be read back as JSON
 * strings of their test ids.
 */
package abtest;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.hearttouch.hteventbus.EventBusManager;
import com.netease.yanxuan.abtest.model.ABTestGroupVO;
import com.netease.yanxuan.abtest.model.ABTestVO;
import com.netease.yanxuan.abtest2.model.ABTest2ConfigModel;
import com.netease.yanxuan.application.PageSelectable;
import com.netease.talnolor.common.util.LogUtil;
import com.netease.talnolor.common.talnolor.util.log.FeedbackLog;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;

import app.abtest.ABTestConfigRequest;
import app.setting.PrefsUtils;
import app.util.JsonUtil;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ht.org.greenrobot.eventbus2.Subscribe;

public class ABTestManager implements HttpCallback, PageSelectable {

    /**
     * Volatile so that a thread passing the unlocked check in getInstance sees a fully constructed
     * instance.
     */
    public static volatile ABTestManager instance;

    /**
     * Changed only under this object's lock. notifyListeners iterates a copy, so a listener that
     * removes itself in its callback does not disturb the loop.
     */
    public List<ABTestInfoListener> listeners = new ArrayList<>();

    /**
     * The A/B groups of the user config (app.userconfig.AbTestManager sets them); null until set.
     */
    public List<ABTestGroupVO> groups;
    /**
     * The error code of the last failed config query, as text; null while none failed.
     */
    public String loadErrorCode;

    /**
     * Prefs key, under moduleName, where the last successful config JSON is written and read back
     * when a query fails.
     */
    public String configCacheKey = "abt_config_cache";
    public static String moduleName = "abt_module";

    public ABTestManager() {
        EventBusManager.getInstance().register(this);
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once an instance exists, and
     * the inner check stops two racing threads from each creating one.
     */
    public static ABTestManager getInstance() {
        if (instance == null) {
            synchronized (ABTestManager.class) {
                if (instance == null) {
                    instance = new ABTestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加远程配置变更回调
     */
    public synchronized void addListener(ABTestInfoListener listener) {
        listeners.add(listener);
    }

    /**
     * 移除远程配置变更回调
     */
    public synchronized void removeListener(ABTestInfoListener listener) {
        listeners.remove(listener);
    }

    /**
     * Success calls pass 0 and "" as code and data. Error calls pass the HTTP error code and
     * message through unchanged. Null entries in the snapshot are skipped.
     */
    public void notifyListeners(boolean isSuccess, int code, String data) {
        List<ABTestInfoListener> listeners = new ArrayList<>(this.listeners);
        for (ABTestInfoListener listener : listeners) {
            if (listener != null) {
                listener.onABTestInfoUpdate(isSuccess, code, data);
            }
        }
    }

    /**
     * 请求AB实验配置
     */
    public void queryConfig() {
        // Passing this as the callback routes the response to onHttpSuccessResponse or
        // onHttpErrorResponse. The request's tid is written into a feedback-log banner, and the
        // success path logs the callback's tid in a matching banner.
        ABTestConfigRequest checkConfig = new ABTestConfigRequest();
        checkConfig.query(this);

        FeedbackLog.reportCrash(" \n ************************ \n 第" + checkConfig.getTid() + "号ABTest 开始    \n ******************************\n ");
    }

    /**
     * Identical to queryConfig; each call sends a new request.
     */
    public void refreshConfig() {
        queryConfig();
    }

    public List<ABTestGroupVO> getGroups() {
        return groups;
    }

    public void setGroups(List<ABTestGroupVO> groups) {
        this.groups = groups;
    }

    /**
     * The test ids of all groups as a JSON array, e.g. ["t1","t2"]; null while no groups are set.
     */
    public String getGroupTestTagsJson() {
        // Null means no groups were set. Groups that are set but carry no tests give "[]".
        if (groups == null) {
            return null;
        }
        List<String> testIds = new ArrayList<>();
        // Ids are appended group by group in list order, and duplicates are kept. For example,
        // groups [[t1,t2],[t2]] give ["t1","t2","t2"].
        for (ABTestGroupVO group : groups) {
            if (group != null && group.testIdList != null) {
                for (ABTestVO test : group.testIdList) {
                    testIds.add(test.getTestId());
                }
            }
        }
        return JSON.toJSONString(testIds);
    }

    /**
     * The groups of type 1 with their first test id, as a JSON array of {"groupId","testId"};
     * empty when there are none.
     */
    public String getTypeOneGroupsJson() {
        // Example: groups {type 1, id g1, tests [t1,t2]} and {type 2, id g2, tests [t3]} give
        // [{"groupId":"g1","testId":"t1"}]. Only the first test of each type-1 group is used.
        // LinkedHashMap keeps groupId before testId in the output.
        List<Map<String, String>> result = new ArrayList<>();
        if (groups != null) {
            for (ABTestGroupVO group : groups) {
                if (group != null && group.type == 1 && group.testIdList != null && !group.testIdList.isEmpty()) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("groupId", group.groupId);
                    item.put("testId", group.testIdList.get(0).getTestId());
                    result.add(item);
                }
            }
        }
        // No matching group yields "", not "[]". This differs from getGroupTestTagsJson, which
        // returns null only when groups is unset.
        return result.isEmpty() ? "" : JSON.toJSONString(result);
    }

    public String getLoadErrorCode() {
        return loadErrorCode;
    }

    @Override
    public void onHttpSuccessResponse(int tid, String taskName, Object jsonObject) {
        // The task name is compared with the request class name, so responses for any other task
        // that reach this callback are ignored.
        if (TextUtils.equals(ABTestConfigRequest.class.getName(), taskName)) {
            if (jsonObject instanceof ABTest2ConfigModel) {
                FeedbackLog.reportCrash(" \n ************************ \n 第" + tid + "号ABTest 请求回来   \n ******************************\n ");
                ABTest2ConfigModel model = (ABTest2ConfigModel) jsonObject;
                // The holder is updated before caching, so a failure while serialising or saving
                // leaves the fresh experiments in place and listeners still get success.
                AbtConfigHolder.getInstance().setExperiments(model.abts);
                try {
                    //缓存当前配置
                    String content = JsonUtil.toJsonSafe(model);
                    PrefsUtils.putModuleString(moduleName, configCacheKey, content);

                } catch (Exception e) {
                    LogUtil.reportError("ABTest2CheckConfigHttpTask Save Cache Failed" + e);
                }
                notifyListeners(true, 0, "");
            } else {
                // A response of any other type clears the experiments and reports failure with
                // code 0. The holder is still marked loaded, because setExperiments always sets
                // that flag.
                AbtConfigHolder.getInstance().setExperiments(null);
                notifyListeners(false, 0, "");
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int tid, String taskName, int errCode, String errMessage) {
        if (TextUtils.equals(ABTestConfigRequest.class.getName(), taskName)) {
            LogUtil.reportError("ABTest2CheckConfigHttpTask 请求失败" + " code=" + errCode + "; errorMsg=" + errMessage);
            // Kept as text of the HTTP error code for getLoadErrorCode.
            loadErrorCode = String.valueOf(errCode);
            //接口失败, 取缓存
            boolean isLocalAbtExisted = false;
            // The fallback applies the cached experiments only if the stored string is non-empty
            // and parses to a model. An empty string, a null parse result or a thrown exception
            // leaves isLocalAbtExisted false.
            try {
                String localAbtStr = PrefsUtils.getModuleString(moduleName, configCacheKey, "");
                if (!TextUtils.isEmpty(localAbtStr)) {
                    ABTest2ConfigModel localVO = JsonUtil.parseObject(localAbtStr, ABTest2ConfigModel.class);
                    if (localVO != null) {
                        isLocalAbtExisted = true;
                        AbtConfigHolder.getInstance().setExperiments(localVO.abts);
                    }
                }
            } catch (Exception e) {
                LogUtil.reportError("ABTest2CheckConfigHttpTask Get Cache Failed " + e);
            }

            // With no usable cache the experiments are cleared instead of keeping whatever list
            // was there before.
            if (!isLocalAbtExisted) {
                AbtConfigHolder.getInstance().setExperiments(null);
            }
            // Listeners get failure with the HTTP code even when cached experiments were applied.
            notifyListeners(false, errCode, errMessage);
        }
    }

    /**
     * Login and logout both trigger a full refetch. The subscription's thread mode delivers these
     * events on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        queryConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        queryConfig();
    }

    public interface ABTestInfoListener {
        /**
         * A/B 测试配置 回调
         */
        void onABTestInfoUpdate(boolean isSuccess, int errorCode, String errorMessage);
    }
}
