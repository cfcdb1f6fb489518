/*
 * Activity text and button fields; discountType and btnType are plain int codes, so values outside
 * the listed ones are not rejected here.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

/**
 * 商品特殊活动介绍
 * e.g. 暑期服饰提前领券
 *
 */
public class ItemActivityDescVO extends BaseModel {
    public String tag;
    public String title;
    public String discountPrice;
    public String btnValue;
    public String btnLinkUrl;
    public String btnTitle;
    public int discountType; //1:券折扣 2：促销折扣
    public int btnType; //1:按钮可点击 2：按钮不可点击 3：没有按钮

}
