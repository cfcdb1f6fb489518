/*
 * One glasses parameter given as title, description and value strings.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class GlassCommonParamVO extends BaseModel {
    public String title;
    public String desc;
    public String value;
}
