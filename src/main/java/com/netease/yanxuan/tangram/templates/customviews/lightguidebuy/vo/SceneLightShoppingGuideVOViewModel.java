/*
 * Declares a view model that only fixes the base Tangram view model's type argument to
 * SceneLightShoppingGuideVO and adds no members of its own.
 */
package com.netease.yanxuan.tangram.templates.customviews.lightguidebuy.vo;

import com.netease.talnolor.httptask.home.newrecommend.SceneLightShoppingGuideVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class SceneLightShoppingGuideVOViewModel extends YxTangramBaseViewModel<SceneLightShoppingGuideVO> {
}
