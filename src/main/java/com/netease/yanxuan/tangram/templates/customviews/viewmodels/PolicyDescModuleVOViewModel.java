/*
 * Binds YxTangramBaseViewModel to PolicyDescModuleVO data, adding no members of its own.
 */
package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.httptask.home.newrecommend.PolicyDescModuleVO;

public class PolicyDescModuleVOViewModel extends YxTangramBaseViewModel<PolicyDescModuleVO> {
}
