package com.netease.yanxuan.common.talnolor.util.yunshangfu;

import com.netease.libs.neimodel.BaseModel;

/**
 * Holds the order, return and exchange ids as plain public string fields.
 */
public class CRMDataVO extends BaseModel {
    public String orderid;
    public String returnId;
    public String exchangeId;
}
