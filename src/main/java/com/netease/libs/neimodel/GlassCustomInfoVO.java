/*
 * Groups the prescription fields of a custom glasses order. The sphere, cylinder and axis values
 * each hold a left and a right value, while the other three fields hold a single value each.
 */
package com.netease.libs.neimodel;

public class GlassCustomInfoVO extends BaseModel {

    /**
     * 球镜
     */
    public GlassEyesParamVO sph;
    /**
     * 柱镜
     */
    public GlassEyesParamVO cyl;
    /**
     * 轴位
     */
    public GlassEyesParamVO axis;
    /**
     * 瞳距
     */
    public GlassCommonParamVO pd;
    /**
     * glassFeature
     */
    public GlassCommonParamVO glassFeature;

    /**
     * 屈光度
     */
    public GlassCommonParamVO refractivity;





}
