/*
 * Keeps the deprecated single btnType and params fields next to the buttons list, which holds
 * several RightBtnModel entries.
 */
package com.netease.talnolor.common.talnolor.view.yxwebview.handler;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SetRightBtnParamsModel extends BaseModel {
    @Deprecated
    public String btnType;
    @Deprecated
    public RightBtnParamsModel params;

    public List<RightBtnModel> buttons;
}
