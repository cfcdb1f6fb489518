package app.home.recommend.module;

import com.netease.talnolor.httptask.home.recommend.IndexTagModuleVO;

/**
 * 标签模块
 */
public class TagModuleType extends BaseModuleType<IndexTagModuleVO> {

}
