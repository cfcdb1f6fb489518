package app.home.recommend.module;

import com.netease.talnolor.httptask.home.newrecommend.IndexCategoryActBannerVO;

/**
 * 分类活动 Banner 模块
 */
public class CategoryBannerType extends BaseModuleType<IndexCategoryActBannerVO> {

}
