/*
 * Entrance entry: an int type such as TYPE_PAY_AFTER_USE (5), picture and scheme URLs, an ext id
 * and a float aspect ratio.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class ResourceEntrance extends BaseModel {
    public static final int TYPE_PAY_AFTER_USE = 5;//先用后付类型

    public int type;
    public String picUrl;
    public String schemeUrl;
    public String extId;
    public float aspectRatio;
}
