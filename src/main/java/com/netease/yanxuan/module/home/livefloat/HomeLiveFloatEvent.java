package com.netease.yanxuan.module.home.livefloat;

import com.netease.hearttouch.hteventbus.EventBase;
import com.netease.yanxuan.module.live.common.CommonLiveInfoVO;

/**
 * Posted when the home page's live float changes: the live to show, or null to close the float.
 */
public class HomeLiveFloatEvent extends EventBase {
    public final CommonLiveInfoVO liveInfo;

    public HomeLiveFloatEvent(CommonLiveInfoVO liveInfo) {
        this.liveInfo = liveInfo;
    }

    public CommonLiveInfoVO getLiveInfo() {
        return liveInfo;
    }
}
