/*
 * Binds YxTangramBaseViewModel to TangramSuperMemWelfareModuleVO data, with no extra fields or
 * methods of its own.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareModuleVO;

public class SuperMemWelfareModuleViewModel extends YxTangramBaseViewModel<TangramSuperMemWelfareModuleVO> {
}
