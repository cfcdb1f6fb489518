package app.home.recommend.module;

import com.netease.talnolor.httptask.home.newrecommend.IndexCoreShoppingGuideModuleVO;

/**
 * 核心品导购模块
 */
public class CoreShoppingGuideType extends BaseModuleType<IndexCoreShoppingGuideModuleVO> {

}
