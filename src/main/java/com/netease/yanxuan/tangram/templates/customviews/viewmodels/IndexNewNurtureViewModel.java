package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.httptask.home.newrecommend.IndexRookiePurchaseEntranceVO;

/**
 * 新人专享
 */
public class IndexNewNurtureViewModel extends YxTangramBaseViewModel<IndexRookiePurchaseEntranceVO> {
}
