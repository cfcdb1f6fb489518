/*
 * Carries a banner's styled text segments, button label, image address and scheme link, with its
 * base-model payload typed as statistics data.
 */
package com.netease.yanxuan.tangram.templates.customviews.richbanner;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.neimodel.ComplexTextVO;
import com.netease.talnolor.tangram.templates.customviews.datas.StatisticsPayloadData;

import java.util.List;

public class IndexActivityBannerVO extends BaseModel<StatisticsPayloadData> {
    public List<ComplexTextVO> showText;
    public String buttonText;
    public String picUrl;
    public String schemeUrl;
}
