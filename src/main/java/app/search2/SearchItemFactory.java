/*
 * Declares how search result rows are built. Each create method turns one kind of search data, or
 * nothing for fixed separators and headers, into a SearchItem that a ResultAdapterConfig can
 * render. SearchAdapterProvider and its Creator let callers get that adapter configuration from an
 * event notifier and a tracker.
 */
package app.search2;

import com.netease.talnolor.httptask.search.ActivityCardVO;
import com.netease.talnolor.httptask.search.SearchCardDataVO;
import com.netease.talnolor.httptask.search.SuggestTermVO;
import com.netease.talnolor.httptask.synolor.TopicVO;
import com.netease.yanxuan.module.search.model.CorrectedWordModel;
import com.netease.yanxuan.module.search.model.SearchEmptyModel;
import com.netease.yanxuan.module.search.model.SearchGoodModel;
import com.netease.yanxuan.module.search.model.SearchTopicModel;

import registry.ResultAdapterConfig;
import registry.ResultItemViewHolder;
import app.search.track.SearchTracker;
import events.EventNotifier;

import java.util.List;

public interface SearchItemFactory {

    interface SearchAdapterProvider {

        ResultAdapterConfig<SearchItem> getAdapter();

        interface Creator {
            SearchAdapterProvider create(EventNotifier commandDispatch, SearchTracker trackImpl);
        }
    }

    /**
     * Narrows ResultItemViewHolder to rows from this factory without adding members.
     */
    interface SearchItem extends ResultItemViewHolder {

    }


    SearchItem createGraySpace();

    SearchItem createCategorySpace();

    /**
     * The whole term list becomes a single row.
     */
    SearchItem createSuggestTerms(List<? extends SuggestTermVO> terms);

    SearchItem createActivityCard(ActivityCardVO activityCard);

    SearchItem createTrySearchGrid(SearchCardDataVO data);

    SearchItem createCorrectedWord(CorrectedWordModel model);

    SearchItem createTopicTwoGoods(SearchTopicModel model);

    SearchItem createTrySearchList(SearchCardDataVO data);

    SearchItem createSearchGood(SearchGoodModel goodsModel);

    SearchItem createSimilarWithDirectHeader();

    SearchItem createSimilarWithoutDirectHeader();

    SearchItem createSearchEmptyShort();

    SearchItem createRecommendWord(String title);

    SearchItem createSearchEmpty(SearchEmptyModel model);

    SearchItem createTopicOne(TopicVO topicVO);

    SearchItem createTopicDivider();

    SearchItem createTopicFourGoods(SearchTopicModel topicModel);
}
