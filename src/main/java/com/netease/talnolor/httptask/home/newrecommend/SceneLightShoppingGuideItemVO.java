/*
 * Describes one scene guide card: a background image, a picture list, a title and description with
 * their own colors, a bottom link and extra JSON.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;

import java.util.List;

public class SceneLightShoppingGuideItemVO extends BaseModel {

    public String backgroundUrl; // 背景图
    public List<String> picUrlList; //图片列表
    public String title;  // 标题
    public String desc;  // 描述
    public String titleColor;  // 标题颜色
    public String descColor; // 描述颜色
    public String schemeUrl; // bottom跳转
    /**
     * Raw fastjson object, read by key.
     */
    public JSONObject extra; //新增item扩展

}
