/*
 * Describes one data tile for an activated membership: two data strings, picture, jump url, an int
 * sort sequence and a count.
 */
package com.netease.talnolor.httptask.userpage.userdetail;

import com.netease.libs.neimodel.BaseModel;

/**
 * desc : 已开通会员权益数据材料
 */
public class BenefitsMaterial extends BaseModel {
    public String mainData; // 主要数据
    public String subData; // 数据备注
    public String picUrl;
    public String jumpUrl;
    public int sequence; // 排序
    public int unionProCount;  // 联合会员内购商品数
}
