/*
 * One order offered for selection. It carries an int id and a string number, a creation time kept
 * as a string, detail and logistics links, its packages, and a flag marking the order being asked
 * about.
 */
package com.qiyukf.nim.uikit.session.yxdata;

import java.util.List;

public class OrderSelectorVO extends YXBaseModel {

    /**
     * 下单时间
     */
    public String createTime;

    /**
     * 订单id
     */
    public int id;

    /**
     * 订单详情链接跳转页面
     */
    public String kfReferenceUrl;

    /**
     * 订单id
     */
    public String no;

    /**
     * true：指代选择正在咨询的就是该订单
     */
    public boolean orderOption;

    /**
     * 订单包裹信息
     */
    public List<OrderPackageSelectorVO> packageList;

    /**
     * 查询物流的链接，去订单查询跳转
     */
    public String schemeUrl;
}
