/*
 * Ties the Tangram base view model to IndexSuperMemZeroReceiveVO data and adds nothing else.
 */
package com.netease.yanxuan.tangram.templates.customviews.solnelor.vo;

import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class TangramSolneLorModel extends YxTangramBaseViewModel<IndexSuperMemZeroReceiveVO> {
}
