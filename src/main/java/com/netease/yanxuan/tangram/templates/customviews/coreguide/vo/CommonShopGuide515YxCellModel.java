/*
 * Ties YxTangramBaseViewModel to IndexCommonEntranceVO as its data type; the empty body adds no
 * fields or behavior.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide.vo;

import com.netease.talnolor.httptask.home.newrecommend.IndexCommonEntranceVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class CommonShopGuide515YxCellModel extends YxTangramBaseViewModel<IndexCommonEntranceVO> {

}
