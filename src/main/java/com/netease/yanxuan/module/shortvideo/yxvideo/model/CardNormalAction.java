/*
 * Holds the display content of a plain card action: a title, a top image URL, a rich-text
 * description list and a button label.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class CardNormalAction extends BaseModel {
    public String actionTitle;
    public String topImgUrl;
    public List<ComplexTextVO> actionDesc;
    public String actionBtnText;
}
