/*
 * Holds an item line's remark input settings: title, content, hint, length limit and edit flags,
 * all as public fields.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class SkuOrderRemarkInfo extends BaseModel {
    /**
     * 备注标题
     */
    public String title;
    /**
     * 备注内容
     */
    public String content;
    /**
     * 输入框hint
     */
    public String hint;
    /**
     * 备注字数限制
     */
    public int maxLength;
    /**
     * 是否允许编辑
     */
    public boolean canEdit;

    public boolean canRemark;

    public boolean required;

}
