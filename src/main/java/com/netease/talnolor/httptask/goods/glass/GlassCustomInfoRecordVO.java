/*
 * Data holder repeating the six eye fields and pd of GlassCustomInfoInputVO, plus a local item id
 * and spec string.
 */
package com.netease.talnolor.httptask.goods.glass;

import com.netease.libs.neimodel.BaseModel;

/**
 * 上次定制内容记录
 */
public class GlassCustomInfoRecordVO extends BaseModel {
    public int sphLeft;
    public int cylLeft;
    public int axisLeft;
    public int sphRight;
    public int cylRight;
    public int axisRight;
    public int pd;
    // 内部数据
    public long localItemId; // 商品Id
    public String localSpecValueList;    // 规格
}
