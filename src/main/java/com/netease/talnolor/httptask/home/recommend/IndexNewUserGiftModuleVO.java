package com.netease.talnolor.httptask.home.recommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 新用户专享礼包模块
 */

public class IndexNewUserGiftModuleVO extends BaseModel {

    /*主标题*/
    public String title;
    /*直达URI*/
    public String schemeUrl;
    /*领取按钮信息*/
    public String buttonDesc;
    /*首个图标内容*/
    public SimpleIconVO firstPit;
    /*商品列表*/
    public List<SimpleItemVO> itemList;


}
