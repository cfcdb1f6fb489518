/*
 * Plain data holder for an anchor's portrait, nickname and id.
 */
package com.netease.yanxuan.module.live.model;

import com.netease.libs.neimodel.BaseModel;

public class LiveAnchorVO extends BaseModel<Void> {
    public String portrait;
    public String nickname;
    public String anchorId;
}
