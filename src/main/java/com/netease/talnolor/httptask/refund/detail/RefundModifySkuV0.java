package com.netease.talnolor.httptask.refund.detail;

import com.netease.talnolor.httptask.refund.select.RefundSelectSkuVO;

import java.util.List;

/**
 * 售后申请修改商品
 */
public class RefundModifySkuV0 extends RefundSelectSkuVO {

    /**
     * 申请id
     */
    public String applyId;
    /**
     * 包裹Id
     */
    public long packageId;

    /**
     * 默认理由
     */
    public String dftReason;

    /**
     * 默认图片
     */
    public List<String> dftPicUrlList;
}
