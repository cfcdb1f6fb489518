package com.netease.yanxuan.tangram.templates.customviews.userrecall;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.talnolor.httptask.home.IndexRecallUserBenefitsModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

/**
 * 召回用户权益卡片
 */
@StabilityInferred(parameters = 0)
public final class TangramRecallUserBenefitsViewModel extends YxTangramBaseViewModel<IndexRecallUserBenefitsModuleVO> {
}
