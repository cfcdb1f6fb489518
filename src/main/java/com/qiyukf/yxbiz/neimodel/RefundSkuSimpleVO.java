package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

/**
 * One goods of an after-sale application, as the server lists it.
 */
public class RefundSkuSimpleVO extends BaseModel {
}
