/*
 * Minimal SKU reference made of a numeric id and a picture URL.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class SkuSimpleVO extends BaseModel {
    public long id;
    public String picUrl;
}
