/*
 * Holds a single integer showBadge field used by RightTextModel.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import com.netease.libs.neimodel.BaseModel;

public class RightTextParamsModel extends BaseModel {
    public int showBadge;
}
