/*
 * Specializes the shared view model base for activity banner data, adding no members.
 */
package com.netease.yanxuan.tangram.templates.customviews.richbanner;

import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class IndexActivityBannerViewModel extends YxTangramBaseViewModel<IndexActivityBannerVO> {

}
