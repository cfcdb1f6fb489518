package app.home.recommend.module;

import com.netease.talnolor.httptask.home.newrecommend.SceneLightShoppingGuideModuleVO;

/**
 * 场景轻导购模块
 */
public class SceneLightGuideType extends BaseModuleType<SceneLightShoppingGuideModuleVO>{

}
