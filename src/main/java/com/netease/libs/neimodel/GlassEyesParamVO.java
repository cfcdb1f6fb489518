/*
 * Holds one eye-specific parameter, with a title and a left and right string value.
 */
package com.netease.libs.neimodel;

public class GlassEyesParamVO extends BaseModel {

    /**
     * 左眼
     */
    public String left;
    /**
     * 右眼
     */
    public String right;

    /**
     * 标题
     */
    public String title;
}
