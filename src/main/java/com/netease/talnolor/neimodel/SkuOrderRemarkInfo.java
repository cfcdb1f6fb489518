/*
 * Remark input state for one SKU: edit and remark permissions, a required flag, text fields and a
 * length limit.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class SkuOrderRemarkInfo extends BaseModel {
    public boolean canEdit;
    public boolean canRemark;
    public String content;
    public String hint;
    public int maxLength;
    public boolean required;
    public String title;
}
