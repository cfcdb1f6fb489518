/*
 * Holds one category's hot-selling block: its name, picture, description, link and a list of
 * ItemSimpleVO products.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.preemption.ItemSimpleVO;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

import java.util.List;

public class CategoryHotSellVO extends BaseModel implements IProguardKeep {
    public String categoryName; // 分类名
    public String picUrl; // 分类图片
    public String desc; // 分类描述
    public List<ItemSimpleVO> itemList; // 属于分类的商品列表
    public String schemeUrl; // 分类跳转地址

    /**
     * Kept as a raw fastjson JSONObject, so readers look up its keys without a fixed schema.
     */
    public JSONObject extra; // 扩展字段
}
