/*
 * Event payload for a pay-method click: item or "more" entry, method id, and click model.
 */
package com.netease.yanxuan.module.pay.statistics;

import com.netease.libs.neimodel.BaseModel;

public class PayMethodEventModel extends BaseModel {

    public PayMethodType type;

    public int methodId;

    public BaseModel clickModel;

    public enum PayMethodType {
        ITEM, MORE;
    }

}
