package app.home.recommend.module;

import com.netease.talnolor.httptask.home.recommend.IndexTopicModuleVO;

/**
 * 专题模块
 */
public class TopicModuleType extends BaseModuleType<IndexTopicModuleVO> {

}
