/*
 * Groups glasses parameters: sph, cyl and axis carry left and right values, while pd, glassFeature
 * and refractivity carry a single value each.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class GlassCustomInfoVO extends BaseModel {
    public GlassEyesParamVO sph;
    public GlassEyesParamVO cyl;
    public GlassEyesParamVO axis;
    public GlassCommonParamVO pd;
    public GlassCommonParamVO glassFeature;
    public GlassCommonParamVO refractivity;
}
