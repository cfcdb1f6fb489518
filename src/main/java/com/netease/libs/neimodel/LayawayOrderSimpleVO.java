package com.netease.libs.neimodel;

/**
 * status holds the codes 1 to 6 listed below, and statusDesc carries the matching display text.
 * phaseNum is text, not a count.
 */
public class LayawayOrderSimpleVO extends BaseModel {
    /**
     * 预售单id
     * */
    public long layawayId;
    /**
     * 第几期
      */
    public String phaseNum;
    /**
     * 期次描述：前缀
      */
    public String prefixed;
    /**
     * 订单名称
      */
    public String name;
    /**
     * 图片
     */
    public String picUrl;

    /***
     * 订单状态对应的中文，分别为待支付、分期中、预订时间、提货中、逾期中
      */
    public String statusDesc;
    /**
     * 订单状态
     * 1待支付预约
     * 2分期中
     * 3全部支付完成预约时间中
     * 4卖家配送中
     * 5退款关闭-预订时间过期
     * 6逾期结束
     */
    public int status;

    /**
     * 跳转地址
      */
    public String schemeUrl;

}
