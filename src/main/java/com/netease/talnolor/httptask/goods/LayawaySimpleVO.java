/*
 * Holds a simplified layaway entry: id, name, picture, favor and retail prices as strings, a
 * scheme URL and a phase count.
 */
package com.netease.talnolor.httptask.goods;

import com.netease.libs.neimodel.BaseModel;

public class LayawaySimpleVO extends BaseModel {

    public boolean localMultiItems;//本地加，是否多种商品

    public long id;
    public String name;
    public String picUrl;
    public String favorPrice;
    public String retailPrice;
    public String schemeUrl;
    public int phaseNum;
}
