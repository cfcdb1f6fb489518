/*
 * Requests the CheckConfigV1 configuration for logged-in users and passes each successful
 * CheckConfigV1Model to every registered ConfigCheckListener. getInstance creates one shared
 * manager, and its constructor registers AppPraiseController as the first listener.
 * requestCheckConfig sends the request with the manager itself as callback.
 */
package app.userconfig;

import com.netease.yanxuan.config.AppPraiseController;
import com.netease.talnolor.httptask.config.CheckConfigV1Model;

import app.config2.CheckConfigV1Request;
import app.http.request.ResponseCallback;
import app.prefs.accessors.UserSession2;

import java.util.ArrayList;
import java.util.List;

public class ConfigCheckManager implements ResponseCallback {
    public List<ConfigCheckListener> listeners;

    public interface ConfigCheckListener {
        void onConfigChecked(CheckConfigV1Model model);
    }

    public ConfigCheckManager() {
        listeners = new ArrayList<>();
        //添加评分监听
        listeners.add(AppPraiseController.getInstance());
    }

    public static ConfigCheckManager INSTANCE;

    public static ConfigCheckManager getInstance() {
        if (null == INSTANCE) {
            synchronized (ConfigCheckManager.class) {
                if (null == INSTANCE) {
                    INSTANCE = new ConfigCheckManager();
                }
            }
        }
        return INSTANCE;
    }

    public void requestCheckConfig() {
        // Logged-out users send no request, so listeners get no callback at all.
        if (!UserSession2.isLoggedIn()) {
            return;
        }
        final CheckConfigV1Request request = new CheckConfigV1Request();
        request.query(this);
    }

    @Override
    public void onHttpErrorResponse(int requestType, String contentDesc, int errorCode, String errorMsg) {
        // Failures are matched here but produce no callback, so listeners only hear of successful
        // responses.
        if (CheckConfigV1Request.class.getName().equals(contentDesc)) {

        }
    }

    @Override
    public void onHttpSuccessResponse(int requestType, String contentDesc, Object result) {
        if (CheckConfigV1Request.class.getName().equals(contentDesc) &&
                result instanceof CheckConfigV1Model) {
            CheckConfigV1Model model = (CheckConfigV1Model) result;
            // Listeners run in the order they were added, AppPraiseController first.
            for (ConfigCheckListener listener : listeners) {
                listener.onConfigChecked(model);
            }
        }
    }
}
