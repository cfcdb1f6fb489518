/*
 * Public-field model for the points-to-cash row. It holds flags for showing, allowing and checking
 * the row, a styled description, rule popup data, a tag picture, and the point amount kept as a
 * string.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;

import java.util.List;

/**
 * 积分抵现信息
 */
public class UserOrderPointVO extends BaseModel {

    public boolean shownFlag;    //显示积分兑现的行
    public boolean canCheck;     //积分可兑现
    public boolean checked;   //积分是否勾选加算
    public List<ComplexTextVO> pointDesc; //积分描述
    public RewardDescVO ruleDesc;         //积分描述点击角标后弹窗的积分规则描述
    public Object extra; //前端临时数据,不需要关注
    public String promoTagPic; //优惠标签
    public String point;    //当前积分额度，不包含勾选使用的云币
}
