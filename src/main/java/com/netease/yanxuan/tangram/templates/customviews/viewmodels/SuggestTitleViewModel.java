/*
 * Binds YxTangramBaseViewModel to SuggestTileBeanVO data, adding no members of its own.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.tangram.templates.customviews.datas.SuggestTileBeanVO;

public class SuggestTitleViewModel extends YxTangramBaseViewModel<SuggestTileBeanVO> {
}
