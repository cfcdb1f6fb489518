/*
 * Public mutable fields describing one after-sale application, with no logic; unset fields stay at
 * Java defaults, 0 or null.
 */
package com.qiyukf.yxbiz.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class AfterSaleSelectorVO extends BaseModel {
    public long createTime;
    public String schemeUrl;
    public String kfReferenceUrl;
    public List<ReturnSkuSimpleVO> skuList;
    public long orderId;
    public String applyId;
    public int applyType;
    public String applyTypeDesc;
    /**
     * Refund amounts are strings, so nothing here computes or checks them.
     */
    public String  showActualRefundSum;
    public int status;
    public String statusDesc;
    public String showShouldRefundSum;
    public String name;
    public List<String> picUrlList;
    public List<String> specValueList;
}
