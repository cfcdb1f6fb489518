package com.netease.talnolor.tangram.templates.customviews.datas;

import com.netease.yanxuan.tangram.extend.IProguardKeep;

/**
 * 数据模型的Payload 字段，主要用作统计
 */
public class StatisticsPayloadData implements IProguardKeep {
    /**
     * Both sequence and index default to 0 when absent from the data.
     */
    public int sequence; //商品下标
    public String moduleKey;//业务名
    public int index; //模块中内部位置, 比如一个二行两列的商品列表，位置应该是2*2的网格形式，但商品个数为3个，则第三个商品的index 为2，而不是3
}
