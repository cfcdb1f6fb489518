/*
 * Data model for a sub-brand: logo URL, name and a width-to-height ratio.
 */
package com.netease.yanxuan.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class SubBrandVO extends BaseModel {
    public String logoUrl;
    public String name;
    public float aspectRatio; // 宽高比
}
