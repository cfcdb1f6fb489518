/*
 * Binds YxTangramBaseViewModel to TangramIndexItemListModule1VO data, with no extra fields or
 * methods.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.yanxuan.tangram.templates.customviews.datas.TangramIndexItemListModule1VO;

public class CategoryPromListViewModel extends YxTangramBaseViewModel<TangramIndexItemListModule1VO> {
}
