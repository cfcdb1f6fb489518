/*
 * Groups the two newcomer parts of the home page: a gift module and a guide banner, each reusing a
 * model type from the recommend package.
 */
package com.netease.talnolor.httptask.home.newrecommend;

import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.home.recommend.IndexNewUserGiftModuleVO;
import com.netease.talnolor.httptask.home.recommend.SimpleAdBannerVO;

/**
 * 新首页 新人组件
 */
public class FreshmanModuleVO extends BaseModel {

    public IndexNewUserGiftModuleVO freshmanGiftModule;

    public SimpleAdBannerVO freshmanGuideModule;

}
