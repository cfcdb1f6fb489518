/*
 * Holds a boolean flag and an integer scene, extending BaseModel.
 */
package com.netease.yanxuan.common.talnolor.util.share.http;

import com.netease.libs.neimodel.BaseModel;

public class BindWeChatModel extends BaseModel {
    public boolean showBindWeChatFlag;
    public int scene;
}
