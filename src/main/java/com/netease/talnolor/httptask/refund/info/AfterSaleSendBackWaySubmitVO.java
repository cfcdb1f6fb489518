/*
 * Collects the return method, address id, contact name, mobile and pick-up slot as public fields,
 * and the two numeric ones default to 0 when unset.
 */
package com.netease.talnolor.httptask.refund.info;

import com.netease.libs.neimodel.BaseModel;

/**
 * @description 提交售后单时发起使用的模型
 */
public class AfterSaleSendBackWaySubmitVO extends BaseModel {
    //发回方式
    public int sendBackWay;
    //退货地址ID
    public long shipAddressId;
    //收件人姓名
    public String name;
    //手机号
    public String mobile;
    //预约时间
    public String day;
    //具体时间段
    public String sortId;
    public String doorPickCheckType;
}
