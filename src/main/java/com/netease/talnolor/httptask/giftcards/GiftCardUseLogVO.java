/*
 * One usage log entry: an id, strings for scheme, type, order and serial, a long timestamp, and a
 * float balance and signed change.
 */
package com.netease.talnolor.httptask.giftcards;

import com.netease.libs.neimodel.BaseModel;

/**
 * 礼品卡使用记录
 */
public class GiftCardUseLogVO extends BaseModel {
    public long id;
    public String schemeUrl;
    public String type;             // X_ABC
    public String orderId;
    public String serialNumber;
    public long timestamp;          // 用于利用SimpleDateFormat
    public float balance;           // 总额
    public float change;            // 增减，用于拼接情况包括减小于0,增加大于0
}
