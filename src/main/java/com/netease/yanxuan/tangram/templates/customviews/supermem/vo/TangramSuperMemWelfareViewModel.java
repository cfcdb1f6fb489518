/*
 * Binds the generic Tangram view model to SuperMemWelfareVO, giving the super-member welfare cell
 * a typed getYxData().
 */
package com.netease.yanxuan.tangram.templates.customviews.supermem.vo;

import com.netease.talnolor.httptask.home.newrecommend.SuperMemWelfareVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class TangramSuperMemWelfareViewModel extends YxTangramBaseViewModel<SuperMemWelfareVO> {
}
