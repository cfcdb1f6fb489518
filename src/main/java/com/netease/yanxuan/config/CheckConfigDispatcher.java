/*
 * Requests the check-config endpoint for logged-in users and passes a successful
 * CheckConfigV1Model to each registered listener in list order. The constructor registers
 * AppPraiseController as the listener, so creating the dispatcher also creates that controller.
 */
package com.netease.yanxuan.config;

import app.request.config.CheckConfigV1Request;

import com.netease.hearttouch.hthttp.HttpCallback;
import com.netease.talnolor.httptask.config.CheckConfigV1Model;

import java.util.ArrayList;
import java.util.List;

import app.account.UserSession;

public class CheckConfigDispatcher implements HttpCallback {

    public interface CheckConfigListener {
        void onConfigChecked(CheckConfigV1Model model);
    }

    public List<CheckConfigListener> listeners;
    public static CheckConfigDispatcher instance;
    public static CheckConfigDispatcher getInstance() {
        if (instance == null) {
            synchronized (CheckConfigDispatcher.class) {
                if (instance == null) {
                    instance = new CheckConfigDispatcher();
                }
            }
        }
        return instance;
    }

    public CheckConfigDispatcher() {
        listeners = new ArrayList<>();
        listeners.add(AppPraiseController.getInstance());
    }

    public void requestConfig() {
        // Logged-out users send no request, so listeners keep whatever they last received.
        if (UserSession.isLogin()) {
            CheckConfigV1Request request = new CheckConfigV1Request();
            request.query(this);
        }
    }

    @Override
    public void onHttpSuccessResponse(int code, String url, Object object) {
        // Responses are matched by request class name and payload type; any other response
        // delivered here is ignored.
        if (CheckConfigV1Request.class.getName().equals(url) && object instanceof CheckConfigV1Model) {
            for (CheckConfigListener listener :  listeners) {
                listener.onConfigChecked((CheckConfigV1Model) object);
            }
        }
    }

    @Override
    public void onHttpErrorResponse(int code, String url,  int errorCode, String errorMsg) {
        if (CheckConfigV1Request.class.getName().equals(url)) {

        }
    }
}
