/*
 * Describes one member welfare product: its display prices, a bottom note, a picture, an item id
 * and a name.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

/**
 * 新首页 超级会员福利
 */
public class SuperMemWelfareItemVO extends BaseModel {

    /**
     * Prices arrive as preformatted strings, so they are shown as received rather than computed.
     */
    public String showRetailPrice;
    public String showOriginalPrice;
    public String bottomDesc;

    public String picUrl;

    public long itemId;
    public String itemName;

}
