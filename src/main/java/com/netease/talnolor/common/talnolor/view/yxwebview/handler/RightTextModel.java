/*
 * Pairs a text string with its RightTextParamsModel parameters.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import com.netease.libs.neimodel.BaseModel;

public class RightTextModel extends BaseModel {
    public String text;
    public RightTextParamsModel params;
}
