/*
 * Popup content: a title built from ComplexTextVO segments and two button labels.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class CancelRetainPopVO extends BaseModel {
    public List<ComplexTextVO> titleText ;
    public String leftBtnDesc;
    public String rightBtnDesc;
}
