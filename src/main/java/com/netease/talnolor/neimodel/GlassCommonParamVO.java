/*
 * One glasses parameter given as a title, value and description.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class GlassCommonParamVO extends BaseModel {
    public String title;
    public String value;
    public String desc;
}
