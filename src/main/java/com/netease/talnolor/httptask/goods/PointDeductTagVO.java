/*
 * Point deduction tag texts: prefix, tag, extra, rule and a spec variant, plus an icon URL.
 * iconRate is a primitive double, so it can never be null.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class PointDeductTagVO extends BaseModel<Object> {
    public String pointTagPrefix;
    public String pointTag;
    public String pointTagExtra;
    public String pointTagRule;
    /**
     * 外链图片
     */
    public String iconUrl;
    /**
     * 比例，用于该图片自适应
     */
    public double iconRate = 0.0;

    public String specPointTag;
}
