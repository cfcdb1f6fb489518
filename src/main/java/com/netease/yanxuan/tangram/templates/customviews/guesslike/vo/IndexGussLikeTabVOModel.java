/*
 * Binds YxTangramBaseViewModel to IndexGussLikeTabVO data, adding no members of its own.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.vo;

import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class IndexGussLikeTabVOModel extends YxTangramBaseViewModel<IndexGussLikeTabVO> {
}
