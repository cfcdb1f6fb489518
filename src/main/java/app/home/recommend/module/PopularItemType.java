package app.home.recommend.module;

import com.netease.talnolor.httptask.home.recommend.IndexPopularItemModuleVO;

/**
 * 人气商品模块
 */
public class PopularItemType extends BaseModuleType<IndexPopularItemModuleVO> {

}
