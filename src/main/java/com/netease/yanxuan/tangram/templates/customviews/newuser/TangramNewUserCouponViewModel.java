/*
 * Specialises the base Tangram view model for IndexNewUserCouponModelVO data and adds no fields or
 * methods.
 */
package com.netease.yanxuan.tangram.templates.customviews.newuser;

import com.netease.talnolor.httptask.home.IndexNewUserCouponModelVO;
import com.netease.yanxuan.tangram.templates.customviews.viewmodels.YxTangramBaseViewModel;

public class TangramNewUserCouponViewModel extends YxTangramBaseViewModel<IndexNewUserCouponModelVO> {
}
