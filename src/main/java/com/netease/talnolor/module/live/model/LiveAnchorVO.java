package com.netease.talnolor.module.live.model;

import com.netease.libs.neimodel.BaseModel;

/**
 * Description: 主播信息
 */
public class LiveAnchorVO extends BaseModel {

    /**
     * 主播头像
     */
    public String portrait;

    /**
     * 主播昵称
     */
    public String nickname;

}
