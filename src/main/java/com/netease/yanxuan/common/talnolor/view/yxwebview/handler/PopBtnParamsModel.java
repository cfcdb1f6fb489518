/*
 * Parameter object nested in PopBtnModel, holding a single public string field.
 */
package com.netease.yanxuan.common.talnolor.view.yxwebview.handler;

import com.netease.libs.neimodel.BaseModel;

public class PopBtnParamsModel extends BaseModel {
    // 跳转链接
    public String scheme;
}
