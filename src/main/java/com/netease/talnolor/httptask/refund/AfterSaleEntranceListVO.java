/*
 * One after-sale entry option with title, description, link, optional click dialog and first-order
 * refund info, plus two switch flags.
 */
package com.netease.talnolor.httptask.refund;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderform.OrderCancelDialogVO;
import com.netease.talnolor.neimodel.FirstOrderRefundVO;

/**
 * @Description: 退货退款引导类型
 */
public class AfterSaleEntranceListVO extends BaseModel {

    public int type;

    public String title;
    public String desc;
    public String schemeUrl;
    public OrderCancelDialogVO clickDialog; // 点击弹窗时的信息
    public FirstOrderRefundVO firstOrderRefundInfo;  // 首单退入口信息

    // 以下为前端自动设置
    public boolean showSwitch; // 是否显示右侧表示开or关的开关
    /**
     * Starts true, so an entry stays clickable unless set false; showSwitch starts false.
     */
    public boolean clickableSwitch = true; // 是否允许点击该入口
}
