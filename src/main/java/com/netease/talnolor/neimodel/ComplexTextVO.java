/*
 * One styled rich-text segment: text or picture, size, colour, bold, underline, strike-through,
 * optional link, and whether it takes a line alone.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class ComplexTextVO extends BaseModel {
    public String value;

    public int type;

    // 是否独占一行
    public boolean newParagraph;

    // 图片地址
    public String picUrl;

    // 字体大小
    public int fontSize;

    // 颜色
    public String color;

    // 粗体
    public boolean bold;

    // 下划线
    public boolean underLine;

    // 删除线
    public boolean crossLine;

    // 文本跳转链接
    public String schemeUrl;
}
