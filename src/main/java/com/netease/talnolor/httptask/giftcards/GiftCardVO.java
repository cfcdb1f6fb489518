package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

public class GiftCardVO extends BaseModel {

    /**
     * Only the value 3 counts as usable. Every other code, including unknown ones, means unusable.
     */
    public int status;                  // 卡状态码 3：可用 其它为不可用
    public double balance;              // 礼品卡余额
    public String statusDesc;           // 状态描述
    public String typeDesc;             // 类型描述
    public String type;                 // X_ABC
    public String serialNumber;         // 卡号
    public long validEndTime;           // 过期时间
    public String canUseItemPoolPageUrl;//可使用的商品池详情的地址
    /**
     * expired is its own flag and is not derived from validEndTime here.
     */
    public boolean expired;             // 已过期字段
}
