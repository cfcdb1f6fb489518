package com.netease.epay.sdk.core;

import com.netease.epay.sdk.base.event.EpayEvent;

/**
 * The app's callback for the result of an SDK business.
 */
public interface EpayCallBack {
    void result(EpayEvent event);
}
