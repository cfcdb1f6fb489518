package com.netease.talnolor.httptask.synolor;

import android.graphics.Point;

import com.netease.libs.neimodel.BaseModel;

/**
 * 标签商品
 */
public class FindTagVO extends BaseModel {
    public long itemId;//商品id
    public String price;//标签所绑定商品价格
    public String schemeUrl;//商品跳转协议
    public String itemName;//标签名
    public int position;//标签位置
    public int top;//标签y坐标
    public int left;//标签x坐标
    /**
     * Android Point held beside top and left; nothing here keeps them consistent.
     */
    public Point pointOnViewHolder;
}
