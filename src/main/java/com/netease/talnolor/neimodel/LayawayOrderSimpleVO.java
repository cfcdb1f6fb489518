package com.netease.talnolor.neimodel;

import com.netease.libs.neimodel.BaseModel;

/**
 * 分期订单相关信息
 */
public class LayawayOrderSimpleVO extends BaseModel {

    /**
     * 当前分期Id
     */
    public long layawayId;

    /**
     * 状态
     */
    public int status;

    /**
     * 商品名称
     */
    public String name;

    /**
     * 商品的显示图片
     */
    public String picUrl;

    /**
     * 没有前缀的期数
     */
    public String phaseNum;

    /**
     * 状态文案
     */
    public String statusDesc;

    /**
     * 期数前缀
     */
    public String prefixed;

    /**
     * 期数链接
     */
    public String schemeUrl;
}
