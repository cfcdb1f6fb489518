/*
 * Holds one scene guide entry, which pairs a styled item with a styled banner and carries a total
 * count.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.IndexCommonBannerVO;
import com.netease.yanxuan.tangram.extend.IProguardKeep;

public class SceneLightShoppingGuideVO extends BaseModel implements IProguardKeep {

    public SceneLightShoppingGuideItemVO styleItem;
    public IndexCommonBannerVO styleBanner;
    /**
     * A plain int count sent with the entry.
     */
    public int total;

}
