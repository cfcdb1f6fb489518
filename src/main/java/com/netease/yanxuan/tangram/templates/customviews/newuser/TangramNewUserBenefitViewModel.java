/*
 * Binds the base Tangram view model to IndexNewUserBenefitModuleVO data. The class adds no
 * behaviour of its own, and because it is final it cannot be subclassed.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuser;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.talnolor.httptask.home.IndexNewUserBenefitModuleVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

@StabilityInferred(parameters = 0)
public final class TangramNewUserBenefitViewModel extends YxTangramBaseViewModel<IndexNewUserBenefitModuleVO> {
    public static final int $stable = 0;

}
