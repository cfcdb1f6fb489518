/*
 * Specializes the shared view model base for supermarket config data; its annotation and constant
 * carry Compose stability markers, adding no behaviour.
 */
package com.netease.yanxuan.tangram.templates.customviews.supermarket;

import androidx.compose.runtime.internal.StabilityInferred;

import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

@StabilityInferred(parameters = 0)
public final class IndexSuperMarketViewModel extends YxTangramBaseViewModel<IndexSuperMarketConfigVO> {
    public static final int $stable = 0;
}
