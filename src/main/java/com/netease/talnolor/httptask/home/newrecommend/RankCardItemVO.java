/*
 * One ranking card entry: name, description, image, and retail and original prices kept as
 * strings.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

public class RankCardItemVO extends BaseModel {

    public String name; // title
    public String desc; // 副标题
    public String picUrl;
    public String retailPrice; // 售价，单位:分
    public String originPrice; // 原价，单位:分 - 金额格式
}
