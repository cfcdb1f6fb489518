/*
 * Holds an integer result code together with a text description.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;

public class BindPayResultVO extends BaseModel {
    public int code;
    public String desc;
}
