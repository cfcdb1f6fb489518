package com.netease.yanxuan.tangram.templates.customviews.supermarket;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 橙子超市VO
 */
public class IndexSuperMarketConfigVO extends BaseModel {
    //底图
    public String picUrl;
    //唤起scheme
    public String schemeUrl;
    //宽度
    public int width;
    //高度
    public int height;
    //内容列表
    public List<IndexSuperMarketItemVO> items;
}
