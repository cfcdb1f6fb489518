package com.netease.epay.sdk.base.nighthawk;

/**
 * Makes the face checks' monitoring records.
 */
public final class BizParamGenerator {

    private BizParamGenerator() {
    }

    /**
     * A failed face check on channel; failType "1" a service failure, "3" a device one.
     */
    public static NightHawkParams genFailParams(String channel, String failType, String code, String msg) {
        NightHawkParams params = new NightHawkParams();
        params.biz = "face";
        params.channel = channel;
        params.success = false;
        params.failType = failType;
        params.code = code;
        params.msg = msg;
        return params;
    }

    public static NightHawkParams genFaceSuccessParams(String channel) {
        NightHawkParams params = new NightHawkParams();
        params.biz = "face";
        params.channel = channel;
        params.success = true;
        return params;
    }
}
