/*
 * Data holder of a price string and a list of feature entries.
 */
package com.netease.talnolor.httptask.goods.glass;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class GlassRefreshVO extends BaseModel {
    public String price;
    public List<GlassFeatureInfoVO> glassFeatureList;
}
