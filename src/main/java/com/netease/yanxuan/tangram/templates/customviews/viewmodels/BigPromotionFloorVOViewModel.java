package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.yanxuan.httptask.home.newrecommend.BigPromotionFloorVO;

/**
 * View model whose yxData holds a BigPromotionFloorVO payload.
 */
public class BigPromotionFloorVOViewModel extends YxTangramBaseViewModel<BigPromotionFloorVO> {
}
