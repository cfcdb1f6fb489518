/*
 * Binds YxTangramBaseViewModel to IndexFocusModuleVO data, adding no members of its own.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.httptask.home.newrecommend.IndexFocusModuleVO;

public class IndexFocusModuleVOViewModel extends YxTangramBaseViewModel<IndexFocusModuleVO> {
}
