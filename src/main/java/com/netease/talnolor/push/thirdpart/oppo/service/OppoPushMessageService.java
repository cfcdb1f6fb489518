/*
 * Receives data messages through the HeyTap SDK's CompatibleDataMessageCallbackService, passing
 * the application context instead of the given one to the base processMessage, then reading the
 * content.
 */
package com.netease.talnolor.push.thirdpart.oppo.service;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

public class OppoPushMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context.getApplicationContext(), dataMessage);
        dataMessage.getContent();
    }

}
