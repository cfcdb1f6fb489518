/*
 * Contract for turning each kind of start-page content list into one adapter item; each item is a
 * ResultItemViewHolder, so it carries its own view type and binder.
 */
package search.view;

import com.netease.talnolor.httptask.search.CateSimpleVO;
import com.netease.talnolor.httptask.search.HotSearchRankCardVO;
import com.netease.talnolor.httptask.search.KeywordVO;

import java.util.List;

import registry.ResultItemViewHolder;

public interface SearchItemFactory {

    interface SearchItem extends ResultItemViewHolder {
    }

    SearchItem createHistoryItem(List<String> histories);

    SearchItem createCategoryItem(List<CateSimpleVO> categories);

    SearchItem createKeywordItem(List<KeywordVO> keywords);

    SearchItem createRankItem(List<HotSearchRankCardVO> ranks);
}
