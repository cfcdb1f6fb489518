/*
 * Receives HeyTap push SDK data messages by extending DataMessageCallbackService, handing each one
 * to the base processMessage and then reading its content.
 */
package com.netease.talnolor.push.thirdpart.oppo.service;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class OppoAppPushMessageService extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);
        dataMessage.getContent();
    }

}
