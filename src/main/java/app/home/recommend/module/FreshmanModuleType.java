package app.home.recommend.module;

import com.netease.talnolor.httptask.home.newrecommend.FreshmanModuleVO;

/**
 * 新人模块
 */
public class FreshmanModuleType extends BaseModuleType<FreshmanModuleVO> {

}
