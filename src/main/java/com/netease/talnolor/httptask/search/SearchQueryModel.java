/*
 * Holds one search result response as public fields. These cover topics and card lists, filters,
 * suggested terms, recommendations, paging and match flags, keyword egg data, tag filters, extra
 * JSON, and optional category, notice and item id data. It has no methods.
 */
package com.netease.talnolor.httptask.search;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.netease.libs.neimodel.BaseModel;
import com.netease.talnolor.httptask.category.CategoryItemVO;
import com.netease.talnolor.httptask.category.CategoryL2VO;
import com.netease.talnolor.httptask.home.list.CommonFilterItemVO;
import com.netease.talnolor.httptask.synolor.TopicVO;

import java.util.List;

public class SearchQueryModel extends BaseModel {
    public List<TopicVO> topicList;

    public List<SearchCardDataVO> similarCardList; //相像推荐位展示数据，和Topic一样拉通穿插展示

    public List<SearchCardDataVO> directCardList; //直接命中展示数据，和Topic一样拉通穿插展示

    public List<CommonFilterItemVO> filterList;

    public List<SuggestTermVO> blankSuggestTermList;
    
    public List<CategoryItemVO> rcmdList;

    public String rcmdVer;

    public int suggestTermsSplitFlag; //扩词前后结果列表之间的分割规则，0-逻辑聚合，不需要分割，1-完全命中，其余-扩词结果

    public int matchType; //该关键词命中类型(1:完全命中;2:部分命中;3:扩词搜索)

    /**
     * Booleans start false and int codes start 0, so an unset matchType reads as 0, outside the
     * listed codes 1 to 3.
     */
    public boolean lucky;

    public boolean hasMore;

    public List<KeywordVO> suggestTermList;

    public CorrectedWordVO correctedWordV2;

    public KeywordEggItemVO keywordEggItem;

    public KeywordEggVOV2 keywordEggV2;

    public List<QueryTagVO> tagFilters;

    public JSONObject extra;

    /**
     * Only the last four fields are marked Nullable, but the unmarked object fields can still be
     * null.
     */
    @Nullable
    public List<CategoryL2VO> categoryL2List; //二级的分类树，如果有的话

    @Nullable
    public SearchNoticeVO notice;//搜索提示（分类树下）

    @Nullable
    public SearchServiceNoticeVO serviceNotice; //搜索服务提示（搜索框下，目前只显示缺货提醒框）

    @Nullable public String itemIdStr; //商品搜索结果页内SKUID集合（将当前搜索结果以结构化形式存储）

}
