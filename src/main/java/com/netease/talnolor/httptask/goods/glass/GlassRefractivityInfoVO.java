/*
 * Data holder of one refractivity choice: a long value, name, description, disabled flag and
 * linked SkuVO.
 */
package com.netease.talnolor.httptask.goods.glass;

import com.netease.libs.neimodel.BaseModel;
import com.netease.yanxuan.httptask.goods.SkuVO;

public class GlassRefractivityInfoVO extends BaseModel {
    public long value;
    public String name; // log端模式取值
    public String desc;
    public boolean disabled;
    public SkuVO skuInfo;
}
