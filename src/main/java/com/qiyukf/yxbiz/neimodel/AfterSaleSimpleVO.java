/*
 * Public-field model of one after-sale request: ids, type codes, refund sums as doubles and as
 * display strings, status, and lists of pictures, specs and refunded SKUs.
 */
package com.qiyukf.yxbiz.neimodel;

import com.netease.libs.neimodel.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class AfterSaleSimpleVO extends BaseModel {
    public long id;
    public String applyId;
    public long orderId;
    public int applyType;
    public int type;
    public String name;
    public String priceTitle;
    public List<String> specValueList;
    public double shouldRefundSum;
    public double actualRefundSum;
    /**
     * Starts as an empty list, unlike the other two lists here, which start null.
     */
    public List<String> picUrlList = new ArrayList<>(0);
    public int status;
    public String statusDesc;
    public long createTime;
    public List<RefundSkuSimpleVO> skuList;
    public int speedType;
    public boolean speedFlag;
    public String kfReferenceUrl;
    public String schemeUrl;
    // 是否可删除
    public boolean deleteOption;

    public String showShouldRefundSum;
    public String showActualRefundSum;
}
