package app.home.recommend.module;

import com.netease.talnolor.httptask.home.recommend.IndexActivityModuleVO2;

/**
 * 首页活动模块
 */
public class ActivityModuleType extends BaseModuleType<IndexActivityModuleVO2> {

}
