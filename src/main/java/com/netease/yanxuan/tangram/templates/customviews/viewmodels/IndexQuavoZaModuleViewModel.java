package com.netease.yanxuan.tangram.templates.customviews.viewmodels;

import com.netease.talnolor.httptask.home.newrecommend.IndexQuavoZaModule;

/**
 * 金刚位
 */
public class IndexQuavoZaModuleViewModel extends YxTangramBaseViewModel<IndexQuavoZaModule> {

}
