package app.home.recommend.module;

import com.netease.yanxuan.httptask.home.newrecommend.FreshmanModuleVO;

/**
 * 新人模块
 */
public class FreshmanModuleType extends BaseModuleType<FreshmanModuleVO> {

}
