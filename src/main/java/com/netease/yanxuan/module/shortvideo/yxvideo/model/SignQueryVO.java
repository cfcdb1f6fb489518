/*
 * Holds the data for a sign query screen: a rich-text title and subtitle, a list of SignDayListVO
 * day entries, an action button with text and integer type, and bottom text with an icon.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class SignQueryVO extends BaseModel {
    public List<ComplexTextVO> titleDesc;
    public List<SignDayListVO> signDayList;
    public String actionBtnText;
    public int actionBtnActionType;
    public String bottomText;
    public String bottomIconUrl;
    public List<ComplexTextVO> subtitleDesc;
}
