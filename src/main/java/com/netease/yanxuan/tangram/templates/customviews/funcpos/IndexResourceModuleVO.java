package com.netease.yanxuan.tangram.templates.customviews.funcpos;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

/**
 * One operations picture of the home page: the picture's own width and height (scaled to the screen
 * width), where a tap leads, and the frequency data reported once it is shown.
 */
public class IndexResourceModuleVO extends BaseModel<StatisticsPayloadData> {
    public String picUrl;
    public String width;
    public String height;
    public String schemeUrl;
    public String frequency;
}
