package com.netease.yanxuan.module.live.replay;

import com.netease.yanxuan.module.live.model.LiveItemInfoVO;

/**
 * Asks the live room to play the replay of one goods item; scheme leads back to the live stream.
 */
public class ReplayEvent {
    public final LiveItemInfoVO liveItemInfoVO;
    public final String scheme;

    public ReplayEvent(LiveItemInfoVO liveItemInfoVO, String scheme) {
        this.liveItemInfoVO = liveItemInfoVO;
        this.scheme = scheme;
    }

    public LiveItemInfoVO getLiveItemInfoVO() {
        return liveItemInfoVO;
    }

    public String getScheme() {
        return scheme;
    }
}
