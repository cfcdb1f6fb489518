/*
 * Holds one crowdfunding project card; prices and the support count are kept as strings, while
 * progress is an int.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;

/**
 * 众筹信息
 * */

public class ZhongChouVO extends BaseModel {
    public long    projectId;
    public String  showRetailPrice;
    public String  retailPrice;
    public String  retailPricePostfix;
    public String  schemeUrl;
    public String  supportNum;
    public String  picUrl;
    public String name;
    public int progress;

}
