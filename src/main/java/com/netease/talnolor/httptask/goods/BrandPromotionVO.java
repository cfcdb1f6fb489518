/*
 * Brand promotion entry: a long id, an entrance image string and a scheme URL.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class BrandPromotionVO extends BaseModel<Void> {
    public long promotionId;
    public String entranceImg;
    public String schemeUrl;
}
