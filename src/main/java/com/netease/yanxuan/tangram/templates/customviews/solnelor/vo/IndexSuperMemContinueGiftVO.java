/*
 * Holds display data for one gift item: picture and link URLs, preformatted price strings, a tag
 * and an integer type.
 */
package com.netease.yanxuan.tangram.templates.customviews.solnelor.vo;

import com.netease.libs.neimodel.BaseModel;

/**
 * 连续开卡送商品
 */
public class IndexSuperMemContinueGiftVO extends BaseModel {
    public String picUrl;
    public String schemeUrl;
    public String showRetailPrice;
    public String showOriginalPrice;
    public String tag;
    public int type;
}
