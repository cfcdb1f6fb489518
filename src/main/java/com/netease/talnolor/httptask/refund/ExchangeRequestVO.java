/*
 * Request body for an exchange: order, package and apply ids, SKUs to send back, grouped SKUs,
 * address, contact and send-back way, plus disassembly settings.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.refund.info.AfterSaleSendBackWaySubmitVO;
import com.netease.talnolor.httptask.refund.info.RefundContactVO;
import com.netease.talnolor.httptask.refund.progress.ReturnStepAddressVO;

import java.util.List;

public class ExchangeRequestVO extends BaseModel {
    public long orderId;
    public long packageId;
    public String applyId;
    /**
     * Holds ExchangeSkuVO entries while applySkuList holds AfterSaleSkuVO entries; the two lists
     * use different item types.
     */
    public List<ExchangeSkuVO> sendBackSkuList;  //退货sku列表，换货流程才需要
    //商品含有组套成组返仓时，需要传递该字段
    public List<AfterSaleSkuVO> applySkuList;
    public ReturnStepAddressVO address;
    public RefundContactVO userContactInfo;
    public AfterSaleSendBackWaySubmitVO sendBackWaySubmit;

    //换货组套商品，是否需要成组返仓
    public boolean needDisassemble;
    //成组返仓的拆分地址id
    public long disassembleShipAddressId;
}
