/*
 * One per-eye parameter: a title plus left and right values, all strings.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class GlassEyesParamVO extends BaseModel {
    public String title;
    public String left;
    public String right;
}
