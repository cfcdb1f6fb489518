/*
 * Describes an activity card: title, subtitle, image URL list, background color, an integer style
 * switch, jump link and card ID; h5 and vv card payloads sit in a raw JSONObject.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

import java.util.List;

import org.json.JSONObject;

public class IndexRcmdActCardCardVO extends BaseModel {

    public String title; // 标题文案
    public String subtitle; // 副标题文案
    public List<String> picList; // 图片URL列表
    public String bgColor; // 背景色
    public int style; // 样式切换
    public String schemeUrl; // 跳转链接
    public String id; // 卡片在小区ID

    //h5card跟vvcard 放到这里
    public JSONObject extra;
}
