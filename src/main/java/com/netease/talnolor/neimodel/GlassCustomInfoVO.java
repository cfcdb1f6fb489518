/*
 * Custom glasses parameters: lens kind, pupil distance and refractive index as single values, and
 * sphere, cylinder and axis per eye.
 */
package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

public class GlassCustomInfoVO extends BaseModel {
    public GlassCommonParamVO glassFeature; //定制眼镜：镜片种类
    public GlassCommonParamVO pd; // 瞳距
    public GlassCommonParamVO refractivity; //	镜片折射率
    public GlassEyesParamVO sph; // 度数
    public GlassEyesParamVO cyl; // 散光
    public GlassEyesParamVO axis; // 轴位
}
