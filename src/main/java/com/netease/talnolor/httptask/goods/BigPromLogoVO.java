/*
 * A logo URL with integer width and height, zero when unset.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 大促logo配置VO
 */

public class BigPromLogoVO extends BaseModel{
    public String logoUrl;
    public int width;
    public int height;
}
