/*
 * Holds the progress view of one after-sale application: its id, item picture, status text,
 * timeline steps and step titles, service link, speed type, numeric status and order id.
 */
package com.netease.talnolor.httptask.refund.progress;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 申请退货退款---查看进度数据
 *
 */
@SuppressWarnings("all")
public class AfterSaleProgressVO extends BaseModel {

    /**
     * 退单编号
     */
    public String applyId;

    /**
     * 退货商品图片
     */
    public String itemPicUrl;

    /**
     * 售后状态
     */
    public String statusDesc;

    /**
     * 退货进度时间轴
     */
    public List<RefundStepVO> stepList;

    public String kfReferenceUrl;

    public int speedType;

    public int status;

    public long orderId;

    public List<ReturnStepTitleVO> stepTitleList;
}
