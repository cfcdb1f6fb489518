package com.qiyukf.nimlib.biz.handler.misc;

import com.qiyukf.basesdk.log.NimLog;
import com.qiyukf.nimlib.biz.handler.BaseResponseHandler;
import com.qiyukf.nimlib.biz.response.Response;

/**
 * The server asked for the client's log; the log is kept in logcat only, so the request is noted
 * there.
 */
public class UploadLogNotifyHandler extends BaseResponseHandler {

    @Override
    public void processResponse(Response response) {
        NimLog.i("UploadLogNotifyHandler", "server asked for the log");
    }
}
