/*
 * Reports whether a subscription succeeded and carries a message string with the result.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;

public class SubscribeResultVO extends BaseModel {
    public boolean subSuccess;
    public String subMsg;
}
