/*
 * Holds an order SKU's remark settings: required, allowed and editable flags, title, grey hint
 * text, existing content and maximum length.
 */
package com.netease.libs.neimodel;

public class SkuOrderRemarkInfo extends BaseModel {
    /**
     * 是否必须
     */
    public boolean required;
    /**
     * 是否可备注
     */
    public boolean canRemark;
    /**
     * 备注标题
     */
    public String title;

    /**
     * 备注帮助文案 标题后面的灰色小字
     */
    public String hint;

    /**
     * 已备注信息
     */
    public String content;
    /**
     * 是否可编辑
     */
    public boolean canEdit;
    /**
     * 最大字符数
     */
    public int maxLength;
}
