/*
 * Typed YxTangramBaseViewModel over IndexRcmdCardDataVO with no own members;
 * TangrameHomeIndexRecCardHolderVO uses the same type argument.
 */
package com.netease.yanxuan.tangram.templates.customviews.guesslike.vo;

import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class TangrameHomeRcmdPromBannerHolderVO extends YxTangramBaseViewModel<IndexRcmdCardDataVO> {

}
