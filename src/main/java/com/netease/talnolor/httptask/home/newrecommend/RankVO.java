/*
 * A ranking entry with display text and jump URL.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

public class RankVO extends BaseModel {

    public String title; // 内容
    public String schemeUrl; // 跳转url
}
