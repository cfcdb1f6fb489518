/*
 * Describes one entry by position, project id and name, with a picture, a support count and prices
 * held as strings, plus an int progress, a scheme link and a last-item flag.
 */
package com.netease.talnolor.httptask.home.newitem;

import com.netease.libs.neimodel.BaseModel;

public class ZhongChouVO extends BaseModel {
    public int position;
    public long projectId;
    public String name;
    public String picUrl;
    public String supportNum;
    public String retailPrice;
    public String retailPricePostfix;
    public int progress;
    public String schemeUrl;
    public boolean isLast;//是否众筹列表最后一个数据
}
