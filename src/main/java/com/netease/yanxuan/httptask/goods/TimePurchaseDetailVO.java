package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class TimePurchaseDetailVO extends BaseModel {
    public String promotionDesc;
    public String bannerTagName;
    public long flashSaleScreenId;
    public String extraDesc;
    public String actUrl;
    public long countdown;//当前时间戳
    public long ingCountdown;//进行中到结束时间
    public int status;//闪购状态 1.未开始  2.进行中
    public String limitDesc;//限时购
    /**
     * Same type codes as TimePurchaseSkuInfoVO.type. SkuVO checks for 201.
     */
    public int type;//限购方式： 201 限时限量购 301 整点秒杀
    public double primaryActivityPrice;//闪购价
}
