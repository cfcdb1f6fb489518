/*
 * Fixes the generic data type of YxTangramBaseViewModel to IndexItemListModule1VO and adds no
 * fields or behavior of its own.
 */
package com.netease.yanxuan.tangram.templates.customviews.homepersonaltailor;

import com.netease.talnolor.httptask.home.recommend.IndexItemListModule1VO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class TangrameHomePersonalTailorBannerHolderVO extends YxTangramBaseViewModel<IndexItemListModule1VO> {
}
