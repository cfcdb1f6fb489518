/*
 * Holds the display content of one floating icon as plain fields: image URLs, price and condition
 * text, an id and a scheme link.
 */
package com.netease.talnolor.httptask.config;

import com.netease.libs.neimodel.BaseModel;

public class FloatIconDataVO extends BaseModel {
    public String backgroundUrl; //背景图片url
    public String itemPicUrl;    //商品图-url
    public String price;         //现价
    public String condition;     //使用条件
    public int id;
    public String schemeUrl;
}
