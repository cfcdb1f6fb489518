/*
 * Holds one entry's display strings: title, subtitle, target URL, color, period text and scene
 * picture URL.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;

/**
 * 本期严选数据
 */
public class NewItemScreeningVO extends BaseModel {
    public String title;
    public String subtitle;
    public String targetUrl;
    public String color;
    public String period;
    public String scenePicUrl;
}
