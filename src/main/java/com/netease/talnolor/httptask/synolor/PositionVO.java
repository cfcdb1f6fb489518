package com.netease.talnolor.httptask.synolor;

import com.netease.libs.neimodel.BaseModel;

/**
 * 热点位置
 */
public class PositionVO extends BaseModel {

    /**
     * 距离顶部位置
     */
    public int top;

    /**
     * 距离左边位置
     */
    public int left;
}
