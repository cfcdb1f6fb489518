package com.netease.libs.neimodel.fennovik;

import com.netease.libs.neimodel.BaseModel;

public class ChatKfCardContentVO extends BaseModel {
    public String flowNodeId; //null时则为不存在节点
    public String originFlowNodeId; //来源节点
    public String flowId; //工作流ID
    /**
     * Codes 1, 2 and 3 match orderInfo, itemInfo and aftersaleInfo below, in that order.
     */
    public int selectorType;//1：订单选择器 2：商品选择器 3 ：售后选择器
    public OrderSelectorVO orderInfo;
    public ItemSelectorVO itemInfo;
    public AfterSaleSelectorVO aftersaleInfo;
    public int entranceType;//卡片操作入口：1=用户屏幕点击，2=客服服务器
    public int msgPerson;//消息角色：1=系统人设 2=用户人设 3=客服人设
}
