/*
 * Carries a server status plus backType, type, extendInfo and openType, which describe which
 * business popup to show and how it was opened. The TYPE_ constants name popup kinds and the
 * OPEN_TYPE_ constants name ways of opening it. copy() builds a new instance with the same five
 * field values.
 */
package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;

public class OpenBusinessVO extends BaseModel {
    /**
     * 默认对应服务端status返回
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * 对应字段backType返回
     * 优惠券到期召回弹窗
     * 可跳转至payGuide执行分享首次解锁或查看分享进度操作
     */
    public static final int TYPE_SHARE_FIRST_CARD = 1;

    /**
     * 对应字段backType返回 使用首绑支付后置
     * 点击“立即下单”按钮后展示的弹收银台弹窗
     * 若选择是首绑支付后置方式，需要补下单
     */
    public static final int TYPE_USE_FIRST_PAY_LAST = 2;


    /**
     * 对应字段backType返回 使用免密支付
     * 点击“立即下单”按钮后展示的弹收银台弹窗
     * 若选择走免密支付，需要额外展示一个前置居中弹窗，复用shareFirstCardInit接口获取弹窗数据
     */
    public static final int TYPE_SHARE_FIRST_ALIPAY_CARD = 3;

    //弹窗唤起方式返回 从信用卡分期弹窗中跳转至payGuide执行分享首绑信用卡(type=3)或查看解锁后进度操作
    public static final int OPEN_TYPE_FROM_DIALOG = 1;
    //弹窗唤起方式返回 从提交订单btn跳转
    public static final int OPEN_TYPE_FROM_SUBMIT_BTN = 2;

    public int status;
    public int backType;
    public int type;
    public String extendInfo;
    public int openType;

    /**
     * 返回当前对象的深拷贝
     *
     * @return 当前对象的副本
     */
    public OpenBusinessVO copy() {
        // Every field is a primitive or an immutable String, so copying them one by one gives an
        // independent object; a field added to the class must also be added here, or copies will
        // leave it at its default.
        OpenBusinessVO vo = new OpenBusinessVO();
        vo.status = status;
        vo.backType = backType;
        vo.type = type;
        vo.extendInfo = extendInfo;
        vo.openType = openType;
        return vo;
    }
}
