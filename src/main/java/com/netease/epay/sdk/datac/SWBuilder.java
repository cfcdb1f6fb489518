package com.netease.epay.sdk.datac;

import com.netease.epay.sdk.base.core.BaseData;
import com.netease.epay.sdk.base.core.BaseConstants;
import com.netease.epay.sdk.datac.soldier.Watch;

/**
 * A Watch builder of the pay SDK: app, device and order come from BaseData.
 */
public class SWBuilder extends Watch.Builder {

    public SWBuilder() {
        sdkChannel = "epaySdk";
        hostAppId = BaseData.appId;
        hostAppVer = BaseData.appVersionFromSelf;
        deviceModel = BaseConstants.PHONE_MODEL_NAME;
        appChannel = BaseData.appChannel;
        orderPID = BaseData.getBus().orderPlatformId;
        sessionId(BaseData.getBus().sessionId);
        orderID(BaseData.getBus().orderId);
    }

    /**
     * How important the watch is; it goes up with the extras.
     */
    public SWBuilder setLevel(int level) {
        extra("level", String.valueOf(level));
        return this;
    }
}
