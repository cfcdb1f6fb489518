/*
 * Describes one SKU line in a refund alert: type code, prefix, name, spec values, count, price,
 * description and picture URL.
 */
package com.netease.talnolor.httptask.refund.select;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class RefundSkuAlertMsgVO extends BaseModel {
    public int skuAlertType;
    public String prefix;
    public String name;
    public List<String> specValueList;
    public int count;
    public double retailPrice;
    public String desc;
    public String picUrl;
}
