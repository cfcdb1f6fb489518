/*
 * Describes one entry in a sign-in day list: a style number, background and title colors, title
 * text, image URLs, rich-text description, and a wideStyle flag that defaults to false.
 */
package com.netease.yanxuan.module.shortvideo.yxvideo.model;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

public class SignDayListVO extends BaseModel {
    public int style;
    public String bgColor;
    public String titleText;
    public String titleTextColor;
    public String imgUrl;
    public String bgImgUrl;
    public List<ComplexTextVO> complexDesc;
    public boolean wideStyle = false;
}
