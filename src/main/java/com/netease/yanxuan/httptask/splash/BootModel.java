/*
 * Boot response model whose only field carries the privacy policy object.
 */
package com.netease.yanxuan.httptask.splash;

import com.netease.libs.neimodel.BaseModel;

public class BootModel extends BaseModel {
    /**
     * 隐私政策
     */
    public PrivatePolicy policy;
}
