package com.qiyukf.nimlib.push.biz.handler;

import com.qiyukf.nimlib.biz.handler.BaseResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;
import com.qiyukf.nimlib.biz.response.sys.KickOutNotify;
import com.qiyukf.nimlib.push.PushClient;

/**
 * This device was logged out by the server or by another device of the account.
 */
public class KickOutNotifyHandler extends BaseResponseHandler {

    @Override
    public void processResponse(Response response) {
        KickOutNotify notify = (KickOutNotify) response;
        PushClient.sharedInstance().onKickOut(notify.getClientType(), notify.getReason());
    }
}
