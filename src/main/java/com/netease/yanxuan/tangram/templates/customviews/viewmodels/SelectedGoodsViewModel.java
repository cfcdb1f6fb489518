package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.yanxuan.tangram.templates.customviews.vos.IndexCarefullyChosenItemVO;

/**
 * 精心挑选商品
 */
public class SelectedGoodsViewModel extends YxTangramBaseViewModel<IndexCarefullyChosenItemVO> {
}
