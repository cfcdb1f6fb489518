/*
 * Plain data holder extending BaseModel: a boolean support flag plus a support count kept as text.
 */
package com.netease.yanxuan.module.synolor.videoimggallery.task;

import com.netease.libs.neimodel.BaseModel;

public class QueryLookFavorVO extends BaseModel {
    public boolean hasSupport;
    public String supportNum;
}
