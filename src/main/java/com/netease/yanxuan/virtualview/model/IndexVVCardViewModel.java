package com.netease.yanxuan.virtualview.model;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.talnolor.httptask.home.newrecommend.IndexVVCardVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

/**
 * 首页VirtualView卡片
 */
@StabilityInferred(parameters = 0)
public final class IndexVVCardViewModel extends YxTangramBaseViewModel<IndexVVCardVO> {
}
