/*
 * Summary of one layaway order: id, phase strings, name, picture, status code and text, and a
 * scheme URL.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class LayawayOrderSimpleVO extends BaseModel {
    public long layawayId;
    public String prefixed;
    public String phaseNum;
    public String name;
    public String picUrl;
    public String statusDesc;
    public int status;
    public String schemeUrl;
}
