/*
 * Holds the display state of a card: a status that defaults to 1, top and bottom descriptions, a
 * count with prefix and suffix text, rich-text lines, in-app push image, title and content, and a
 * resetCount flag.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class CardStatusVO extends BaseModel {
    public int status = 1;
    public String topDesc;
    public String countPrefix;
    public int count;
    public String countSuffix;
    public String bottomDesc;
    public List<ComplexTextVO> complexDesc;

    // 系统内push
    public String internalPushImgUrl;
    public String internalPushTitle;
    public String internalPushContent;
    public boolean resetCount;
}
