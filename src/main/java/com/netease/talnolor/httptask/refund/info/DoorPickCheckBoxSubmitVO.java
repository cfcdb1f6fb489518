package com.netease.talnolor.httptask.refund.info;

import com.netease.libs.neimodel.BaseModel;

/**
 * @describe 上门预约申请退货退款--左边多选框部分 提交数据
 */
public class DoorPickCheckBoxSubmitVO extends BaseModel {

    // 是否勾选
    public boolean checkFlag;

    // 类型 0：退货入仓 1：折叠拆机 2：需先打包
    public int checkType;
}
