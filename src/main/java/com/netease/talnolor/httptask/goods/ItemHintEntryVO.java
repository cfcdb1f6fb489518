/*
 * Holds a title, a content line and a scheme URL for one hint entry. GoodsDetailModel reuses it
 * for its coupon, remark and help sections.
 */
package com.netease.talnolor.httptask.goods;

import androidx.compose.runtime.Immutable;

import com.netease.libs.neimodel.BaseModel;

@Immutable
public class ItemHintEntryVO extends BaseModel {
    public String title;            //帮我选,商品备注
    public String content;          //刚刚收藏了Xskfh
    public String schemeUrl;
}
