/*
 * Declares a view model type that specializes the generic Tangram base view model for
 * CategoryHotSellVO data.
 */
package com.netease.yanxuan.tangram.templates.customviews.homeboard.hometopboard;

import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

/**
 * Adds no members, so all behavior is inherited from the base class.
 */
public class TangramHomeBoardTopItemVO extends YxTangramBaseViewModel<CategoryHotSellVO> {
}
