package app.home.recommend.module;

import com.netease.talnolor.httptask.home.recommend.IndexItemListModule1VO;

/**
 * 首页商品流模块
 */
public class ItemListModuleType extends BaseModuleType<IndexItemListModule1VO> {

}
