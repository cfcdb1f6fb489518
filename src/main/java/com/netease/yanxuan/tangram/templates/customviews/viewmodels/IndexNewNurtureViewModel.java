package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.yanxuan.httptask.home.newrecommend.IndexRookiePurchaseEntranceVO;

/**
 * 新人专享
 */
public class IndexNewNurtureViewModel extends YxTangramBaseViewModel<IndexRookiePurchaseEntranceVO> {
}
