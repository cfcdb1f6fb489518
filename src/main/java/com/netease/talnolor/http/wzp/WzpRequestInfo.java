/*
 * Request data a WZP transfer message exposes: method, URL, service id, app id and trace id.
 */
package com.netease.talnolor.http.wzp;

import com.netease.mail.android.wzp.TransferMessage;

public interface WzpRequestInfo extends TransferMessage {

    int getMethod();

    String getUrl();

    int getServiceId();

    int getAppId();

    String getTraceId();
}
