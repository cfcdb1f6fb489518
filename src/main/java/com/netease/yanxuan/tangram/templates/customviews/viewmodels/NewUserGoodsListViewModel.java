/*
 * Binds YxTangramBaseViewModel to TangramNewUserGoodsListCatoryVO data, with no extra fields or
 * methods.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.tangram.templates.customviews.datas.TangramNewUserGoodsListCatoryVO;

public class NewUserGoodsListViewModel extends YxTangramBaseViewModel<TangramNewUserGoodsListCatoryVO> {
}
