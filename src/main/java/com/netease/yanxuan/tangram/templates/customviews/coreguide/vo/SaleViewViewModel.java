/*
 * Specializes YxTangramBaseViewModel with TangramHomeSaleModel as its data type, adding nothing
 * beyond inherited members.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide.vo;

import com.netease.talnolor.tangram.templates.customviews.datas.TangramHomeSaleModel;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class SaleViewViewModel extends YxTangramBaseViewModel<TangramHomeSaleModel> {
}
