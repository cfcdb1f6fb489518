package com.netease.yanxuan.module.refund.list.model;

import com.netease.talnolor.httptask.refund.list.ReturnPackageSimpleVO;

/**
 * Data for one package row, shared by the number, package and operator items built from it. refund
 * defaults to true, and the exchange list sets it to false.
 */
public class RefundListContentModel {

    public long id; //后台包裹id
    public String no; //订单号
    public boolean refund = true; //是否为退款条目
    public ReturnPackageSimpleVO packageVO; //退款包裹数据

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
