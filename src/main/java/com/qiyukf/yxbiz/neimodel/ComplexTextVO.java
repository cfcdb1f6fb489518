/*
 * One styled text run: type, value, optional picture and scheme URLs, paragraph flag, colour, font
 * size, and bold, underline and cross-line flags.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class ComplexTextVO extends BaseModel {
    public int type;
    public String value;
    public String picUrl;
    public String schemeUrl;
    public boolean newParagraph;
    public String color;
    public int fontSize;
    public boolean bold;
    public boolean underLine;
    public boolean crossLine;
}
