package com.netease.yanxuan.tangram.templates.customviews.guesslike.vo;

import com.netease.talnolor.httptask.home.newrecommend.IndexRcmdCardDataVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

/**
 * 猜你喜欢商品卡片vo
 */
public class TangrameHomeIndexRecCardHolderVO extends YxTangramBaseViewModel<IndexRcmdCardDataVO> {

}
