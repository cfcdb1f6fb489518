/*
 * Four public fields: a mobile string and three booleans that default to false when unset.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

/**
 * 检验提货卡提货可用信息
 */
public class ExtractCheckModel extends BaseModel {

    public String mobile;//手机号
    public boolean hasPayPassword;//是否设置支付密码
    public boolean startDelivery;//提货卡提货功能开关
    public boolean hasTouchId;//是否支持指纹
}
