/*
 * Carries a promotion label's image URL with its width and height.
 */
package com.netease.talnolor.httptask.category;

import com.netease.libs.neimodel.BaseModel;

/**
 * 大促楼层标签
 */
public class BigPromLogoVO extends BaseModel {
    public String logoUrl;
    public int width;
    public int height;
}
