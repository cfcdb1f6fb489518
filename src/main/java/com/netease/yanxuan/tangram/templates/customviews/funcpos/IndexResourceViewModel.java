package com.netease.yanxuan.tangram.templates.customviews.funcpos;

import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

/**
 * Cell model for TangramOpsImageHolder, carrying one IndexResourceModuleVO.
 */
public class IndexResourceViewModel extends YxTangramBaseViewModel<IndexResourceModuleVO> {
}
