/*
 * Data holder of left and right sph, cyl and axis integers, a pd integer, and two long selection
 * values.
 */
package com.netease.talnolor.httptask.goods.glass;

import com.netease.libs.neimodel.BaseModel;

public class GlassCustomInfoInputVO extends BaseModel {
    public int sphLeft;
    public int cylLeft;
    public int axisLeft;
    public int sphRight;
    public int cylRight;
    public int axisRight;
    public int pd;
    public long refractivity;
    public long glassFeature;
}
