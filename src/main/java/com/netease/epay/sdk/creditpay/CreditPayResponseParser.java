/*
 * Reports each network call result as a tracking event. It trims the controller to its URI path
 * and fills the event with the page name and session identifiers from CreditPayState. It then
 * uploads the event, adding the IP when the failure came from an HttpException.
 */
package com.netease.epay.sdk.creditpay;

import android.net.Uri;

import com.netease.epay.sdk.ResponseParser;
import com.netease.epay.sdk.base.network.HttpException;
import com.netease.epay.sdk.datac.ExpiredSoldierOver;
import com.netease.epay.sdk.datac.SoldierOver;

/**
 * 统一上报接口打点信息
 */
public class CreditPayResponseParser extends ResponseParser {


    @Override
    public void sendSoldier(String controller, String retcode, String retdesc, String domain, String code, Exception e) {
        //只保留路径部分
        String targetController = controller;
        try {
            if (controller != null && controller.length() > 0) {
                // For example "api/pay?x=1" becomes "api/pay"; if parsing throws, the raw
                // controller is kept.
                targetController = Uri.parse(controller).getPath();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        SoldierOver soldierOver = new ExpiredSoldierOver();
        soldierOver.baseParams(CreditPayState.getPageName(CreditPayState.activityType), targetController, retcode, retdesc).platformId(CreditPayState.platformId)
                .sessionId(CreditPayState.sessionId).orderId(CreditPayState.orderId).timeStamp(CreditPayState.timeStamp).userName(CreditPayState.userName);

        // Network-level failures are uploaded with the IP; other errors, including a null e, use
        // the plain upload.
        if (e instanceof HttpException) {
            soldierOver.uploadWithIp();
        } else {
            soldierOver.upload();
        }
    }

}
