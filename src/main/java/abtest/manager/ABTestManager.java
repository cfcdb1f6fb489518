/*
 * Singleton that fetches the experiment config, stores it in ABTestConfigStore and passes the
 * outcome to registered listeners. Fetches start from requestConfig, which the login and logout
 * events on the event bus also trigger. The instance registers itself on that bus when it is
 * constructed. Both HTTP callbacks accept only responses keyed by the request class name. They
 * write the store before notifying, so listeners read the new state. Registration is synchronized,
 * and notification iterates a snapshot, so listeners may add or remove themselves inside a
 * callback.
 */
package abtest.manager;

import android.text.TextUtils;

import com.netease.yanxuan.abtest2.model.ABTest2ConfigModel;
import com.netease.talnolor.eventbus.LogInEvent;
import com.netease.talnolor.eventbus.LogoutEvent;

import com.netease.hearttouch.hteventbus.EventBusManager;
import app.http.request.ResponseCallback;
import abtest.request.ABTestConfigRequest;
import com.netease.hearttouch.hthttp.HttpCallback;
import app.util3.LogUtils2;
import ht.org.greenrobot.eventbus2.Subscribe;

import ht.org.greenrobot.eventbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * ab测试的管理类，负责调用AB测试服务并获取响应结果，进行数据分发
 *
 */

public class ABTestManager implements ResponseCallback, HttpCallback {

    public interface ABTestListener {
        /**
         * @param success 结果是否请求成功
         * @param code 错误码
         * @param msg 错误信息
         */
        void onABTestInfoUpdate(boolean success, int code, String msg);
    }

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    public static volatile ABTestManager instance;
    /**
     * Guarded by this manager's lock. Duplicates are allowed, so a listener added twice is called
     * twice per update.
     */
    public List<ABTestListener> listeners;

    public ABTestManager() {
        listeners = new ArrayList<>();
        EventBusManager.getDefault().register(this);
    }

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

    public synchronized void addListener(ABTestListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(ABTestListener listener) {
        // ArrayList.remove drops only the first occurrence.
        listeners.remove(listener);
    }

    public void notifyListeners(boolean success, int code, String msg) {
        List<ABTestListener> clone;
        synchronized (this) {
            // Copied under the lock and iterated outside it, so callbacks run without holding the
            // lock.
            clone = new ArrayList<>(listeners);
        }
        for (ABTestListener item : clone) {
            if (null != item) {
                item.onABTestInfoUpdate(success, code, msg);
            }
        }
    }

    /**
     * 直接请求ab测试配置信息，数据拉取完成后更新缓存，通知监听者
     */
    public void requestConfig() {
        // A new request per call, with this manager receiving its response.
        ABTestConfigRequest abTestConfigRequest = new ABTestConfigRequest();
        abTestConfigRequest.query(this);
    }

    /**
     * Delivered on the main thread. It refetches because the config depends on who is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogoutEvent event) {
        requestConfig();
    }

    @Override
    public void onHttpErrorResponse(int taskType, String key, int errorCode, String errorMsg) {
        // Other requests may report to this callback, so only this request's class-name key is
        // handled.
        if (TextUtils.equals(ABTestConfigRequest.class.getName(), key)) {
            LogUtils2.reportError("ABTest2CheckConfigHttpTask 请求失败 code=" + errorCode + "; errorMsg=" + errorMsg);
            // Clearing the config makes binders fall back to their default methods.
            ABTestConfigStore.getInstance().setExperiments(null);
            notifyListeners(false, errorCode, errorMsg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int taskType, String key, Object result) {
        if (TextUtils.equals(ABTestConfigRequest.class.getName(), key)) {
            if (result instanceof ABTest2ConfigModel) {
                ABTest2ConfigModel userStatus = (ABTest2ConfigModel) result;
                ABTestConfigStore.getInstance().setExperiments(userStatus.abts);
                notifyListeners(true, 0, "");
            } else {
                ABTestConfigStore.getInstance().setExperiments(null);
                notifyListeners(false, 0, "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LogInEvent event) {
        requestConfig();
    }
}
