package com.qiyukf.nimlib.push.biz.handler;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.nimlib.biz.handler.BaseResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;

/**
 * The sync after login is done; the data it asked for came as their own notices.
 */
public class SyncResponseHandler extends BaseResponseHandler {

    @Override
    public void processResponse(Response response) {
        NimLog.core("sync done: " + response.getResCode());
    }
}
