/*
 * Fixes YxTangramBaseViewModel's data type to IndexDirectCouponVO, adding no members of its own.
 */
package com.netease.yanxuan.tangram.templates.customviews.coupon;

import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class IndexCouponViewModel extends YxTangramBaseViewModel<IndexDirectCouponVO> {
}
