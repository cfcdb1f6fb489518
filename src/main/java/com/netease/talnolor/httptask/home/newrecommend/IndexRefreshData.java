/*
 * Bundles three home modules in one object: the personal tailoring list, the big promotion module
 * and the focus images.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.IndexItemListModule1VO;

public class IndexRefreshData extends BaseModel {
    public IndexItemListModule1VO personalTailorModule; // 私人量身定制
    public IndexBigPromotionModuleV2 bigPromotionModule; // 大促
    public IndexFocusModuleVO focusModule; // 焦点图
}
