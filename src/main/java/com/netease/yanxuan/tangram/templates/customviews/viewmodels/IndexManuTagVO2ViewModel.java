package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.yanxuan.httptask.home.recommend.IndexManuTagVO2;

/**
 * 导购tag
 */
public class IndexManuTagVO2ViewModel extends YxTangramBaseViewModel<IndexManuTagVO2> {
}
