/*
 * Holds one labelled glasses parameter: its title, value and description.
 */
package com.netease.libs.neimodel;

public class GlassCommonParamVO extends BaseModel{

    public String desc;
    public String title;
    public String value;
}
