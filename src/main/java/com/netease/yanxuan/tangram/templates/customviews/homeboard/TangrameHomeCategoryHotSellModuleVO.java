/*
 * Specialises YxTangramBaseViewModel for CategoryHotSellModuleVO data; declaring no members, it
 * inherits all its behaviour.
 */
package com.netease.yanxuan.tangram.templates.customviews.homeboard;

import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class TangrameHomeCategoryHotSellModuleVO extends
        YxTangramBaseViewModel<CategoryHotSellModuleVO> {
}
