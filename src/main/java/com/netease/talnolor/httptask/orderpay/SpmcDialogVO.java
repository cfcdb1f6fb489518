package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * spmf弹窗中高级会员售卖成功的提示信息
 */
public class SpmcDialogVO extends BaseModel {
    //标题
    public String title;
    //次要描述
    public String subTitle;
    //下单奖励description
    public String btnDesc;
    //下单奖励明细
    public SpmcPrivilegeVO spmcPrivilegeVO;
    //省钱攻略列表
    public List<SaveMoneyTableRowVO> savemoneyTable;
}
