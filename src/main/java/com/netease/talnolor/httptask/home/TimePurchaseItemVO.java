/*
 * Data holder of one item: id, name, short description, original, today and tomorrow prices as
 * strings, a sold-out flag and a picture.
 */
package com.netease.talnolor.httptask.home;

import com.netease.libs.neimodel.BaseModel;

/**
 * 限时购商品VO
 */
public class TimePurchaseItemVO extends BaseModel {
    public long id;
    public String name;
    public String simpleDesc;
    public String originalPrice;
    public String todayPrice;
    public String tomorrowPrice;
    public boolean soldOut;
    public String primaryPicUrl;
}
