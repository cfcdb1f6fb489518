/*
 * Specializes YxTangramBaseViewModel with TangramTimePurchaseIndexVO2 as its data type; the empty
 * body adds no fields or methods.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide.vo;

import com.netease.talnolor.tangram.templates.customviews.datas.TangramTimePurchaseIndexVO2;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class TimePurchaseViewModel extends YxTangramBaseViewModel<TangramTimePurchaseIndexVO2> {
}
