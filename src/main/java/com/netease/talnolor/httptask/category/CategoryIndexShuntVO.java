package com.netease.talnolor.httptask.category;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

/**
 * 首页/分类页列表中通栏广告实体类
 */

public final class CategoryIndexShuntVO extends BaseModel {

    /**
     * jumpUrl (String, optional): 跳转链接,
     */
    public String jumpUrl;

    /**
     * bgPicUrl (String, optional): 背景图链接
     */
    public String bgPicUrl;

    /**
     * itemPicUrl (String, optional): 商品点缀图
     */
    public String itemPicUrl;

    /**
     * extra
     */
    public JSONObject extra;
}
