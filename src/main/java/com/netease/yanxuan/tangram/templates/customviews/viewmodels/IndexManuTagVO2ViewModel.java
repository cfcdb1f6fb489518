package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.httptask.home.recommend.IndexManuTagVO2;

/**
 * 导购tag
 */
public class IndexManuTagVO2ViewModel extends YxTangramBaseViewModel<IndexManuTagVO2> {
}
