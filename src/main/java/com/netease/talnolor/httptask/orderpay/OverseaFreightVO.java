package com.netease.talnolor.httptask.orderpay;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.orderform.OverseaFreightDetailVO;

/**
 * 大额运费以及高折扣子模块信息
 */
public class OverseaFreightVO extends BaseModel {
    /**
     * 大额运费详细信息
     */
    public OverseaFreightDetailVO overseaFreightDetail;
    /**
     * overseaFreightSelectJson：大额运费助力spmc的选中态标记
     * 用户在切换国家的时候可以保留选选中的参与spmc的sku
     */
    public String overseaFreightSelectJson;
    /**
     * 跳转《大额运费说明》专题页对应scheme信息
     */
    public String overseaFreightSchemeUrl;
}
