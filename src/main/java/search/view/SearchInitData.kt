package search.view

import com.netease.talnolor.httptask.search.CateSimpleVO
import com.netease.talnolor.httptask.search.HotSearchRankCardVO
import com.netease.talnolor.httptask.search.KeywordVO

/**
 * 搜索初始化所需数据类
 *
 */
class SearchInitData(
  // 搜索历史数据
  val histories: List<String>,
  // 热门搜索词汇
  val hotKeywords: List<KeywordVO>,
  // 热搜分类列表数据
  val hotCategories: List<CateSimpleVO>,
  // 搜索榜单内容
  val hotSearchLists: List<HotSearchRankCardVO>
)
