/*
 * Pairs a recommended live entry with the id of the live being watched.
 */
package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

public class MoreLiveModel extends BaseModel {
    public AppLiveListVO appLiveListVO;
    public long currentLiveId;
}
