/*
 * Handles the server's answer to a login request, taking one of two paths chosen by the channel
 * flag given at construction. On the push path the response is acted on only while the SDK status
 * is LOGINING. The result code goes to the push client, a successful login saves the client IP and
 * sends a sync request, and the list of other online clients is stored or cleared. On the UI path
 * only the result code is forwarded to the UI core.
 */
package com.qiyukf.nimlib.push.biz.handler;

import com.qiyukf.nimlib.SDKState;
import com.qiyukf.nimlib.biz.OnlineClientImpl;
import com.qiyukf.nimlib.biz.UICore;
import com.qiyukf.nimlib.biz.UserPreferences;
import com.qiyukf.nimlib.biz.constant.ISyncService;
import com.qiyukf.nimlib.biz.handler.BaseResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.push.PushClient;
import com.qiyukf.nimlib.push.UserSession;
import com.qiyukf.nimlib.push.biz.request.SyncRequest;
import com.qiyukf.nimlib.push.biz.response.LoginResponse;
import com.qiyukf.nimlib.push.packet.marshal.Property;
import com.qiyukf.nimlib.sdk.StatusCode;

import java.util.ArrayList;

/**
 * 服务器对登录请求的响应处理器
 */
public class LoginResponseHandler extends BaseResponseHandler {
    public static final String TAG = "LoginResponseHandler";

    /**
     * Fixed per handler instance; decides which login path processResponse takes.
     */
    public final boolean push;

    /**
     * @param push true:push通道; false:UI通道
     */
    public LoginResponseHandler(boolean push) {
        this.push = push;
    }

    @Override
    public void processResponse(Response response) {
        // The push path casts to LoginResponse, so a push handler given any other response type
        // would throw ClassCastException; the UI path only reads the plain result code.
        if (this.push) {
            onLoginPush((LoginResponse) response);
        } else {
            onLoginUI(response);
        }
    }

    private void onLoginPush(LoginResponse response) {
        // Responses arriving when no login is in progress, such as a late duplicate after the
        // status has changed, are dropped without reporting anything.
        if (SDKState.getStatus() != StatusCode.LOGINING) {
            return;
        }
        PushClient.sharedInstance().onLoginDone(response.getResCode());

        if (response.isSuccess()) {
            onAfterLogin(response);
        }

        // Runs whether or not the login succeeded; a null or empty list clears the stored clients
        // instead of keeping an older set.
        ArrayList<OnlineClientImpl> onlineClients = response.getClients();
        if (onlineClients != null && onlineClients.size() > 0) {
            UserSession.setClients(onlineClients);
        } else {
            UserSession.clearClients();
        }
    }

    private void onLoginUI(Response response) {
        UICore.sharedInstance().onLoginDone(response.getResCode());
    }

    private void onAfterLogin(LoginResponse response) {
        Property info = response.getInfo();
        // tag 103 carries the client IP
        UserPreferences.saveClientIp(info.get(103));

        syncData();
    }

    private void syncData() {
        // Each tag is sent with the value 0.
        Property tags = new Property();
        tags.put(ISyncService.SyncPropTag.UNREAD_MESSAGE.value(), 0);
        tags.put(ISyncService.SyncPropTag.YSF_UNREAD_MSG.value(), 0);
        SyncRequest request = new SyncRequest();
        request.setTags(tags);

        PushClient.sharedInstance().sendRequest(request);
    }


}
