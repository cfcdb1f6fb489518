/*
 * Holds the latest-release floor. The floor is described by id, title, description and link, and
 * itemList holds its IndexNewProductVO products.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

/**
 * 最新发售
 */
public class HomeLatestModule extends BaseModel {

    // 楼层id
    public long id;
    // 楼层标题
    public String title;
    // 楼层描述
    public String desc;
    // 楼层跳转地址
    public String schemeUrl;
    // 0 全部 1 删除
    public int displayType;
    // 楼层商品列表
    public List<IndexNewProductVO> itemList;
    /**
     * Button texts for closing the floor and for showing more.
     */
    public String closeBtnText;
    public String moreBtnText;
}
