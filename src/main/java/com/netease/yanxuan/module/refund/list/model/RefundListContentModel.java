/*
 * Mutable holder for one refund-list entry, carrying a backend package id, an order number, a
 * refund flag, the return package data, a cancel-dialog value and first-order refund info; fields
 * are public and also exposed through plain getters and setters that do no checks.
 */
package com.netease.yanxuan.module.refund.list.model;

import com.netease.talnolor.httptask.orderform.OrderCancelDialogVO;
import com.netease.talnolor.httptask.refund.list.ReturnPackageSimpleVO;
import com.netease.talnolor.neimodel.FirstOrderRefundVO;

public class RefundListContentModel {

    /**
     * Primitive long, so an unset id reads 0 rather than null.
     */
    public long id; //后台包裹id
    public String no; //订单号
    /**
     * Defaults to true, so an entry built without calling setRefund counts as a refund entry.
     */
    public boolean refund = true; //是否为退款条目
    public ReturnPackageSimpleVO packageVO; //退款包裹数据
    /**
     * Object fields such as this one stay null until set, since nothing here initialises them.
     */
    public OrderCancelDialogVO clickDialog;
    public FirstOrderRefundVO firstOrderRefundInfo;

    public OrderCancelDialogVO getClickDialog() {
        return clickDialog;
    }

    public void setClickDialog(OrderCancelDialogVO clickDialog) {
        this.clickDialog = clickDialog;
    }

    public FirstOrderRefundVO getFirstOrderRefundInfo() {
        return firstOrderRefundInfo;
    }

    public void setFirstOrderRefundInfo(FirstOrderRefundVO firstOrderRefundInfo) {
        this.firstOrderRefundInfo = firstOrderRefundInfo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public ReturnPackageSimpleVO getPackageVO() {
        return packageVO;
    }

    public void setPackageVO(ReturnPackageSimpleVO packageVO) {
        this.packageVO = packageVO;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }


}
