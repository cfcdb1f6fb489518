package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.httptask.home.recommend.IndexActivityEntranceVO;

/**
 * 活动入口
 */
public class IndexActivityViewModel extends YxTangramBaseViewModel<IndexActivityEntranceVO> {

}
