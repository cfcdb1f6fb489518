/*
 * Pairs a button type string with its RightBtnParamsModel parameters.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import com.netease.libs.neimodel.BaseModel;

public class RightBtnModel extends BaseModel {
    public String btnType;
    public RightBtnParamsModel params;
}
