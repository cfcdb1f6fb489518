/*
 * Data holder extending BaseModel with one public field, a count held as a String, not a number.
 */
package com.netease.yanxuan.module.synolor.videoimggallery.task;

import com.netease.libs.neimodel.BaseModel;

public class SupportNumVO extends BaseModel {
    // 收藏的数量
    public String supportNum;
}
