/*
 * Top-level holder of one after-sale progress object; the field stays null when not set.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

/**
 * 退货进度查看接口
 *
 */
@SuppressWarnings("unused")
public class RefundProgressWrapper extends BaseModel {

    public AfterSaleProgressVO afterSaleProgress;
}
