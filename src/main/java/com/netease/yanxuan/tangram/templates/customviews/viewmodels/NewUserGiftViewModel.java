package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.httptask.home.recommend.IndexNewUserGiftModuleVO;

/**
 * 新客礼遇模块
 *
 */
public class NewUserGiftViewModel extends YxTangramBaseViewModel<IndexNewUserGiftModuleVO> {
}
