/*
 * Report payload for pay-after-use, made of a numeric type and a data string.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class PayAfterUseReportVO extends BaseModel<Void> {

    public int type;
    public String data;
}
