/*
 * Fetches an A/B test configuration over HTTP and hands the received groups to
 * abtest.ABTestManager. It keeps only a Boolean saying whether the last fetch succeeded, persisted
 * through RestorableData under the key passed to super. requestConfig sends the request with this
 * object as callback, and both response methods filter on contentDesc before funnelling into
 * notifyResult. notifyResult stores and saves the outcome and calls each registered listener. On
 * the first result in the process it also starts YsfManager.queryKefuSwitch and the unread-count
 * fetch.
 */
package app.userconfig;

import android.text.TextUtils;

import com.netease.yanxuan.abtest.model.ABTestConfigModel;

import abtest.ABTestManager;
import app.chat.message.UnreadMsgCountManager;
import app.chat.message.YsfManager;
import app.config2.AbTestConfigRequest;
import app.data.restore.RestorableData;
import app.http.request.ResponseCallback;
import app.util3.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class AbTestManager extends RestorableData implements ResponseCallback {
    public List<AbTestListener> listeners = new ArrayList<>();
    /**
     * Null until a result is restored or reported; after that it is true only if the last reported
     * fetch succeeded, and it is not an A/B value itself.
     */
    public Boolean configValue;
    /**
     * Static, so it is shared by every instance and flips to false on the first notifyResult call,
     * whether that call reports success or failure.
     */
    public static boolean firstResult = true;

    public interface AbTestListener {
        void onUpdateResult(boolean success, int errorCode, String errorMsg);
    }

    public AbTestManager() {
        super("ABTestConfigManager");
        restoreIfReady();
    }

    public static AbTestManager instance;

    public static AbTestManager getInstance() {
        if (instance == null) {
            synchronized (AbTestManager.class) {
                if (instance == null) {
                    instance = new AbTestManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean canRestore() {
        // Allows a restore only while nothing is held, so a stored value does not overwrite one
        // already set by notifyResult.
        return configValue == null;
    }

    @Override
    public void onRestored(String content) {
        if (!TextUtils.isEmpty(content)) {
            // Content is the text written by save in notifyResult; Boolean.parseBoolean gives true
            // only for "true" ignoring case, and empty content leaves configValue null.
            configValue = Boolean.parseBoolean(content);
        }
    }

    public void addListener(AbTestListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AbTestListener listener) {
        listeners.remove(listener);
    }

    /**
     * @return AB 配置值
     */
    public Boolean getConfigValue() {
        return configValue;
    }

    public void notifyResult(boolean success, int errorCode, String errorMsg) {
        this.configValue = success;
        // 保存
        save(String.valueOf(success));

        // Listeners that add or remove themselves inside onUpdateResult change only the next
        // notification, not this loop.
        List<AbTestListener> tempList = new ArrayList<>(listeners); //避免 CONCURRENT_MODIFY
        for (AbTestListener listener : tempList) {
            if (listener != null) {
                listener.onUpdateResult(success, errorCode, errorMsg);
            }
        }
        if (AbTestManager.firstResult) {
            AbTestManager.firstResult = false;
            YsfManager.queryKefuSwitch();
            UnreadMsgCountManager.getInstance().fetchUnreadCount(null);
        }
    }

    /**
     * 请求config配置
     */
    public void requestConfig() {
        final AbTestConfigRequest request = new AbTestConfigRequest();
        // The response comes back through onHttpSuccessResponse or onHttpErrorResponse on this
        // object.
        request.query(this);
    }

    @Override
    public void onHttpErrorResponse(int requestType, String contentDesc, int errorCode, String errorMsg) {
        // Only responses whose contentDesc names AbTestConfigRequest are handled; anything else is
        // dropped without notifying listeners.
        if (TextUtils.equals(AbTestConfigRequest.class.getName(), contentDesc)) {
            notifyResult(false, errorCode, errorMsg);
            LogUtils2.reportError("ABTestCheckConfigHttpTask 请求失败。 code=" + errorCode + "； errorMsg=" + errorMsg);
        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String contentDesc, Object result) {
        if (TextUtils.equals(AbTestConfigRequest.class.getName(), contentDesc) && result instanceof ABTestConfigModel) {
            ABTestConfigModel configModel = (ABTestConfigModel) result;
            // dataStatus 0 means a usable body, and the groups are installed before listeners hear
            // of success; any other status reports failure with error code 0 and an empty message.
            if (configModel.dataStatus == 0) {
                ABTestManager.getInstance().setGroups(configModel.abtestConfig);
                notifyResult(true, 0, "");
            } else {
                notifyResult(false, 0, "");
                LogUtils2.reportError("ABTestCheckConfigHttpTask 请求出错。 dataStatus=" + configModel.dataStatus);
            }
        }
    }
}
