/*
 * Specializes YxTangramBaseViewModel for TangramEmployeeRecBannerData; the empty body inherits
 * everything and adds no members.
 */
package com.netease.yanxuan.tangram.templates.customviews.coreguide.vo;

import com.netease.yanxuan.tangram.templates.customviews.datas.TangramEmployeeRecBannerData;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class EmployeeRecViewModel extends YxTangramBaseViewModel<TangramEmployeeRecBannerData> {
}
