package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class TimePurchaseSkuInfoVO extends BaseModel {
    public String promPrice; //秒杀价
    public String trailerDesc; //融合的数据结构
    /**
     * SkuVO reads status 2 and 3 together with type 201.
     */
    public int status; //闪购状态 1.未开始  2.进行中
    public int type; //限购方式： 201 限时限量购 301 整点秒杀
    public String limitDesc;
    public String targetSchemeUrl;
}
