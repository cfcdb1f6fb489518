/*
 * Holds the content of a normal sign result: a top icon and rich-text header, left and right mark
 * texts over a background image, and an action block with description, subtitle, button text and
 * button color.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class SignNormalVO extends BaseModel {
    public String topIconUrl;
    public List<ComplexTextVO> topDesc;
    public List<ComplexTextVO> markLeftDesc;
    public List<ComplexTextVO> markRightDesc;
    public String markBgImgUrl;
    public List<ComplexTextVO> actionDesc;
    public String actionSubtitle;
    public String actionBtnText;
    public String actionBtnBgColor;
}
