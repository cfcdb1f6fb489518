/*
 * Binds YxTangramBaseViewModel to TangramSuperMemWelfareTitleVO data, with no extra fields or
 * methods.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.tangram.templates.customviews.datas.TangramSuperMemWelfareTitleVO;

public class SuperMemberTitleViewModel extends YxTangramBaseViewModel<TangramSuperMemWelfareTitleVO> {
}
