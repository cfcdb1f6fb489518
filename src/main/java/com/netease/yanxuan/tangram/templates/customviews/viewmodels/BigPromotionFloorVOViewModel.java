/*
 * Binds YxTangramBaseViewModel to BigPromotionFloorVO data, adding no members of its own.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.httptask.home.newrecommend.BigPromotionFloorVO;

public class BigPromotionFloorVOViewModel extends YxTangramBaseViewModel<BigPromotionFloorVO> {
}
