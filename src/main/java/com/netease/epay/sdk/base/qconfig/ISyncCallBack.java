package com.netease.epay.sdk.base.qconfig;

/**
 * Told once ConfigQuery.sync has an answer, with the SDK's settings as they then are.
 */
public interface ISyncCallBack {
    void success(SdkDmConfigs dmConfigs);
}
