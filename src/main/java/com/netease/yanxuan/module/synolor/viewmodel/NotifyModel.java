/*
 * Flags published by DiscoveryViewModel; both default to false.
 */
package com.netease.yanxuan.module.synolor.viewmodel;

import com.netease.libs.neimodel.BaseModel;

public class NotifyModel extends BaseModel {
    public boolean isResume;
    public boolean isDiscoveryScrollTop;
}
