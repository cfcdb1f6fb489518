/*
 * Describes one welfare item: its links, id, name, raw and preformatted prices, tag texts,
 * validity flag and sales volumes.
 */
package com.netease.yanxuan.tangram.templates.customviews.solnelor.vo;

import com.netease.libs.neimodel.BaseModel;

public class IndexSuperMemWelfareItemVO extends BaseModel {
    public String picUrl;
    public String schemeUrl;
    // 商品ID
    public long itemId;
    public String itemName;
    /**
     * Unlike originalPrice, this is a boxed Integer, so it may be null and must be checked before
     * it is unboxed.
     */
    public Integer retailPrice;
    public int originalPrice;
    // 标记文案
    public String tag;
    public String bottomDesc;
    // 显示售卖价格
    public String showRetailPrice;
    // 显示原价格
    public String showOriginalPrice;

    public int type;

    public boolean valid;
    public int currentSellVolume;
    public int totalSellVolume;
}
