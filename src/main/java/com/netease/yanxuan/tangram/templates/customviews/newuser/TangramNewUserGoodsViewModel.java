/*
 * Specialises the base Tangram view model for IndexNewUserGoodsModelVO data and adds no fields or
 * methods.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuser;

import com.netease.talnolor.httptask.home.IndexNewUserGoodsModelVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class TangramNewUserGoodsViewModel extends YxTangramBaseViewModel<IndexNewUserGoodsModelVO> {
}
