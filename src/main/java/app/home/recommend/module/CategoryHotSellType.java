package app.home.recommend.module;

import com.netease.talnolor.httptask.home.newrecommend.CategoryHotSellModuleVO;

/**
 * 分类热销榜模块
 */
public class CategoryHotSellType extends BaseModuleType<CategoryHotSellModuleVO> {

}
